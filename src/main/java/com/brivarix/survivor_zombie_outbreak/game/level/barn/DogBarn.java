/*
 * Shows a barn scene with a ladder and a log that the player can pick up. Each item is drawn and
 * made touchable only while its StateLocationHelper.BARN flag is still false. onLoad attaches the
 * background first, then each item's sprite batch over it along with a touch area for it. Pressing
 * an area removes the sprite, sets the flag, passes the item to locationManager.onPickUpThings and
 * unregisters the area, so each pickup happens once and a later onLoad skips that item. The back
 * button leads to "barn_room".
 */
package com.brivarix.survivor_zombie_outbreak.game.level.barn;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class DogBarn extends AbstractGameLocation {

	private EasyTexture textureBackground;
	private EasyTexture textureLadder;
	private EasyTexture textureLog;
	private EasySpriteBatch spBackground;
	private EasySpriteBatch spLog;
	private EasySpriteBatch spLadder;

	public DogBarn(Camera pCamera) {
		super(pCamera);
	}
	
	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		// Back is the only way out of this scene: the left and right buttons report false and
		// their handlers do nothing.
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

		textureBackground = new EasyTexture("scenes/barn/dog.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		if(!StateLocationHelper.BARN.GET_LADDER){

			textureLadder = new EasyTexture("scenes/barn/things/dog_ladder.png", 256, 512);
			textureLadder.load();
			spLadder = new EasySpriteBatch(textureLadder.getTextureRegion().getTexture(), 1);
			spLadder.easyDraw(textureLadder.getTextureRegion(), 262, 0);
			spLadder.submit();
			attachChild(spLadder);

			EasyTouchShape touchEventLadder = new EasyTouchShape(300, 120, 230, 230) {
				@Override
				protected void onButtonPress() {
					DogBarn.this.detachChild(spLadder);
					// The flag is set before the item is handed over, and onLoad checks it, so the
					// ladder is not recreated on the next visit.
					StateLocationHelper.BARN.GET_LADDER = true;
					locationManager.onPickUpThings(ItemHelper.getItem("ladder"));
					DogBarn.this.unregisterTouchArea(this);
				}
			};
			registerTouchArea(touchEventLadder);
		}

		if(!StateLocationHelper.BARN.GET_LOG){

			textureLog = new EasyTexture("scenes/barn/things/dog_log.png", 256, 128);
			textureLog.load();
			spLog = new EasySpriteBatch(textureLog.getTextureRegion().getTexture(), 1);
			spLog.easyDraw(textureLog.getTextureRegion(), 601, 52);
			spLog.submit();
			attachChild(spLog);

			EasyTouchShape touchEventLog = new EasyTouchShape(545, 0, 255, 260) {
				@Override
				protected void onButtonPress() {
					DogBarn.this.detachChild(spLog);
					StateLocationHelper.BARN.GET_LOG = true;
					locationManager.onPickUpThings(ItemHelper.getItem("log"));
					DogBarn.this.unregisterTouchArea(this);
				}
			};
			registerTouchArea(touchEventLog);
		}

		// spLadder and spLog stay null when their items were taken on an earlier visit, so null
		// entries can reach the unload list.
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spLadder);
		unloadSpriteBatchList.add(spLog);
	}
}
