/*
 * Builds the stairs view of the hallway from a background, a broken-stairs overlay and a saw
 * overlay, whose visibility follows StateLocationHelper.HALLWAY.STAIRS_DESTROY and GET_SAW. Both
 * overlays are prepared during load but attached only when the stairs are already broken. Pressing
 * the intact stairs checks the active toolbar item, and for the crowbar it plays the smash sound,
 * sets the flag and attaches both overlays. Once the stairs are broken, the same press moves to
 * hallway_box_stairs. Back returns to hallway_hallway.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.hallway;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class StairsHallway extends AbstractGameLocation {

	private EasyTexture textureBackground;
	private EasyTexture textureStairsDestr;
	private EasyTexture textureSaw;

	private EasySpriteBatch spBackground;
	private EasySpriteBatch spStairsDestr;
	private EasySpriteBatch spSaw;

	public StairsHallway(Camera pCamera) {
		super(pCamera);
	}

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("hallway_hallway");
	}

	@Override
	protected void onLoad() {

		textureBackground = new EasyTexture("scenes/hallway/stairs.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion()
				.getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		// The broken-stairs batch is always built, even while the stairs are whole, so the press
		// handler can attach it at once without loading anything.
		textureStairsDestr = new EasyTexture(
				"scenes/hallway/things/stairs_destr.png", 512, 512);
		textureStairsDestr.load();
		spStairsDestr = new EasySpriteBatch(textureStairsDestr
				.getTextureRegion().getTexture(), 1);
		spStairsDestr.easyDraw(textureStairsDestr.getTextureRegion(), 136, 0);
		spStairsDestr.submit();
		if (StateLocationHelper.HALLWAY.STAIRS_DESTROY) {
			attachChild(spStairsDestr);
		}

		// One touch area, 300 by 300 from 260,70, serves both states. What it does is decided at
		// press time from STAIRS_DESTROY, not at load.
		EasyTouchShape touchEventStairs = new EasyTouchShape(260, 70, 300, 300) {
			@Override
			protected void onButtonPress() {
				if (!StateLocationHelper.HALLWAY.STAIRS_DESTROY) {
					ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene
							.getGameHud().getToolbarHUD()
							.getToolbarItemActive();
					// With no active toolbar item, or any item other than the crowbar, the press
					// does nothing beyond the base handler.
					if (toolbarItem != null) {
						if (toolbarItem.item.type == "crowbar") {
							MainStateAudio.getSoundPacker().play(SoundManagerPack.SMASH);
							// SMASH plays and the flag is set before the sprites attach, so a
							// reload shows the broken stairs too.
							StateLocationHelper.HALLWAY.STAIRS_DESTROY = true;
							StairsHallway.this.attachChild(spStairsDestr);
							StairsHallway.this.attachChild(spSaw);
						}
					}
				} else {
					locationManager.onChangeLocation("hallway_box_stairs");
				}
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventStairs);

		// The saw overlay is created only while the saw has not been taken. It is drawn at 430,188
		// and, like the broken stairs, attached at load only if the stairs are already broken.
		if (!StateLocationHelper.HALLWAY.GET_SAW) {
			textureSaw = new EasyTexture(
					"scenes/hallway/things/stairs_destr_saw.png", 128, 128);
			textureSaw.load();
			spSaw = new EasySpriteBatch(textureSaw.getTextureRegion()
					.getTexture(), 1);
			spSaw.easyDraw(textureSaw.getTextureRegion(), 430, 188);
			spSaw.submit();
			if (StateLocationHelper.HALLWAY.STAIRS_DESTROY) {
				attachChild(spSaw);
			}
		}

		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spSaw);
		unloadSpriteBatchList.add(spStairsDestr);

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
}
