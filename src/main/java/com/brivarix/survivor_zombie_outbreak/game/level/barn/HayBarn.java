/*
 * Shows the hay corner of the barn, where a shotgun shell and a box of matches can be picked up.
 * Each item is drawn and gets a touch area only while its StateLocationHelper.BARN flag is false.
 * The background is attached first, so the item batches attached after it draw on top. A press
 * detaches the item's sprite, sets its flag, hands the item to locationManager.onPickUpThings and
 * unregisters its own touch area, which makes every pickup one-shot across visits. Back returns to
 * "barn_room", and the side buttons are disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.barn;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class HayBarn extends AbstractGameLocation {

	static final float ANIMATION_GUN_TIME = 0.8f;
	static final float ANIMATION_FIRE_TIME = 0.01f;
	static final float PAUSE_GUN_TIME = 0.4f;
	static final float PAUSE_BETWEEN_SHOTS= 0.15f;
	static final float GUNS_RETURN = 15f;

	private EasyTexture textureBackground;
	private EasyTexture textureShotgunShell;
	private EasyTexture textureMatches;

	private EasySpriteBatch spBackground;
	private EasySpriteBatch spShotgunShell;
	private EasySpriteBatch spMatches;
	

	public HayBarn(Camera pCamera) {
		super(pCamera);
	}
	

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		// This is the only exit; isRightButtonEnabled and isLeftButtonEnabled return false, and
		// their handlers are empty.
		locationManager.onChangeLocation("barn_room");
	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() { }

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() { }

	@Override
	protected void onLoad() {

		textureBackground = new EasyTexture("scenes/barn/hay.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		// Only an untaken shell gets a sprite and a touch area. Once GET_SHOTGUN_SHELL is true
		// this block is skipped and spShotgunShell stays null.
		if(!StateLocationHelper.BARN.GET_SHOTGUN_SHELL){

			textureShotgunShell = new EasyTexture("scenes/barn/things/hay_shotgun_shell.png", 128, 64);
			textureShotgunShell.load();
			spShotgunShell = new EasySpriteBatch(textureShotgunShell.getTextureRegion().getTexture(), 1);
			spShotgunShell.easyDraw(textureShotgunShell.getTextureRegion(), 373, 144);
			spShotgunShell.submit();
			attachChild(spShotgunShell);

			EasyTouchShape touchEventShotgunShell = new EasyTouchShape(357, 132, 110, 70) {
				@Override
				protected void onButtonPress() {
					HayBarn.this.detachChild(spShotgunShell);
					StateLocationHelper.BARN.GET_SHOTGUN_SHELL = true;
					locationManager.onPickUpThings(ItemHelper.getItem("shotgun_shell"));
					// The handler removes its own touch area, so a second tap on the now empty
					// spot does nothing.
					HayBarn.this.unregisterTouchArea(this);
				}
			};
			registerTouchArea(touchEventShotgunShell);
		}

		if(!StateLocationHelper.BARN.GET_MATCHES){

			textureMatches = new EasyTexture("scenes/barn/things/hay_matches.png", 128, 64);
			textureMatches.load();
			spMatches = new EasySpriteBatch(textureMatches.getTextureRegion().getTexture(), 1);
			spMatches.easyDraw(textureMatches.getTextureRegion(), 605, 250);
			spMatches.submit();
			attachChild(spMatches);

			EasyTouchShape touchEventMatches = new EasyTouchShape(580, 232, 125, 90) {
				@Override
				protected void onButtonPress() {
					HayBarn.this.detachChild(spMatches);
					// The flag is set before onPickUpThings, so leaving and re-entering the scene
					// never shows the matches again.
					StateLocationHelper.BARN.GET_MATCHES = true;
					locationManager.onPickUpThings(ItemHelper.getItem("matches"));
					HayBarn.this.unregisterTouchArea(this);
				}
			};
			registerTouchArea(touchEventMatches);
		}

		// The batches are added unconditionally: spShotgunShell or spMatches is null here when
		// that item was picked up on an earlier visit.
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spShotgunShell);
		unloadSpriteBatchList.add(spMatches);
	}
}
