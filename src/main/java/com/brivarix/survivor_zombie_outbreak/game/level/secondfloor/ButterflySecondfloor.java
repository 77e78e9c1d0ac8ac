/*
 * Runs the second-floor butterfly puzzle, in which two butterfly halves are placed from the
 * toolbar to reveal a hook. The BUTTERFLY_CLEAR, BUTTERFLY_LEFT_INPUT, BUTTERFLY_RIGHT_INPUT and
 * GET_HOOK flags in StateLocationHelper.SECOND_FLOOR decide what onLoad builds. Each unplaced half
 * gets a touch zone that accepts only its matching item. When the second half is placed while the
 * other is already on screen, butterflyFull switches to the open background and clears the half
 * zones. It then shows the hook with its pick-up zone.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.secondfloor;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class ButterflySecondfloor extends AbstractGameLocation {
	private EasyTexture textureBackground, textureHook, textureButterflyLeft, textureButterflyRight;
	private EasySpriteBatch spBackground, spHook, spButterflyLeft, spButterflyRight;	
	/**
	 * Kept as a field because it is created in onLoad but may be registered later by
	 * butterflyFull.
	 */
	private EasyTouchShape touchEventHook;
	
	public ButterflySecondfloor(Camera pCamera) {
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
		if (!StateLocationHelper.SECOND_FLOOR.BUTTERFLY_CLEAR) {
			textureBackground = new EasyTexture("scenes/second_floor/butterfly.jpg");
		} else {
			textureBackground = new EasyTexture("scenes/second_floor/butterfly_open.jpg");
		}
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);		
		
		if (!StateLocationHelper.SECOND_FLOOR.BUTTERFLY_CLEAR) {
			//правая часть бабочки
			textureButterflyRight = new EasyTexture("scenes/second_floor/things/butterfly_right.png", 256, 128);
			textureButterflyRight.load();
			spButterflyRight = new EasySpriteBatch(textureButterflyRight.getTextureRegion().getTexture(), 1);
			spButterflyRight.easyDraw(textureButterflyRight.getTextureRegion(), 420, 65);
			spButterflyRight.submit();		
					
			// A half placed on an earlier visit is attached at once and gets no touch zone.
			if (!StateLocationHelper.SECOND_FLOOR.BUTTERFLY_RIGHT_INPUT) {
				EasyTouchShape touchEventButterflyRight = new EasyTouchShape(410, 55, 140, 130) {
					@Override
					protected void onButtonPress() {
						ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
						if (toolbarItem != null && toolbarItem.item.type == "butterfly_right") {
							StateLocationHelper.SECOND_FLOOR.BUTTERFLY_RIGHT_INPUT = true;				
							locationManager.onThrownItem(ItemHelper.getItem("butterfly_right"));			
							// The hasParent check stops the half being attached twice.
							if (!spButterflyRight.hasParent()) {
								ButterflySecondfloor.this.attachChild(spButterflyRight);
							}
							// Completion needs the other half on screen. If the right half is
							// placed while the left is missing, nothing more happens; placing the
							// left afterwards finds the right attached and calls butterflyFull.
							// spButterflyLeft is assigned further down in onLoad, before any tap
							// can reach this handler.
							if (spButterflyLeft.hasParent()) butterflyFull();
						}
						super.onButtonPress();
					}
				};	
				registerTouchArea(touchEventButterflyRight);
			} else {
				attachChild(spButterflyRight);
			}
			
			//левая часть бабочки
			textureButterflyLeft = new EasyTexture("scenes/second_floor/things/butterfly_left.png", 128, 128);
			textureButterflyLeft.load();
			spButterflyLeft = new EasySpriteBatch(textureButterflyLeft.getTextureRegion().getTexture(), 1);
			spButterflyLeft.easyDraw(textureButterflyLeft.getTextureRegion(), 400, 178);
			spButterflyLeft.submit();
			
			// Mirrors the right half: the zone accepts only an active item of type
			// "butterfly_left".
			if (!StateLocationHelper.SECOND_FLOOR.BUTTERFLY_LEFT_INPUT) {
				EasyTouchShape touchEventButterflyLeft = new EasyTouchShape(384, 170, 120, 110) {
					@Override
					protected void onButtonPress() {
						ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
						if (toolbarItem != null && toolbarItem.item.type == "butterfly_left") {
							StateLocationHelper.SECOND_FLOOR.BUTTERFLY_LEFT_INPUT = true;				
							locationManager.onThrownItem(ItemHelper.getItem("butterfly_left"));		
							if (!spButterflyLeft.hasParent()) {
								ButterflySecondfloor.this.attachChild(spButterflyLeft);
							}
							if (spButterflyRight.hasParent()) butterflyFull();				
						}
						super.onButtonPress();
					}
				};	
				registerTouchArea(touchEventButterflyLeft);
			} else {
				attachChild(spButterflyLeft);
			}		
		}
				
		//Зона для крюка
		touchEventHook = new EasyTouchShape(445, 55, 100, 375) {
			@Override
			protected void onButtonPress() {
				if (!StateLocationHelper.SECOND_FLOOR.GET_HOOK) {
					StateLocationHelper.SECOND_FLOOR.GET_HOOK = true;		
					locationManager.onPickUpThings(ItemHelper.getItem("hook"));
					spHook.detachSelf();
				}
				super.onButtonPress();
			}
		};	
		
		//Крюк
		textureHook = new EasyTexture("scenes/second_floor/things/butterfly_hook.png", 128, 512);
		textureHook.load();
		spHook = new EasySpriteBatch(textureHook.getTextureRegion().getTexture(), 1);
		spHook.easyDraw(textureHook.getTextureRegion(), 464, 71);
		spHook.submit();
		// In the closed state the hook stays hidden; butterflyFull attaches it once both halves
		// are in.
		if (StateLocationHelper.SECOND_FLOOR.BUTTERFLY_CLEAR && !StateLocationHelper.SECOND_FLOOR.GET_HOOK) {
			attachChild(spHook);
			registerTouchArea(touchEventHook);
		}
		
		unloadSpriteBatchList.add(spHook);
		unloadSpriteBatchList.add(spButterflyRight);
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spButterflyLeft);
	}
	
	private static final float ANIMATION_FADE_IN_BUTTERFLY_FULL_TIME = 1f;
	
	/**
	 * Called from either half's handler. The background swap is nested in the right-half branch,
	 * so it runs only when the right half is attached. clearTouchAreas removes the half zones
	 * before the hook zone is registered, so only the hook stays tappable.
	 */
	private void butterflyFull() {
		if (spButterflyLeft != null && spButterflyLeft.hasParent()) spButterflyLeft.detachSelf();
		if (spButterflyRight != null && spButterflyRight.hasParent()) {
			spButterflyRight.detachSelf();
			// The old background is released before it is replaced, because the field is about to
			// point at the new batch; the new one is added to the unload list.
			spBackground.detachSelf();
			spBackground.getTexture().unload();
			spBackground.dispose();
			textureBackground = new EasyTexture("scenes/second_floor/butterfly_open.jpg");
			textureBackground.load();
			spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
			spBackground.easyDraw(textureBackground.getTextureRegion());
			spBackground.submit();
			attachChild(spBackground);	
			unloadSpriteBatchList.add(spBackground);
		}
		
		// Setting this makes later loads start from the open background with the hook visible,
		// unless GET_HOOK is already set.
		StateLocationHelper.SECOND_FLOOR.BUTTERFLY_CLEAR = true;		
		clearTouchAreas();
		attachChild(spHook);
		registerTouchArea(touchEventHook);		
	}
}
