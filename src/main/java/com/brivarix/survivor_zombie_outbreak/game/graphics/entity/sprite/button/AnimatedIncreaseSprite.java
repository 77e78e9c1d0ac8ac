/*
 * A tiled button that grows slightly when pressed and shrinks back when the touch is released or
 * leaves. By default it plays the menu click sound on every valid release. Each hook changes the
 * scale first, then calls the base hook to update the touch flags. setAllowAnimation(false) turns
 * off only the scaling.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AnimatedIncreaseSprite extends AnimatedMainButtonSprite {

	public static final float STANDARD_MAX_SCALE = 1.1f;
	public static final float SCALE_DURATION = 0.07f;
	protected float maxScale = STANDARD_MAX_SCALE;
	private float standardScale = 1f;
	private boolean isAllowAnimation = true;
	
	public AnimatedIncreaseSprite(float pX, float pY, float width, float height, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, width, height, pTiledTextureRegion);
	}

	public AnimatedIncreaseSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
	}
	
	protected void onButtonPress() {
		MainStateAudio.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
	}
	
	public void returnToStartScale() {
		setScale(standardScale);
	}
	
	public boolean isAllowAnimation() {
		return isAllowAnimation;
	}
	
	public void setAllowAnimation(boolean pAllowAnimation) {
		isAllowAnimation = pAllowAnimation;
	}
	
	@Override
	protected void onActionDown() {
		if (isAllowAnimation) {
			// Grows from standardScale to standardScale * maxScale, 1 to 1.1 by default, over 0.07
			// seconds.
			registerEntityModifier(new ScaleModifier(SCALE_DURATION, standardScale, standardScale * maxScale));
		}
		super.onActionDown();
	}
	
	@Override
	protected void onActionOutside() {
		if (isAllowAnimation) {
			// Starts from the current scale, which may be mid-growth, and clears the growing
			// modifier first so the two do not run at once.
			final float scale = getScaleX();
			clearEntityModifiers();
			registerEntityModifier(new ScaleModifier(SCALE_DURATION, scale, standardScale));
		}
		super.onActionOutside();
	}
	
	@Override
    protected void onActionUp() {
		if (isAllowAnimation) {
			final float scale = getScaleX();
			clearEntityModifiers();
			registerEntityModifier(new ScaleModifier(SCALE_DURATION, scale, standardScale));
		}
		// Runs before the base hook resets the flags; subclasses override onButtonPress for their
		// action.
		onButtonPress();
		super.onActionUp();
	}

	@Override
	public void setScale(float pScale) {
		super.setScale(pScale);
	}
}
