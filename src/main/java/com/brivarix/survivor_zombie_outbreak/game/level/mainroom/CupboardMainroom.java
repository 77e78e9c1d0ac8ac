/*
 * Builds the close-up view of the main-room cupboard, which stays locked behind a PassBoxPanel
 * code panel until OPEN_CUPBOARD is set. While it is locked, touching the cupboard shows the
 * panel. The panel hides the game HUD and takes every scene touch until it is closed. Entering the
 * right key opens the cupboard and builds the open-door, shotgun and crowbar sprites on the spot.
 * onLoad runs the same three helpers, which attach their sprites only when the cupboard is open,
 * so the view matches the saved flags. Each item can be taken once, which sets its GET_ flag.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.mainroom;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class CupboardMainroom extends AbstractGameLocation {

	private EasyTexture textureBackground, textureCupboardOpen, textureShotgun, textureCrowbar;
	private EasySpriteBatch spBackground, spCupboardOpen, spShotgun, spCrowbar;
	/**
	 * The panel exists only if the location loaded locked. Otherwise it stays null, which onUnload
	 * and onSceneTouchEvent check for.
	 */
	private PassBoxPanel passBoxPanel;

	/**
	 * The cupboard touch area is kept as a field so the key handler can unregister it after
	 * unlocking.
	 */
	private EasyTouchShape passTouchEvent;

	public CupboardMainroom(Camera pCamera) {
		super(pCamera);
	}

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("mainroom_room");
	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() {
	}

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() {
	}

	@Override
	protected void onLoad() {
		textureBackground = new EasyTexture("scenes/main_room/cupboard.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		if (!StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD) {
			passBoxPanel = new PassBoxPanel() {
				@Override
				protected void onShow() {
					// The HUD is hidden while the panel is shown and brought back in onHide.
					ZombieActivity.mainState.mGameScene.getGameHud().hide();
					super.onShow();
				}

				@Override
				protected void onHide() {
					ZombieActivity.mainState.mGameScene.getGameHud().show();
					super.onHide();
				}

				@Override
				protected void onButtonExitPress() {
					hide();
					super.onButtonExitPress();
				}

				@Override
				protected void onEnterRightKey() {
					hide();
					// The flag must be set before the helpers run, because each helper attaches
					// its sprite only when OPEN_CUPBOARD is true. onLoad already built unattached
					// copies while the cupboard was locked.
					StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD = true;
					CupboardMainroom.this.openCupboard();
					CupboardMainroom.this.createShotgun();
					CupboardMainroom.this.createCrowbar();
					// These batches are made after onLoad filled the unload list, so they are
					// added here.
					CupboardMainroom.this.unloadSpriteBatchList.add(spCupboardOpen);
					CupboardMainroom.this.unloadSpriteBatchList.add(spShotgun);
					CupboardMainroom.this.unloadSpriteBatchList.add(spCrowbar);
					// Removing the cupboard area stops later touches from showing the panel again.
					CupboardMainroom.this.unregisterTouchArea(passTouchEvent);
					super.onEnterRightKey();
				}
			};
			passBoxPanel.load();
			attachChild(passBoxPanel);
		}

		// openCupboard runs in every state so spCupboardOpen exists; it is attached only when the
		// cupboard is open.
		openCupboard();

		if (!StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD) {
			// cupboard_touch
			passTouchEvent = new EasyTouchShape(
				135,
				0,
				335,
				385) {
				@Override
				protected void onButtonPress() {
					// Once the cupboard is open, the panel is not shown again even if this area is
					// still registered.
					if (!StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD)
						passBoxPanel.show();
					super.onButtonPress();
				}
			};
			registerTouchArea(passTouchEvent);
		}

		// The items are built even while the cupboard is locked. They stay unattached, and their
		// handlers ignore presses until OPEN_CUPBOARD is set.
		createShotgun();
		createCrowbar();

		unloadSpriteBatchList.add(spCrowbar);
		unloadSpriteBatchList.add(spShotgun);
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spCupboardOpen);
	}

	private void openCupboard() {
		// cupboard_open
		textureCupboardOpen = new EasyTexture("scenes/main_room/things/cupboard_open.png", 512, 512);
		textureCupboardOpen.load();
		spCupboardOpen = new EasySpriteBatch(textureCupboardOpen.getTextureRegion().getTexture(), 1);
		spCupboardOpen.easyDraw(textureCupboardOpen.getTextureRegion(), 93, 47);
		spCupboardOpen.submit();
		if (StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD) attachChild(spCupboardOpen);
	}

	private void createShotgun() {
		// An item that has already been taken is never rebuilt, so it neither draws nor reacts to
		// touches.
		if (!StateLocationHelper.MAIN_ROOM.GET_SHOTGUN) {
			// cupboard_shotgun
			textureShotgun = new EasyTexture("scenes/main_room/things/cupboard_shotgun.png", 128, 128);
			textureShotgun.load();
			spShotgun = new EasySpriteBatch(textureShotgun.getTextureRegion().getTexture(), 1);
			spShotgun.easyDraw(textureShotgun.getTextureRegion(), 296, 199);
			spShotgun.submit();
			if (StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD) attachChild(spShotgun);

			// shotgun_touch
			EasyTouchShape touchEventShotgun = new EasyTouchShape(
					304,
					206,
					75,
					110) {
				@Override
				protected void onButtonPress() {
					// A press counts only when the shotgun is still there and the cupboard is
					// open. For example, a press while the cupboard is locked does nothing.
					if (!StateLocationHelper.MAIN_ROOM.GET_SHOTGUN && StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD) {
						StateLocationHelper.MAIN_ROOM.GET_SHOTGUN = true;
						// The item handed to the player is "shotgun_not_loaded".
						CupboardMainroom.this.locationManager.onPickUpThings(ItemHelper.getItem("shotgun_not_loaded"));
						CupboardMainroom.this.detachChild(spShotgun);
					}
					super.onButtonPress();
				}
			};
			registerTouchArea(touchEventShotgun);
		}
	}

	private void createCrowbar() {
		if (!StateLocationHelper.MAIN_ROOM.GET_CROWBAR) {
			// cupboard_crowbar
			textureCrowbar = new EasyTexture("scenes/main_room/things/cupboard_crowbar.png", 128, 256);
			textureCrowbar.load();
			spCrowbar = new EasySpriteBatch(textureCrowbar.getTextureRegion().getTexture(), 1);
			spCrowbar.easyDraw(textureCrowbar.getTextureRegion(), 204, 57);
			spCrowbar.submit();
			if (StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD) attachChild(spCrowbar);

			// crowbar_touch
			EasyTouchShape touchEventCrowbar = new EasyTouchShape(
					222,
					57,
					80,
					230) {
				@Override
				protected void onButtonPress() {
					// This uses the same two conditions as the shotgun: not yet taken and cupboard
					// open.
					if (!StateLocationHelper.MAIN_ROOM.GET_CROWBAR && StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD) {
						StateLocationHelper.MAIN_ROOM.GET_CROWBAR = true;
						CupboardMainroom.this.locationManager.onPickUpThings(ItemHelper.getItem("crowbar"));
						CupboardMainroom.this.detachChild(spCrowbar);
					}
					super.onButtonPress();
				}
			};
			registerTouchArea(touchEventCrowbar);
		}
	}

	@Override
	protected void onUnload() {
		// The panel is unloaded separately because it is not among the sprite batches in the
		// unload list.
		if (passBoxPanel != null) passBoxPanel.unload();

		super.onUnload();
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// While the panel is showing, every touch goes only to it and false is returned, so the
		// cupboard and item areas underneath do not react.
		if (passBoxPanel != null && passBoxPanel.isShow()) {
			passBoxPanel.onSceneTouchEvent(pSceneTouchEvent);
			return false;
		} else {
			return super.onSceneTouchEvent(pSceneTouchEvent);
		}
	}
}
