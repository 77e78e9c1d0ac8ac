/*
 * Shows a full-screen promotional banner that fades in over one second, sends a tap on its main
 * area to an external store page, and fades out when its close corner is tapped. The fade
 * modifiers act on the scene itself, and the setAlpha override pushes each alpha step down to the
 * children so the banner sprite follows. The isAnimate flag is raised while either fade runs, and
 * onSceneTouchEvent drops every touch during that time. onLoad must run before startAnimation,
 * since it creates the sprite and both modifiers.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerMenu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class BannerScene extends VisibleMonitoringScene {
	
	private Sprite spBanner; 
	
	/**
	 * Seconds each fade lasts, shared by the fade in and the fade out.
	 */
	private static final float ANIMATION_TIME = 1; //1 Sec 
	private AlphaModifier fadeInModifier;
	private AlphaModifier fadeOutModifier;
	
	/**
	 * True from the start of a fade until its modifier finishes; owners read it to decide whether
	 * to forward touches.
	 */
	private boolean isAnimate = false;
	
	public void startAnimation() {
		onAnimationFadeInStart();
	}
	
	protected void onAnimationFadeInStart() {
		isAnimate = true;
		// Starting at zero matches the fade-in's from-value, so the sprite is not drawn opaque
		// before the modifier first updates.
		this.spBanner.setAlpha(0);
        show();
        // Reset lets the same modifier instance run again on every showing; a finished modifier
        // does nothing when registered anew.
        fadeInModifier.reset(); 
        registerEntityModifier(fadeInModifier);
	}
	
	protected void onAnimationFadeInFinish() {
		isAnimate = false;
	}
	
	protected void onAnimationFadeOutStart() {
		isAnimate = true;
		fadeOutModifier.reset(); 
        registerEntityModifier(fadeOutModifier);
	}
	
	protected void onAnimationFadeOutFinish() {
		isAnimate = false;
		hide();
	}
	
	public boolean isAnimate() {
		return isAnimate;
	}
	
	
	@Override
	protected void onLoad() {
		
		fadeInModifier = new AlphaModifier(ANIMATION_TIME, 0, 1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				onAnimationFadeInFinish();
				super.onModifierFinished(pItem);
			}
		};
		
		fadeOutModifier = new AlphaModifier(ANIMATION_TIME, 1, 0) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				onAnimationFadeOutFinish();
				super.onModifierFinished(pItem);
			}
		};
		
		
		ITextureRegion trBanner = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.BANNER_ID);
		this.spBanner = new Sprite(58, 35, trBanner);
		attachChild(this.spBanner);

		EasyTouchShape playTouchEvent = new EasyTouchShape(50, 50, 600, 400) {
			@Override
			protected void onButtonPress() {
				// Opens the store page through an ACTION_VIEW intent, then hides the banner at
				// once through the fade-out finish hook, skipping the fade, so an owner overriding
				// that hook still learns the banner is gone.
				Uri address = Uri.parse("market://details?id=com.example.prison_break");
				Intent openlink = new Intent(Intent.ACTION_VIEW, address);
				ZombieActivity.mainActivity.startActivity(openlink);
				BannerScene.this.onAnimationFadeOutFinish();
				super.onButtonPress();

			}
		};
		registerTouchArea(playTouchEvent);
		
		// The close area spans x 660 to 740, just right of the main area's x 50 to 650, so the two
		// never overlap.
		EasyTouchShape exitTouchEvent = new EasyTouchShape(660, 33, 80, 80) {
			@Override
			protected void onButtonPress() {
				BannerScene.this.onAnimationFadeOutStart();
				super.onButtonPress();
			}
		};
		registerTouchArea(exitTouchEvent);

	}

	@Override
	protected void onUnload() {
		this.spBanner.dispose();
		this.spBanner.detachSelf();
		this.spBanner = null;
		
		this.fadeInModifier = null;
	 	this.fadeOutModifier = null;
	 	
	 	clearTouchAreas();
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}
	
    @Override
    public void setAlpha(float pAlpha) {
    	// Every direct child gets the same alpha; halfway through the one-second fade-in this is
    	// about 0.5 for the banner sprite.
    	for (int i = 0; i < getChildCount(); i++) {
    		getChildByIndex(i).setAlpha(pAlpha);
    	}
    	super.setAlpha(pAlpha);
      
    }
    
    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
    	// Returning false while a fade runs keeps both touch areas from firing mid-animation.
    	if (this.isAnimate) return false;
    	else return super.onSceneTouchEvent(pSceneTouchEvent);
    }

}
