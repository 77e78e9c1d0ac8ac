package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite;

import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.SpriteBatch;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * For use only one scope at current time 
 * @see com.brivarix.survivor_zombie_outbreak.game.graphics.texture.SpriteBatch
 */
public class EasySpriteBatch extends SpriteBatch {
	
	/**
	 * Remembers the last region and position drawn so setAlpha can redraw it; stays null until an
	 * easyDraw call is made.
	 */
	private ITextureRegion preRegion;
	private float preX, preY;
	
	public EasySpriteBatch(ITexture pTexture, int pCapacity) {
		super(pTexture, pCapacity);
	}
	/**
	 * Easy draw 0,0 ITextureRegion.getWidth(),ITextureRegion.getHeight() 1,1,1,1
	 * @param textureRegion
	 */
	public void easyDraw(ITextureRegion textureRegion) {
		preX = 0;
		preY = 0;
		preRegion = textureRegion;
		super.draw(textureRegion, 0.0f, 0.0f, textureRegion.getWidth(), textureRegion.getHeight(), 1, 1, 1, 1);
	}
	/**
	 * Easy draw in pX,pY coordinates
	 * @param textureRegion
	 */
	public void easyDraw(ITextureRegion textureRegion, float pX, float pY) {
		preX = pX;
		preY = pY;
		preRegion = textureRegion;
		super.draw(textureRegion, pX, pY, textureRegion.getWidth(), textureRegion.getHeight(), 1, 1, 1, 1);
	}
	/**
	 * Easy draw in pX,pY coordinates with pTransparent
	 * @param textureRegion
	 * @param pTransparent float
	 */
	public void easyDraw(ITextureRegion textureRegion, float pX, float pY, float pTransparent) {
		preX = pX;
		preY = pY;
		preRegion = textureRegion;
		super.draw(textureRegion, pX, pY, textureRegion.getWidth(), textureRegion.getHeight(), 1, 1, 1, pTransparent);
	}
	public float getPreX() {
		return preX;
	}
	public float getPreY() {
		return preY;
	}
	public ITextureRegion getPreRegion() {
		return preRegion;
	}
	/**
	 * Draw work only with one alpha 
	 */
	@Override
	public void setAlpha(float pAlpha) {
		// Redraws only when the alpha actually changes and a region has been drawn before.
		if(getAlpha() != pAlpha && preRegion != null) {
			easyDraw(preRegion, preX, preY, pAlpha);	// redraw the last region with the new alpha
			submit();
		}
		// The base alpha is set after the redraw, so getAlpha still returns the old value while
		// the redraw happens.
		super.setAlpha(pAlpha);
	}
}
