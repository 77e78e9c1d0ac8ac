/*
 * Shows the closed pumpkin close-up on the second floor. One large touch zone marks the pumpkin
 * door as open and moves to the "secondfloor_pumpkinopen" location. The back button returns to
 * "secondfloor_room", and the left and right buttons are disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.secondfloor;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class PumpkinCloseSecondfloor extends AbstractGameLocation {
	private EasySpriteBatch spBackground;
	private EasyTexture textureBackground;	

	public PumpkinCloseSecondfloor(Camera pCamera) {
		super(pCamera);
	}


	@Override 
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {		
		locationManager.onChangeLocation("secondfloor_room");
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
		//фон
		textureBackground = new EasyTexture("scenes/second_floor/pumpkin_close.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);		
					
		//Вход на спустившуюся дверь
		EasyTouchShape touchEventPumpkinDoor = new EasyTouchShape(180, 0, 450, 480) {
			@Override
			protected void onButtonPress() {					
				// The flag is set before the location changes, so other code can read it as soon
				// as the pumpkin-open scene loads.
				StateLocationHelper.SECOND_FLOOR.PUMPKIN_DOOR_OPEN = true;				
				locationManager.onChangeLocation("secondfloor_pumpkinopen");	
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventPumpkinDoor);
			
		unloadSpriteBatchList.add(spBackground);	
	}
	
	@Override
	protected void onUnload() {
		
	}
	
}
