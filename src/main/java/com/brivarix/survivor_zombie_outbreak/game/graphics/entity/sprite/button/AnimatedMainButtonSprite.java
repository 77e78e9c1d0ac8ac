/*
 * A tiled sprite that works as a button by turning raw touch events into press, leave and release
 * hooks. onAreaTouched sorts each event and calls onActionDown, onActionOutside or onActionUp.
 * Each hook sets exactly one action flag true, fires the empty sound hooks that subclasses
 * override, and tracks whether a touch is now held. A release counts only if the same gesture
 * pressed inside and did not leave.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.AnimatedSprite;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class AnimatedMainButtonSprite extends AnimatedSprite {
	
	/* mechanism for create onAction event when button touched and released on button (press + release) */
	protected boolean isActionDown;
	protected boolean isActionOutside;
	protected boolean isActionUp = true;
	/**
	 * Set by a press inside and cleared the first time the touch leaves, so a leave is reported
	 * once per gesture.
	 */
	protected boolean isUsedFirst;

	/* additional command to know touchEvent now status */
	protected boolean isTouchActionNow = false;

	public AnimatedMainButtonSprite(float pX, float pY, float width, float height, ITiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, width, height, pTiledTextureRegion);
    }

    public AnimatedMainButtonSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
        super(pX, pY, pTiledTextureRegion);
    }
    // overriding method used in extends classes
    protected void onSoundDown() {};
    protected void onSoundUp() {};
	
	protected void onActionDown() {
		onSoundDown();
        isTouchActionNow = true;
		isActionDown = true;
		isActionUp = false;
		isActionOutside = false;
    }

	protected void onActionOutside() {
        isTouchActionNow = false;
		isActionDown = false;
		isActionUp = false;
		isActionOutside = true;
    }

    protected void onActionUp() {
		onSoundUp();
        isTouchActionNow = false;
		isActionDown = false;
		isActionUp = true;
		isActionOutside = false;
    }
    
	/**
	 * One-unit margin: with height 50, local Y must lie in [1, 49].
	 */
	protected boolean isActionOutside(float X, float Y) {
        return X < 1 || X > getWidth() - 1 || Y < 1 || Y > getHeight() - 1;
    }

    /**
     * return true if touch in this button
     * @return boolean
     */
    public boolean isTouchActionNow() {
        return isTouchActionNow;
    }

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		final boolean isActionOutside = isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.isActionDown() && !isActionOutside) {
			isUsedFirst = true;
			onActionDown();
		} else if (isActionOutside && isUsedFirst) {
			isUsedFirst = false;
			onActionOutside();
		} else if (pSceneTouchEvent.isActionUp() && !this.isActionOutside && isActionDown && isUsedFirst) {
			onActionUp();
		} else
			return false;
		return true;
	}
}
