/*
 * Shows the closed-refrigerator close-up. onLoad draws one background batch and covers the scene
 * with a single touch area, so any tap there marks the refrigerator as opened in the shared
 * kitchen state and switches to the open view. Only the back button is active, and it returns to
 * the kitchen room.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kitchen;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class RefrigeratorCloseKitchen extends AbstractGameLocation {
	//Background
	private EasyTexture textureBackground;
	private EasySpriteBatch spBackground;
	
	public RefrigeratorCloseKitchen(Camera pCamera) {
		super(pCamera);
		
	}

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("kitchen_room");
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
		
		textureBackground = new EasyTexture("scenes/kitchen/refrigerator_close.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
        attachChild(spBackground);
		
        EasyTouchShape touchEvent = new EasyTouchShape(0, 0, 600, 480) {
			
			@Override
			protected void onButtonPress() {
				// The flag is set before switching because RoomKitchen reads it to route its
				// refrigerator tap straight to the open view and to draw the open door overlay, so
				// the refrigerator stays open on later visits.
				StateLocationHelper.KITCHEN.REFRIGERATOR_OPEN = true;
				locationManager.onChangeLocation("kitchen_refrigeratoropen");
			}
		};
		
		registerTouchArea(touchEvent);
		
		// Registered in unloadSpriteBatchList, the same list the other kitchen locations fill with
		// every batch they build in onLoad.
		unloadSpriteBatchList.add(spBackground);
	}
	
	

	


}
