/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** A rectangle on a texture. */
public class TextureRegion implements ITextureRegion {
    protected final ITexture mTexture;
    protected final float mTextureX;
    protected final float mTextureY;
    protected final float mWidth;
    protected final float mHeight;
    protected final boolean mRotated;

    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
        this(pTexture, pTextureX, pTextureY, pWidth, pHeight, false);
    }

    /**
     * Keeps pixel coordinates only; AndEngine's region also derives UV coordinates from the
     * texture's size, which this stub never computes.
     */
    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight, final boolean pRotated) {
        this.mTexture = pTexture;
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mRotated = pRotated;
    }

    @Override public float getTextureX() { return this.mTextureX; }
    @Override public float getTextureY() { return this.mTextureY; }
    @Override public float getWidth() { return this.mWidth; }
    @Override public float getHeight() { return this.mHeight; }
    @Override public ITexture getTexture() { return this.mTexture; }
    public boolean isRotated() { return this.mRotated; }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "(" + this.mTextureX + "," + this.mTextureY + " " + this.mWidth + "x" + this.mHeight + ")";
    }
}
