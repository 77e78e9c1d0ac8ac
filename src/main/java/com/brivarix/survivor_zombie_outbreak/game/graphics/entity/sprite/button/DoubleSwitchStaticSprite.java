/*
 * A momentary button with scaling off. It shows tile 1 while pressed and goes back to tile 0 when
 * the touch is released or leaves. Each time, this happens before the parent hook updates the
 * flags and, on release, calls onButtonPress.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class DoubleSwitchStaticSprite extends AnimatedIncreaseSprite {

	public DoubleSwitchStaticSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);	// AnimatedSprite - Animated button
		setAllowAnimation(false);
	}
	
	public DoubleSwitchStaticSprite(float pX, float pY, float width, float height, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, width, height, pTiledTextureRegion);
		setAllowAnimation(false);
	}
	
	@Override
    protected void onActionDown() {
		stopAnimation(1);
		super.onActionDown();
    }
	@Override
    protected void onActionUp() {
		stopAnimation(0);
		super.onActionUp();
    }
    @Override
    protected void onActionOutside() {
    	stopAnimation(0);
    	super.onActionOutside();
    }
}
