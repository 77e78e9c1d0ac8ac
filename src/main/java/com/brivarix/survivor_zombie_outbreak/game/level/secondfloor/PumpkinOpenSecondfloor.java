/*
 * Shows the opened pumpkin, whose hole holds a revolver behind a removable frame. The frame
 * overlay is shown while SECOND_FLOOR.PUMPKIN_CLEAR is false. Tapping the frame removes it, sets
 * the flag and then registers the revolver's zone. Tapping the revolver gives
 * "revolver_not_loaded" and sets GET_REVOLVER, so later loads draw neither the revolver nor its
 * zone.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.secondfloor;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class PumpkinOpenSecondfloor extends AbstractGameLocation {
	private EasySpriteBatch spBackground, spRevolver;
	private Sprite spPumpkinOpenFull;
	private EasyTexture textureBackground, textureRevolver, texturePumpkinOpenFull;
	/**
	 * A field so the frame handler can register it after the frame is removed; it is created only
	 * while the revolver has not been taken.
	 */
	private EasyTouchShape touchEventRevolver;

	public PumpkinOpenSecondfloor(Camera pCamera) {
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
		textureBackground = new EasyTexture("scenes/second_floor/pumpkin_open.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);
	
		if (!StateLocationHelper.SECOND_FLOOR.GET_REVOLVER) {
			//Револьвер
			textureRevolver = new EasyTexture("scenes/second_floor/things/pumpkin_revolver.png", 128, 64);
			textureRevolver.load();
			spRevolver = new EasySpriteBatch(textureRevolver.getTextureRegion().getTexture(), 1);
			spRevolver.easyDraw(textureRevolver.getTextureRegion(), 291, 120);
			spRevolver.submit();		
			attachChild(spRevolver);
					
			//Вход на револьвер
			touchEventRevolver = new EasyTouchShape(285, 110, 130, 100) {
				@Override
				protected void onButtonPress() {					
					// The flag is checked again, so a repeated tap before detaching cannot give a
					// second revolver.
					if (!StateLocationHelper.SECOND_FLOOR.GET_REVOLVER) {
						locationManager.onPickUpThings(ItemHelper.getItem("revolver_not_loaded"));
						PumpkinOpenSecondfloor.this.detachChild(spRevolver);
						StateLocationHelper.SECOND_FLOOR.GET_REVOLVER = true;		
					}
					super.onButtonPress();
				}
			};			
		}
			
		// The revolver can only be tapped once the frame is gone; until then the frame's zone
		// covers the hole.
		if (StateLocationHelper.SECOND_FLOOR.PUMPKIN_CLEAR) {
			if (!StateLocationHelper.SECOND_FLOOR.GET_REVOLVER) {
				registerTouchArea(touchEventRevolver);
			}
		} else {
			//Рэмка - Тыква заполнена
			texturePumpkinOpenFull = new EasyTexture("scenes/second_floor/things/pumpkin_open_full.png", 256, 128);
			texturePumpkinOpenFull.load();
			// The frame is a plain Sprite, not a batch, so it is not on the unload list and
			// onUnload disposes it itself.
			spPumpkinOpenFull = new Sprite(268, 81, texturePumpkinOpenFull.getTextureRegion());
			attachChild(spPumpkinOpenFull);				
			
			//Зона для убирания рамки - превращение в чистую дыру
			EasyTouchShape 	touchEventFrame = new EasyTouchShape(255, 75, 250, 120) {
				@Override
				protected void onButtonPress() {																
					PumpkinOpenSecondfloor.this.detachChild(spPumpkinOpenFull);
					StateLocationHelper.SECOND_FLOOR.PUMPKIN_CLEAR = true;					
					// The frame zone removes itself, so only the revolver zone stays active
					// afterwards.
					PumpkinOpenSecondfloor.this.unregisterTouchArea(this);
					PumpkinOpenSecondfloor.this.registerTouchArea(touchEventRevolver);
					super.onButtonPress();
				}
			};
			registerTouchArea(touchEventFrame);
		}
		
		unloadSpriteBatchList.add(spRevolver);
		unloadSpriteBatchList.add(spBackground);
	}
	
	@Override
	protected void onUnload() {
		if (spPumpkinOpenFull != null) {
			spPumpkinOpenFull.detachSelf();
			spPumpkinOpenFull.dispose();
			// Clearing the field stops a later onUnload from detaching or disposing the same
			// sprite a second time.
			spPumpkinOpenFull = null;
		}		
		super.onUnload();
	}
}
