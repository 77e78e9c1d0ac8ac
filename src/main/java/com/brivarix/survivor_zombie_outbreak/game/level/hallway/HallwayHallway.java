/*
 * Shows the main hallway, a hub whose touch areas lead to the stairs, the second floor, the mat
 * close-up and a locked side door. Its look depends on shared flags in
 * StateLocationHelper.HALLWAY: a moved mat, destroyed stairs and an open door are each drawn as an
 * overlay on the background when their flag is set. The mat and door overlays are built on every
 * load even while hidden. This lets the touch handlers attach them the moment their flag flips,
 * without loading a texture. The back button returns to hallway_enter and the right button goes to
 * mainroom_room; left is disabled.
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

public class HallwayHallway extends AbstractGameLocation {
	
	private EasySpriteBatch spBackground;
	private EasySpriteBatch spStairsDestr;
	private EasySpriteBatch spMat;
	private EasySpriteBatch spOpenDoor;
    private EasyTexture textureBackground;
    private EasyTexture textureStairsDestr;
    private EasyTexture textureMat;
    private EasyTexture textureOpenDoor;
	
	public HallwayHallway(Camera pCamera) {
		super(pCamera);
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
		return true;
	}
	
	@Override
	public void changeLocationRightButton() {
		locationManager.onChangeLocation("mainroom_room");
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
		
		textureBackground = new EasyTexture("scenes/hallway/hallway.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);
		
		// The mat overlay is prepared even while the mat is untouched, because the first tap on
		// the mat attaches this same batch.
		textureMat = new EasyTexture("scenes/hallway/things/hallway_delayed_mat.png", 512, 256);
		textureMat.load();
		spMat = new EasySpriteBatch(textureMat.getTextureRegion().getTexture(), 1);
		spMat.easyDraw(textureMat.getTextureRegion(), 352, 331);
		spMat.submit();			
		if (StateLocationHelper.HALLWAY.MAT_DELAYED) attachChild(spMat);
		
		EasyTouchShape touchEventMat = new EasyTouchShape(440, 343, 155, 140) {
			@Override
			protected void onButtonPress() {				
				// Two-step interaction: the first tap moves the mat and shows the overlay, and the
				// second opens the hallway_mat close-up. For example, with MAT_DELAYED false a tap
				// sets it true and stays here; the next tap leaves.
				if (StateLocationHelper.HALLWAY.MAT_DELAYED) {
					locationManager.onChangeLocation("hallway_mat");
				} else {
					StateLocationHelper.HALLWAY.MAT_DELAYED = true;
					HallwayHallway.this.attachChild(spMat);
				}
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventMat);
		
		// No handler in this class sets STAIRS_DESTROY, so this overlay appears only on a load
		// where the flag is already true.
		if (StateLocationHelper.HALLWAY.STAIRS_DESTROY) {
			textureStairsDestr = new EasyTexture("scenes/hallway/things/hallway_destr.png", 128, 128);
			textureStairsDestr.load();
			spStairsDestr = new EasySpriteBatch(textureStairsDestr.getTextureRegion().getTexture(), 1);
			spStairsDestr.easyDraw(textureStairsDestr.getTextureRegion(), 355, 220);
			spStairsDestr.submit();
			attachChild(spStairsDestr);
		}
				
		EasyTouchShape touchEventStairs = new EasyTouchShape(385, 107, 70, 230) {
			@Override
			protected void onButtonPress() {
				locationManager.onChangeLocation("hallway_stairs");				
				super.onButtonPress();	
			}
		};
		registerTouchArea(touchEventStairs);
		
		// Built unconditionally for the same reason as the mat: the door handler attaches this
		// batch when the door is unlocked.
		textureOpenDoor = new EasyTexture("scenes/hallway/things/hallway_open_door.png", 128, 256);
		textureOpenDoor.load();
		spOpenDoor = new EasySpriteBatch(textureOpenDoor.getTextureRegion().getTexture(), 1);
		spOpenDoor.easyDraw(textureOpenDoor.getTextureRegion(), 283, 128);
		spOpenDoor.submit();					
		if (StateLocationHelper.HALLWAY.OPEN_DOOR_HALLWAY) attachChild(spOpenDoor);
		
		EasyTouchShape touchEventDoor = new EasyTouchShape(280, 125, 95, 185) {
			@Override
			protected void onButtonPress() {				
				// While locked, a tap only tries the active toolbar item against key_2. Entering
				// bathroom_room takes a later tap, once OPEN_DOOR_HALLWAY is true.
				if (!StateLocationHelper.HALLWAY.OPEN_DOOR_HALLWAY) {
					ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
					if (toolbarItem != null && toolbarItem.item.type == "key_2") {
						StateLocationHelper.HALLWAY.OPEN_DOOR_HALLWAY = true;
						HallwayHallway.this.attachChild(spOpenDoor);
						// The key is consumed as the door opens, and the creaky-door sound marks
						// success in place of the locked sound.
						locationManager.onThrownItem(ItemHelper.getItem("key_2"));
						MainStateAudio.getSoundPacker().play(SoundManagerPack.CREAKY_DOOR);
					} else {
						MainStateAudio.getSoundPacker().play(SoundManagerPack.LOCK_CLOSED);
					}
				} else {
					locationManager.onChangeLocation("bathroom_room");
				}
				
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventDoor);
		
		EasyTouchShape touchEventSecondFloor = new EasyTouchShape(470, 0, 130, 345) {
			@Override
			protected void onButtonPress() {				
				locationManager.onChangeLocation("secondfloor_room");				
				super.onButtonPress();	
			}
		};
		registerTouchArea(touchEventSecondFloor);
		
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spMat);
		unloadSpriteBatchList.add(spStairsDestr);
		unloadSpriteBatchList.add(spOpenDoor);
	}

}
