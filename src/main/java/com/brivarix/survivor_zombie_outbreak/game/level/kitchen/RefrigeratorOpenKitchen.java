/*
 * Shows the opened refrigerator, where a screwdriver is used to break it open and a hammer is then
 * picked up. onLoad builds layers from the shared kitchen flags: the background always, the
 * screwdriver batch only while REFRIGERATOR_DESTR is false, and the broken and hammer layers
 * attached only once that flag is set. One touch area drives both steps.
 * loadAndShowScrewdriverAnimation plays the striking motion and swaps in the broken layers on the
 * last strike, and the hammer can be taken only after the screwdriver sprite has left the scene.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kitchen;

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
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class RefrigeratorOpenKitchen extends AbstractGameLocation {
	//Background
	private EasyTexture textureBackground, textureDestr, 
    textureHammer, textureScrewdriver;
	private EasySpriteBatch spBackground, spDestr, spHammer,spScrewdriver;
	/**
	 * Counts finished strikes in the screwdriver animation. It is reset to 0 at the start and
	 * compared with 2 to find the third strike.
	 */
	private int strikeCount;	
	/**
	 * One strike is an up leg of UP_ANIMATION_TIME followed by a down leg of DOWN_ANIMATION_TIME,
	 * repeated LOOP_COUNT_ANIMATION times, so the whole animation takes 3 × 0.9 = 2.7 seconds.
	 */
	private static final float DOWN_ANIMATION_TIME = 0.6f;
	private static final float UP_ANIMATION_TIME = 0.3f;
	private static final int LOOP_COUNT_ANIMATION = 3;
	
	public RefrigeratorOpenKitchen(Camera pCamera) {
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
		
		textureBackground = new EasyTexture("scenes/kitchen/refrigerator_open.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
        attachChild(spBackground);
        
        if (!StateLocationHelper.KITCHEN.REFRIGERATOR_DESTR) {
        	 textureScrewdriver = new EasyTexture("scenes/kitchen/things/refrigerator_screwdriver.png", 256, 256);
             textureScrewdriver.load();
             spScrewdriver = new EasySpriteBatch(textureScrewdriver.getTextureRegion().getTexture(), 1);
             spScrewdriver.easyDraw(textureScrewdriver.getTextureRegion());
             spScrewdriver.submit();
        }
        
        
        // The broken layer is always loaded, even before it is shown, because the animation
        // attaches it mid-run without loading anything.
        textureDestr = new EasyTexture("scenes/kitchen/things/refrigerator_destroy.png", 512, 256);
        textureDestr.load();
        spDestr = new EasySpriteBatch(textureDestr.getTextureRegion().getTexture(), 1);
        spDestr.easyDraw(textureDestr.getTextureRegion(), 357, 0);
        spDestr.submit();
        if (StateLocationHelper.KITCHEN.REFRIGERATOR_DESTR) attachChild(spDestr);
        
        if (!StateLocationHelper.KITCHEN.GET_HAMMER) {
        	 textureHammer = new EasyTexture("scenes/kitchen/things/refrigerator_hammer.png", 512, 256);
             textureHammer.load();
             spHammer = new EasySpriteBatch(textureHammer.getTextureRegion().getTexture(), 1);
             spHammer.easyDraw(textureHammer.getTextureRegion(), 365, 11);
             spHammer.submit();
             // While the refrigerator is still whole, the hammer batch is built but left detached;
             // the third strike of the animation attaches it.
             if (StateLocationHelper.KITCHEN.REFRIGERATOR_DESTR) attachChild(spHammer);
        }
		
        EasyTouchShape touchEvent = new EasyTouchShape(366, 4, 300, 145) {
			
        	@Override
			protected void onButtonPress() {
				// In the first stage only an active toolbar item of type screwdriver has an
				// effect. Any other item, or no item at all, leaves everything unchanged.
				if (!StateLocationHelper.KITCHEN.REFRIGERATOR_DESTR) {
					ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
					if (toolbarItem != null) {
						if (toolbarItem.item.type == "screwdriver") {
							locationManager.onThrownItem(ItemHelper.getItem("screwdriver"));
							// The flag is set before the animation starts, so a tap during the
							// animation already goes to the hammer branch.
							StateLocationHelper.KITCHEN.REFRIGERATOR_DESTR = true;
							loadAndShowScrewdriverAnimation();
						}
					}
				} 	else {
					if (!StateLocationHelper.KITCHEN.GET_HAMMER) {
						// The hammer is handed over only when the screwdriver sprite is not in the
						// scene. Either it was never built because the refrigerator was already
						// broken at load, or the animation has finished and detached it. Taps
						// while the animation runs do nothing.
						if ((spScrewdriver != null && !spScrewdriver.hasParent()) || spScrewdriver == null) {
							StateLocationHelper.KITCHEN.GET_HAMMER = true;
							locationManager.onPickUpThings(ItemHelper.getItem("hummer"));
							RefrigeratorOpenKitchen.this.detachChild(spHammer);
						}
					}
				}
			}
		};
        registerTouchArea(touchEvent);
		
        unloadSpriteBatchList.add(spScrewdriver);
        unloadSpriteBatchList.add(spHammer);
        unloadSpriteBatchList.add(spDestr);
		unloadSpriteBatchList.add(spBackground);
	}
	
	private void loadAndShowScrewdriverAnimation() {
		strikeCount = 0;
		spScrewdriver.setPosition(509, 82);
		attachChild(spScrewdriver);
		// Moves from (509, 82) to (442, 28) with a cubic ease-in. Each time this leg finishes, the
		// ice sound plays.
		MoveModifier moveModifierUp = new MoveModifier(UP_ANIMATION_TIME, spScrewdriver.getX(), spScrewdriver.getX() - 67, spScrewdriver.getY(), spScrewdriver.getY() - 54, EaseCubicIn.getInstance()) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				MainStateAudio.getSoundPacker().play(SoundManagerPack.ICE_BREAK);
				// strikeCount reads 0, then 1, then 2 on the three finishes, so only the third
				// strike swaps layers. The screwdriver is detached and re-attached after the
				// broken and hammer layers so it stays drawn on top of them.
				if (strikeCount == 2) {
					detachChild(spScrewdriver);
					attachChild(spDestr);
					attachChild(spHammer);
					attachChild(spScrewdriver);					
				} else {
					strikeCount++;
				}
				super.onModifierFinished(pItem);
			}
		};
		
		MoveModifier moveModifierDown = new MoveModifier(DOWN_ANIMATION_TIME, spScrewdriver.getX() - 67, spScrewdriver.getX(), spScrewdriver.getY() - 54, spScrewdriver.getY(), EaseSineInOut.getInstance());
		
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(moveModifierUp, moveModifierDown);
		// When all loops end, the screwdriver is detached, which is exactly what the hammer tap
		// checks for.
		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(sequenceEntityModifier, LOOP_COUNT_ANIMATION){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				detachChild(spScrewdriver);
				super.onModifierFinished(pItem);
			}
		};
		spScrewdriver.registerEntityModifier(loopEntityModifier);
		
		
	}
	
	

}
