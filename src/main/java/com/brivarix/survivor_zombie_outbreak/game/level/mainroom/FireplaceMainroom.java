/*
 * Builds the close-up view of the main-room fireplace. Its look follows three shared flags,
 * SET_LOG, SET_FIRE and SET_EXTINGUISH, which a single touch area moves forward in order. At each
 * press the handler checks the active toolbar item. A log lays the log in the grate, and matches
 * then light it, swapping the background to the burning image and starting the flame animation.
 * While the fire burns, a torch is traded for a lit torch and a full jar puts the fire out. onLoad
 * rebuilds the same picture from the flags, so leaving and returning keeps the progress.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.mainroom;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class FireplaceMainroom extends AbstractGameLocation {

	private EasyTexture textureBackground, textureLog, textureExtinguish;
	private EasySpriteBatch spBackground, spLog, spExtinguish;
	/**
	 * The flame animation is created only when a fire is shown, so onUnload checks it for null.
	 */
	private EasyAnimationTextureRegion fireplaceFireAnim;

	public FireplaceMainroom(Camera pCamera) {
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
		// The burning background is used only while lit and not yet put out. For example, SET_FIRE
		// true with SET_EXTINGUISH true gives the plain fireplace.
		if (StateLocationHelper.MAIN_ROOM.SET_FIRE && !StateLocationHelper.MAIN_ROOM.SET_EXTINGUISH)
			textureBackground = new EasyTexture("scenes/main_room/fireplace_fire.jpg");
		else
			textureBackground = new EasyTexture("scenes/main_room/fireplace.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		// The extinguished state takes precedence, so the flame animation is never created after
		// the fire was put out.
		if (StateLocationHelper.MAIN_ROOM.SET_EXTINGUISH)
			createExtinguish();
		else {
			if (StateLocationHelper.MAIN_ROOM.SET_FIRE)
				createFire();
		}

		// The log sprite is drawn only between laying the log and lighting it.
		if (StateLocationHelper.MAIN_ROOM.SET_LOG && !StateLocationHelper.MAIN_ROOM.SET_FIRE)
			createLog();

		// fireplace_touch
		EasyTouchShape touchEvent = new EasyTouchShape(
			210,
			0,
			280,
			300) {
			@Override
			protected void onButtonPress() {
				// Stage one: with no log laid, only a "log" item advances the state.
				if (!StateLocationHelper.MAIN_ROOM.SET_LOG) {
					ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
					if (toolbarItem != null)
						if (toolbarItem.item.type == "log") {
							StateLocationHelper.MAIN_ROOM.SET_LOG = true;
							FireplaceMainroom.this.createLog();
							// spLog is made after onLoad filled the unload list, so it is added
							// here.
							FireplaceMainroom.this.unloadSpriteBatchList.add(spLog);
						}
				} else {
					// Stage two: the log is laid but unlit, and only "matches" advance the state.
					if (!StateLocationHelper.MAIN_ROOM.SET_FIRE) {
						ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
						if (toolbarItem != null)
							if (toolbarItem.item.type == "matches") {
								StateLocationHelper.MAIN_ROOM.SET_FIRE = true;
								FireplaceMainroom.this.locationManager.onThrownItem(ItemHelper.getItem("matches"));
								// The old background is detached, its texture unloaded and the
								// batch disposed before the burning image replaces it.
								spBackground.detachSelf();
								spBackground.getTexture().unload();
								spBackground.dispose();
								spBackground = null;
								textureBackground = new EasyTexture("scenes/main_room/fireplace_fire.jpg");
								textureBackground.load();
								spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
								spBackground.easyDraw(textureBackground.getTextureRegion());
								spBackground.submit();
								FireplaceMainroom.this.attachChild(spBackground);
								FireplaceMainroom.this.unloadSpriteBatchList.add(spBackground);
								// The animation is attached after the new background, so it is
								// drawn above it.
								FireplaceMainroom.this.createFire();
							}
					} else if (StateLocationHelper.MAIN_ROOM.SET_FIRE && !StateLocationHelper.MAIN_ROOM.SET_EXTINGUISH) {
						ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
						if (toolbarItem != null)
							if (toolbarItem.item.type == "torch") {
								// The torch is consumed and a lit torch is given in its place; the
								// fire stays lit.
								FireplaceMainroom.this.locationManager.onThrownItem(ItemHelper.getItem("torch"));
								FireplaceMainroom.this.locationManager.onPickUpThings(ItemHelper.getItem("torch_fire"));
							}
						// The active item is read again after the possible torch swap, so the jar
						// check uses the current selection.
						toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
						if (toolbarItem != null) {
							if (toolbarItem.item.type == "jar_full") {
								spBackground.detachSelf();
								spBackground.getTexture().unload();
								spBackground.dispose();
								spBackground = null;
								textureBackground = new EasyTexture("scenes/main_room/fireplace.jpg");
								textureBackground.load();
								spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
								spBackground.easyDraw(textureBackground.getTextureRegion());
								spBackground.submit();
								FireplaceMainroom.this.attachChild(spBackground);
								FireplaceMainroom.this.unloadSpriteBatchList.add(spBackground);

								// The full jar is consumed. The empty jar comes back only while
								// FLOWERS_PLANTED is still false.
								StateLocationHelper.MAIN_ROOM.SET_EXTINGUISH = true;
								FireplaceMainroom.this.locationManager.onThrownItem(ItemHelper.getItem("jar_full"));
								if (!StateLocationHelper.OUTSIDE.FLOWERS_PLANTED)
									FireplaceMainroom.this.locationManager.onPickUpThings(ItemHelper.getItem("jar"));
								// fireplaceFireAnim is non-null here, since reaching this branch
								// means the fire was created, either in onLoad or by the matches
								// step.
								fireplaceFireAnim.detachSelf();
								FireplaceMainroom.this.createExtinguish();
								FireplaceMainroom.this.unloadSpriteBatchList.add(spExtinguish);
							}
						}
					}
				}
			}
		};
		registerTouchArea(touchEvent);

		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spLog);
		unloadSpriteBatchList.add(spExtinguish);
	}

	@Override
	protected void onUnload() {
		// The animation is not among the sprite batches, so it is unloaded here before the base
		// class unloads the rest.
		if (fireplaceFireAnim != null) fireplaceFireAnim.unload();
		super.onUnload();
	}

	private void createLog() {
		// log
		textureLog = new EasyTexture("scenes/main_room/things/fireplace_log.png", 256, 128);
		textureLog.load();
		spLog = new EasySpriteBatch(textureLog.getTextureRegion().getTexture(), 1);
		spLog.easyDraw(textureLog.getTextureRegion(), 247, 172);
		spLog.submit();
		attachChild(spLog);
	}

	private void createExtinguish() {
		// extinguish
		textureExtinguish = new EasyTexture("scenes/main_room/things/fireplace_extinguish.png", 512, 512);
		textureExtinguish.load();
		spExtinguish = new EasySpriteBatch(textureExtinguish.getTextureRegion().getTexture(), 1);
		spExtinguish.easyDraw(textureExtinguish.getTextureRegion(), 64, 0);
		spExtinguish.submit();
		attachChild(spExtinguish);
	}

	private void createFire() {
		// fireplace_fire
		fireplaceFireAnim = new EasyAnimationTextureRegion(
				new EasyAnimationMain.TextureInfo("scenes/main_room/animation_fireplace_fire/0.png", 256, 256, 238, 0),
				new EasyAnimationMain.TextureInfo("scenes/main_room/animation_fireplace_fire/1.png", 256, 256, 239, 0),
				new EasyAnimationMain.TextureInfo("scenes/main_room/animation_fireplace_fire/2.png", 256, 512, 234, 0),
				new EasyAnimationMain.TextureInfo("scenes/main_room/animation_fireplace_fire/3.png", 256, 512, 252, 0),
				new EasyAnimationMain.TextureInfo("scenes/main_room/animation_fireplace_fire/4.png", 256, 256, 251, 0),
				new EasyAnimationMain.TextureInfo("scenes/main_room/animation_fireplace_fire/5.png", 256, 512, 246, 0));
		fireplaceFireAnim.load();
		fireplaceFireAnim.show();
		attachChild(fireplaceFireAnim);
		fireplaceFireAnim.startAnimation(0.1f, true, false);
	}

}
