/*
 * Turns a single texture region into a one-tile tiled region so that it can serve as an
 * AnimatedIncreaseSprite button, with an empty press hook.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * One-image AnimatedIncreaseSprite: grows while pressed. Its callers play their own click sound.
 */
public class IncreaseSprite extends AnimatedIncreaseSprite {

	public IncreaseSprite(float pX, float pY, float width, float height, ITextureRegion pTextureRegion) {
		super(pX, pY, width, height, MainButtonSprite.asSingleTile(pTextureRegion));
	}

	public IncreaseSprite(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, MainButtonSprite.asSingleTile(pTextureRegion));
	}

	/**
	 * Does nothing, so a press has no effect unless a subclass overrides this again.
	 */
	@Override
	protected void onButtonPress() {
	}
}
