/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource implements ITextureAtlasSource {
    protected int mTextureX;
    protected int mTextureY;
    protected int mTextureWidth;
    protected int mTextureHeight;

    public BaseTextureAtlasSource(final int pTextureX, final int pTextureY, final int pTextureWidth, final int pTextureHeight) {
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mTextureWidth = pTextureWidth;
        this.mTextureHeight = pTextureHeight;
    }

    /**
     * Position can be set but not read back, unlike AndEngine's source, which also has getTextureX
     * and getTextureY.
     */
    @Override public void setTextureX(final int pTextureX) { this.mTextureX = pTextureX; }
    @Override public void setTextureY(final int pTextureY) { this.mTextureY = pTextureY; }
    @Override public int getTextureWidth() { return this.mTextureWidth; }
    @Override public int getTextureHeight() { return this.mTextureHeight; }
}
