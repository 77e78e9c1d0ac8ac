/*
 * Shows the close-up of the broken box by the stairs and lets the player take the saw from it
 * once. onLoad draws the background. Only while StateLocationHelper.HALLWAY.GET_SAW is false does
 * it also draw the saw and register a touch area over it. Taking the saw hands the saw item to the
 * location manager and sets the flag, so later loads skip the saw entirely. It also removes both
 * the sprite and the touch area. The back button returns to hallway_stairs; left and right are
 * disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.hallway;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class BoxStairsHallway extends AbstractGameLocation {
	
	private EasySpriteBatch spBackground;
	private EasySpriteBatch spSaw;
    private EasyTexture textureBackground;
    private EasyTexture textureSaw;
	
	public BoxStairsHallway(Camera pCamera) {
		super(pCamera);
	}
	
	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}
	
	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("hallway_stairs");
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
		
		textureBackground = new EasyTexture("scenes/hallway/box_destr.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		// The saw batch is attached after the background so it draws on top of it.
		attachChild(spBackground);		
		if (!StateLocationHelper.HALLWAY.GET_SAW) {
			textureSaw = new EasyTexture("scenes/hallway/things/box_destr_saw.png", 256, 256);
			textureSaw.load();
			spSaw = new EasySpriteBatch(textureSaw.getTextureRegion().getTexture(), 1);
			spSaw.easyDraw(textureSaw.getTextureRegion(), 263, 66);
			spSaw.submit();
			attachChild(spSaw);
			
			EasyTouchShape touchEventSaw = new EasyTouchShape(270, 105, 215, 215) {
				@Override
				protected void onButtonPress() {					
					locationManager.onPickUpThings(ItemHelper.getItem("saw"));
					StateLocationHelper.HALLWAY.GET_SAW = true;
					BoxStairsHallway.this.detachChild(spSaw);
					// Unregistering this touch area stops a second tap from handing over another
					// saw, since GET_SAW is only read when the location loads.
					unregisterTouchArea(this);
					super.onButtonPress();	
				}
			};
			registerTouchArea(touchEventSaw);
			
		}				
		unloadSpriteBatchList.add(spSaw);
		unloadSpriteBatchList.add(spBackground);
	}

}
