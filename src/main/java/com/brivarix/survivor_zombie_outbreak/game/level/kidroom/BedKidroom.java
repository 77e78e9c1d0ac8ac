/*
 * Shows the bed scene as a background plus, until GET_BUTTERFLY_RIGHT is set, a butterfly sprite
 * with a touch area over it. A press hands the butterfly_right item to the location manager, sets
 * the flag and detaches the sprite, so later loads build neither the sprite nor the area. Back
 * returns to kidroom_room, and the side buttons are disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kidroom;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

/**
 * Bed scene where the right butterfly can be picked up once; GET_BUTTERFLY_RIGHT records the
 * pickup.
 */
public class BedKidroom extends AbstractGameLocation {

	private EasyTexture textureBackground;
	private EasyTexture textureButterfly;

	private EasySpriteBatch spBackground;
	private EasySpriteBatch spButterfly;

	public BedKidroom(final Camera pCamera) {
		super(pCamera);
	}

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("kidroom_room");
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

		textureBackground = new EasyTexture("scenes/kidroom/bed.jpg");

		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion()
				.getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		// The flag is read at load. Once it is set, the butterfly texture, sprite and touch area
		// are never created.
		if (!StateLocationHelper.KIDROOM.GET_BUTTERFLY_RIGHT) {
			textureButterfly = new EasyTexture(
					"scenes/kidroom/things/bed_butterfly.png", 128, 64);
			textureButterfly.load();
			spButterfly = new EasySpriteBatch(textureButterfly
					.getTextureRegion().getTexture(), 1);
			spButterfly.easyDraw(textureButterfly.getTextureRegion(), 269, 247);
			spButterfly.submit();
			attachChild(spButterfly);

			// The area starts at 269,240, a little above the sprite drawn at 269,247, and spans
			// 130 by 80 against the 128 by 64 texture.
			EasyTouchShape touchEventButterfly = new EasyTouchShape(269, 240,
					130, 80) {
				@Override
				protected void onButtonPress() {
					// The touch area stays registered after the pickup, so this second check of
					// the flag keeps repeat presses from handing over the item again.
					if (!StateLocationHelper.KIDROOM.GET_BUTTERFLY_RIGHT) {
						locationManager.onPickUpThings(ItemHelper
								.getItem("butterfly_right"));
						StateLocationHelper.KIDROOM.GET_BUTTERFLY_RIGHT = true;
						BedKidroom.this.detachChild(spButterfly);
					}
					super.onButtonPress();
				}
			};
			registerTouchArea(touchEventButterfly);
		}

		unloadSpriteBatchList.add(spButterfly);
		unloadSpriteBatchList.add(spBackground);

	}

}
