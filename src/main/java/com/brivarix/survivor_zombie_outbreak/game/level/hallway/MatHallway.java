/*
 * Shows the close-up under the moved mat, where a key can be fished out with the magnet_wire item.
 * onLoad draws the background. Only while StateLocationHelper.HALLWAY.GET_MAT_KEY is false does it
 * add the key overlay and a touch area over it. Using magnet_wire there swaps it for the key_2
 * item, sets the flag and removes the key overlay. The back button returns to hallway_hallway;
 * left and right are disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.hallway;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class MatHallway extends AbstractGameLocation {
	
	private EasySpriteBatch spBackground;
	private EasySpriteBatch spKey;
    private EasyTexture textureBackground;
    private EasyTexture textureKey;
	
	public MatHallway(Camera pCamera) {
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
		
		textureBackground = new EasyTexture("scenes/hallway/mat_unkey.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);		
		if (!StateLocationHelper.HALLWAY.GET_MAT_KEY) {
			textureKey = new EasyTexture("scenes/hallway/things/mat_key.png", 128, 128);
			textureKey.load();
			spKey = new EasySpriteBatch(textureKey.getTextureRegion().getTexture(), 1);
			spKey.easyDraw(textureKey.getTextureRegion(), 343, 224);
			spKey.submit();
			attachChild(spKey);
			
			EasyTouchShape touchEventKey = new EasyTouchShape(310, 185, 80, 200) {
				@Override
				protected void onButtonPress() {
					// The flag is checked again on each tap because the touch area stays
					// registered after the key is taken; once it is set, taps here do nothing.
					if (!StateLocationHelper.HALLWAY.GET_MAT_KEY) {
						ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
						// Any other active item, or none, leaves the key, the flag and the
						// inventory untouched.
						if (toolbarItem != null && toolbarItem.item.type == "magnet_wire") {
							StateLocationHelper.HALLWAY.GET_MAT_KEY = true;
							// The tool is consumed and the key added in one tap; key_2 is the item
							// the hallway side door accepts.
							locationManager.onThrownItem(ItemHelper.getItem("magnet_wire"));
							locationManager.onPickUpThings(ItemHelper.getItem("key_2"));
							MatHallway.this.detachChild(spKey);
						}
						super.onButtonPress();
					}						
				}
			};
			registerTouchArea(touchEventKey);
		}		
		
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spKey);
	}

}
