/*
 * Builds the shrub view of the hallway: a full-screen background plus, until the keys are taken, a
 * keys sprite with a touch area over it. Pressing that area does four things. It sets
 * StateLocationHelper.HALLWAY.GET_SHRUB_KEYS, removes the sprite, hands the keys item to the
 * location manager and unregisters itself, so later loads skip the whole keys block. The back
 * button returns to hallway_enter, and the side buttons are disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.hallway;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class ShrubHallway extends AbstractGameLocation {

	private EasyTexture textureBackground;
	private EasyTexture textureShrubKey;

	private EasySpriteBatch spBackground;
	private EasySpriteBatch spShrubKey;

	public ShrubHallway(Camera pCamera) {
		super(pCamera);
	}

	@Override
	protected void onLoad() {
		textureBackground = new EasyTexture("scenes/hallway/shrub.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion()
				.getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		// The flag is read only here, at load. Once it is true, the keys texture, sprite and touch
		// area are never created.
		if (!StateLocationHelper.HALLWAY.GET_SHRUB_KEYS) {
			textureShrubKey = new EasyTexture(
					"scenes/hallway/things/keys_on_shrub.png", 128, 128);
			textureShrubKey.load();
			spShrubKey = new EasySpriteBatch(textureShrubKey
					.getTextureRegion().getTexture(), 1);
			// The sprite is drawn at 213,213, and the touch area below starts at the same point
			// and covers 80 by 60 from there.
			spShrubKey.easyDraw(textureShrubKey.getTextureRegion(), 213, 213);
			spShrubKey.submit();
			attachChild(spShrubKey);

			EasyTouchShape touchEventGetKeys = new EasyTouchShape(213, 213, 80,
					60) {
				@Override
				protected void onButtonPress() {
					StateLocationHelper.HALLWAY.GET_SHRUB_KEYS = true;
					spShrubKey.detachSelf();
					locationManager.onPickUpThings(ItemHelper.getItem("keys"));
					// Unregistering this area stops a second press from handing over the keys
					// again while the scene stays loaded.
					ShrubHallway.this.unregisterTouchArea(this);
					super.onButtonPress();
				}
			};
			registerTouchArea(touchEventGetKeys);
		}

		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spShrubKey);
	}

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("hallway_enter");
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
