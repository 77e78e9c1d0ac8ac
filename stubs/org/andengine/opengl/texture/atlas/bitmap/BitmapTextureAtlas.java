/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** An atlas of a fixed size that records the sources placed on it. */
public class BitmapTextureAtlas extends Texture {
    private final int mWidth;
    private final int mHeight;
    private final List<IBitmapTextureAtlasSource> mSources = new ArrayList<>();

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
        this(pTextureManager, pWidth, pHeight, TextureOptions.DEFAULT);
    }

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight, final TextureOptions pTextureOptions) throws IllegalArgumentException {
        super(pTextureManager, pTextureOptions);
        if (pWidth <= 0 || pHeight <= 0) throw new IllegalArgumentException("Illegal atlas size: " + pWidth + "x" + pHeight);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override public int getWidth() { return this.mWidth; }
    @Override public int getHeight() { return this.mHeight; }

    /** Places the source at (x, y); throws IllegalArgumentException if it does not fit. */
    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) throws IllegalArgumentException {
        this.checkTextureAtlasSourcePosition(pSource.getTextureWidth(), pSource.getTextureHeight(), pTextureX, pTextureY);
        pSource.setTextureX(pTextureX);
        pSource.setTextureY(pTextureY);
        // Only recorded: loading this atlas never decodes or uploads its sources, whereas
        // AndEngine calls each source's onLoadBitmap and writes the bitmap into the GL texture.
        this.mSources.add(pSource);
    }

    public List<IBitmapTextureAtlasSource> getTextureAtlasSources() { return this.mSources; }

    void checkTextureAtlasSourcePosition(final int pWidth, final int pHeight, final int pTextureX, final int pTextureY) {
        if (pTextureX < 0 || pTextureY < 0 || pWidth < 0 || pHeight < 0
                || pTextureX + pWidth > this.mWidth || pTextureY + pHeight > this.mHeight) {
            throw new IllegalArgumentException("Source " + pWidth + "x" + pHeight + " at (" + pTextureX + "," + pTextureY
                    + ") does not fit the " + this.mWidth + "x" + this.mHeight + " atlas");
        }
    }
}
