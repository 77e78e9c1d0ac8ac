/*
 * Shows the hallway entrance with three touch areas: a door, a shrub and a mailbox. The shrub and
 * mailbox areas simply switch to hallway_shrub and hallway_mail. The door stays locked, playing
 * the locked sound, until it is tapped with the keys item active in the toolbar. That tap sets
 * StateLocationHelper.HALLWAY.OPEN_DOOR_NEAR_MAILBOX, gives up the keys and enters
 * hallway_hallway, and every later tap goes straight there. All three navigation buttons are
 * disabled, so the touch areas are the only way out of this location.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.hallway;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class EnterHallway extends AbstractGameLocation {
	
	private EasySpriteBatch spBackground;
    private EasyTexture textureBackground;
	
	public EnterHallway(Camera pCamera) {
		super(pCamera);
	}
	
	@Override
	public boolean isBackButtonEnabled() {
		return false;
	}
	
	@Override
	public void changeLocationBackButton() {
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
		
		textureBackground = new EasyTexture("scenes/hallway/enter.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);
		
		EasyTouchShape touchEventDoor = new EasyTouchShape(193, 44, 110, 210) {
			@Override
			protected void onButtonPress() {				
				// The flag is read on each tap rather than at load, so this one touch area serves
				// both the locked and the opened door.
				if (!StateLocationHelper.HALLWAY.OPEN_DOOR_NEAR_MAILBOX) {
					ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
					// The active toolbar item is null when nothing is selected, so it is tested
					// before its type is read.
					if (toolbarItem != null && toolbarItem.item.type == "keys") {
						StateLocationHelper.HALLWAY.OPEN_DOOR_NEAR_MAILBOX = true;
						// The keys are thrown away before the location changes, so they leave the
						// inventory in the same tap that opens the door.
						locationManager.onThrownItem(ItemHelper.getItem("keys"));
						locationManager.onChangeLocation("hallway_hallway");
					} else {
						MainStateAudio.getSoundPacker().play(SoundManagerPack.LOCK_CLOSED);
					}					
				} else {
					locationManager.onChangeLocation("hallway_hallway");
				}
				
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventDoor);
		
		EasyTouchShape touchEventShrub = new EasyTouchShape(360, 230, 245, 200) {
			@Override
			protected void onButtonPress() {
				locationManager.onChangeLocation("hallway_shrub");
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventShrub);
		
		EasyTouchShape touchEventMail = new EasyTouchShape(128, 90, 75, 65) {
			@Override
			protected void onButtonPress() {
				locationManager.onChangeLocation("hallway_mail");
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventMail);

		unloadSpriteBatchList.add(spBackground);
		
	}

}
