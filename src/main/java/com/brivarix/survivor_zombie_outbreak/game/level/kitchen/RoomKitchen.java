/*
 * Shows the kitchen overview and acts as the hub for its close-up locations. onLoad reads the
 * shared kitchen flags to pick the background and to layer overlays for the rag, the open oven,
 * the log, the fire animation and the refrigerator. It then registers four touch areas that switch
 * location. Overlays are attached after the background so they draw on top of it. The fire
 * animation is kept out of unloadSpriteBatchList, so onUnload releases it before the base class
 * runs.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kitchen;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class RoomKitchen extends AbstractGameLocation {
	// Background
	private EasyTexture textureBackground, textureLog, textureRefrigeratorOpen, textureRefrigeratorDestroy, textureOvenOpen, textureRag;
	private EasySpriteBatch spBackground, spLog, spRefrigeratorOpen, spRefrigeratorDestroy, spOvenOpen, spRag;
	private EasyAnimationTextureRegion animationFire;

	public RoomKitchen(Camera pCamera) {
		super(pCamera);

	}

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("mainroom_room");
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
		// LOG_FIRE picks between the normal and the burning room background. The same flag later
		// decides between the static oven overlays and the fire animation.
		if (!StateLocationHelper.KITCHEN.LOG_FIRE) textureBackground = new EasyTexture("scenes/kitchen/room.jpg");
		else textureBackground = new EasyTexture("scenes/kitchen/room_fire.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);
		
		EasyTouchShape touchEventRefr = new EasyTouchShape(493, 0, 120, 320) {
			
			@Override
			protected void onButtonPress() {
				// The refrigerator tap opens whichever close-up matches REFRIGERATOR_OPEN.
				// RefrigeratorCloseKitchen sets that flag on its first tap, so once the
				// refrigerator has been opened the closed view is skipped.
				if (StateLocationHelper.KITCHEN.REFRIGERATOR_OPEN) {
					locationManager.onChangeLocation("kitchen_refrigeratoropen");
				} else {
					locationManager.onChangeLocation("kitchen_refrigeratorclose");
				}
			}
		};
		registerTouchArea(touchEventRefr);
		
		EasyTouchShape touchEventSink = new EasyTouchShape(107, 125, 165, 160) {
			
			@Override
			protected void onButtonPress() {
				locationManager.onChangeLocation("kitchen_sink");
			}
		};
		registerTouchArea(touchEventSink);
		
		EasyTouchShape touchEventStove = new EasyTouchShape(267, 81, 100, 130) {
			
			@Override
			protected void onButtonPress() {
				locationManager.onChangeLocation("kitchen_stove");
			}
		};
		registerTouchArea(touchEventStove);
		
		EasyTouchShape touchEventOven = new EasyTouchShape(275, 215, 100, 115) {
			
			@Override
			protected void onButtonPress() {
				locationManager.onChangeLocation("kitchen_oven");
			}
		};
		registerTouchArea(touchEventOven);
		
		// The rag overlay is drawn only while GET_RAG is false, so it disappears from the room
		// once that flag is set.
		if (!StateLocationHelper.KITCHEN.GET_RAG) {
			textureRag = new EasyTexture("scenes/kitchen/things/room_rag.png", 128, 128);
			textureRag.load();
			spRag = new EasySpriteBatch(textureRag.getTextureRegion().getTexture(), 1);
			spRag.easyDraw(textureRag.getTextureRegion(), 208, 127);
			spRag.submit();
			attachChild(spRag);
		}
		
		// With no fire, the open oven door and the log each get an overlay when their own flag is
		// set. The flags are checked independently, so the log can show with or without the open
		// door.
		if (!StateLocationHelper.KITCHEN.LOG_FIRE) {
			if (StateLocationHelper.KITCHEN.OVEN_OPEN) {
				textureOvenOpen = new EasyTexture("scenes/kitchen/things/room_oven_open.png", 256, 256);
				textureOvenOpen.load();
				spOvenOpen = new EasySpriteBatch(textureOvenOpen.getTextureRegion().getTexture(), 1);
				spOvenOpen.easyDraw(textureOvenOpen.getTextureRegion(), 255, 224);
				spOvenOpen.submit();
				attachChild(spOvenOpen);						
			}
			if (StateLocationHelper.KITCHEN.INPUT_LOG) {
				textureLog = new EasyTexture("scenes/kitchen/things/room_log.png", 128, 128);
				textureLog.load();
				spLog = new EasySpriteBatch(textureLog.getTextureRegion().getTexture(), 1);
				spLog.easyDraw(textureLog.getTextureRegion(), 279, 244);
				spLog.submit();
				attachChild(spLog);					
			}
		} else {
			
			// Fire replaces both oven overlays with three frames. The third frame's last two
			// values are (280, 227), against (277, 226) for the first two.
			animationFire = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_room_fire/0.png", 128, 64,  277, 226), 
					new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_room_fire/1.png", 128, 64,  277, 226), 
					new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_room_fire/2.png", 128, 64,  280, 227));
			animationFire.load();
			attachChild(animationFire);
			animationFire.show();
			animationFire.startAnimation(0.1f, true, false);
		}
		
		// The open door overlay depends only on REFRIGERATOR_OPEN. It is attached after the fire,
		// so it draws over everything attached before it.
		if (StateLocationHelper.KITCHEN.REFRIGERATOR_OPEN) {
			textureRefrigeratorOpen = new EasyTexture("scenes/kitchen/things/room_refr_open.png", 512, 512);
			textureRefrigeratorOpen.load();
			spRefrigeratorOpen = new EasySpriteBatch(textureRefrigeratorOpen.getTextureRegion().getTexture(), 1);
			spRefrigeratorOpen.easyDraw(textureRefrigeratorOpen.getTextureRegion(), 470, 18);
			spRefrigeratorOpen.submit();
			attachChild(spRefrigeratorOpen);
		}
		
		// Once the refrigerator is broken, a broken overlay shows while the hammer is still
		// inside, and a cleared one at (506, 67) instead of (505, 64) shows after GET_HAMMER is
		// set. If the refrigerator is not broken, neither branch runs.
		if (StateLocationHelper.KITCHEN.REFRIGERATOR_DESTR && !StateLocationHelper.KITCHEN.GET_HAMMER) {
			textureRefrigeratorDestroy = new EasyTexture("scenes/kitchen/things/room_refr_destr.png", 128, 64);
			textureRefrigeratorDestroy.load();
			spRefrigeratorDestroy = new EasySpriteBatch(textureRefrigeratorDestroy.getTextureRegion().getTexture(), 1);
			spRefrigeratorDestroy.easyDraw(textureRefrigeratorDestroy.getTextureRegion(), 505, 64);
			spRefrigeratorDestroy.submit();
			attachChild(spRefrigeratorDestroy);
		} else if (StateLocationHelper.KITCHEN.REFRIGERATOR_DESTR && StateLocationHelper.KITCHEN.GET_HAMMER) {
			textureRefrigeratorDestroy = new EasyTexture("scenes/kitchen/things/room_refr_clear.png", 128, 64);
			textureRefrigeratorDestroy.load();
			spRefrigeratorDestroy = new EasySpriteBatch(textureRefrigeratorDestroy.getTextureRegion().getTexture(), 1);
			spRefrigeratorDestroy.easyDraw(textureRefrigeratorDestroy.getTextureRegion(), 506, 67);
			spRefrigeratorDestroy.submit();
			attachChild(spRefrigeratorDestroy);
		}
		
		// Every sprite batch field goes into the unload list; the fire animation is not a sprite
		// batch and is handled in onUnload.
		unloadSpriteBatchList.add(spRefrigeratorDestroy);
		unloadSpriteBatchList.add(spRefrigeratorOpen);
		unloadSpriteBatchList.add(spLog);
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spOvenOpen);
		unloadSpriteBatchList.add(spRag);
	}

	@Override
    protected void onUnload() {
        // The null check covers loads without fire, where animationFire was never created. The
        // animation is unloaded and disposed before it is detached, and the field is cleared so
        // that a later unload after a fire-free load skips it.
        if (animationFire != null) {
            animationFire.unload();
            animationFire.dispose();
            detachChild(animationFire);
            animationFire = null;
        }
        // The base unload runs last, after the animation is already gone.
        super.onUnload();
    }

}
