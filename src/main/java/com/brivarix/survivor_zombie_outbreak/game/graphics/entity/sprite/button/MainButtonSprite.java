package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * One-image button: the press state machine of AnimatedMainButtonSprite on a single tile, with
 * onButtonPress() called on a completed press (a release inside after a press inside).
 */
public class MainButtonSprite extends AnimatedMainButtonSprite {

	public MainButtonSprite(float pX, float pY, float width, float height, ITextureRegion pTextureRegion) {
		super(pX, pY, width, height, asSingleTile(pTextureRegion));
	}

	public MainButtonSprite(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, asSingleTile(pTextureRegion));
	}

	/**
	 * Same texture and rectangle as one column and one row. The float coordinates are cut to int.
	 */
	static ITiledTextureRegion asSingleTile(ITextureRegion pTextureRegion) {
		return TiledTextureRegion.create(pTextureRegion.getTexture(), (int) pTextureRegion.getTextureX(),
				(int) pTextureRegion.getTextureY(), (int) pTextureRegion.getWidth(), (int) pTextureRegion.getHeight(), 1, 1, false);
	}

	/**
	 * Does nothing by default. It is called only for a release that completes a press.
	 */
	protected void onButtonPress() {
	}

	@Override
	protected void onActionUp() {
		// Runs before the state is reset, so subclasses still see the press in progress.
		onButtonPress();
		super.onActionUp();
	}
}
