/*
 * A black rectangle the size of the camera that flashes over the screen. startAnimation shows it
 * and fades its alpha from 0 to 1 over one second. The fade-in's finish callback starts a
 * one-second fade back to 0, and the fade-out's finish hides it again, two seconds in all. Both
 * modifiers are built once and reused for each flash.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class RectangleBlackScreen extends Rectangle {
	
	private static final float ANIMATION_ALPHA_TIME = 1f;
	
	private AlphaModifier alphaFadeInModifier;
	private AlphaModifier alphaFadeOutModifier;

	public RectangleBlackScreen() {
		super(0f, 0f, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
		setColor(Color.BLACK);
        setVisible(false);
        // While idle it is hidden and skips updates. startAnimation must undo both, because entity
        // modifiers only advance during updates.
        setIgnoreUpdate(true);
		loadModifiers();
	}
	/**
	 * Invoke Animation on Rectangle 
	 * method used simple alphaModifier animation: fade in, then fade out
	 */
	public void startAnimation() {
		// invoke start and fade_in animation
		setVisible(true);
		setIgnoreUpdate(false);
		// Reset rewinds the reused modifier, since a finished modifier does not run again until
		// reset.
		alphaFadeInModifier.reset();
		registerEntityModifier(alphaFadeInModifier);
	}
	/**
	 * Protected method called from alphaModifier animation 
	 */
	protected void animationFadeInEnd() {
		alphaFadeOutModifier.reset();
		registerEntityModifier(alphaFadeOutModifier);
	}
	/**
	 * Protected method called from alphaModifier animation 
	 */
	protected void animationEnd() {
		// unvisible Rectangle 
		setVisible(false);
		setIgnoreUpdate(true);
	}
	// ============================================
	// LOAD ALL ANIMATION
	// ============================================
	private void loadModifiers() {
		alphaFadeInModifier = new AlphaModifier(ANIMATION_ALPHA_TIME, 0, 1) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				animationFadeInEnd();
				super.onModifierFinished(pItem);
			}
		};
		alphaFadeInModifier.setAutoUnregisterWhenFinished(true);
		
		alphaFadeOutModifier = new AlphaModifier(ANIMATION_ALPHA_TIME, 1, 0) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				animationEnd();
				super.onModifierFinished(pItem);
			}
		};
		alphaFadeOutModifier.setAutoUnregisterWhenFinished(true);
	}

}
