/*
 * A two-state switch that flips between tile 0 (on) and tile 1 (off) the moment it is pressed, not
 * on release. Scaling is disabled in both constructors, so pressing only swaps the frame. Release
 * still calls onButtonPress through the parent.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

import org.andengine.opengl.texture.region.ITiledTextureRegion;

public class DoubleSwitchSprite extends AnimatedIncreaseSprite {

	protected static final int BUTTON_ON = 0;
	protected static final int BUTTON_OFF = 1;

	private int nowStatus = BUTTON_ON;

	public DoubleSwitchSprite(float pX, float pY, float width, float height, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, width, height, pTiledTextureRegion);
		setAllowAnimation(false);
	}
	public DoubleSwitchSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion);
		setAllowAnimation(false);
	}
	
	public void setSwitchOn() {
		onActionOn();
	}
	
	public void setSwitchOff() {
		onActionOff();
	}
	
	/**
	 * Sets the starting state and shows its tile. setSwitchOn and setSwitchOff do the same without
	 * a touch.
	 */
	protected void firstButton(int pStatus) {
		nowStatus = pStatus;
		if(nowStatus == BUTTON_ON) {
			onActionOn();
		} else {
			onActionOff();
		}
	}

	protected void onActionOn() {
		stopAnimation(BUTTON_ON);
		nowStatus = BUTTON_ON;
	}

	protected void onActionOff() {
		stopAnimation(BUTTON_OFF);
		nowStatus = BUTTON_OFF;
	}
	
	@Override
    protected void onActionDown() {
		if (nowStatus == BUTTON_ON) {
			onActionOff();
		} else if (nowStatus == BUTTON_OFF) {
			onActionOn();
		}
		super.onActionDown();
    }

}
