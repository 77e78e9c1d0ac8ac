/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.texturepack;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

/** One <textureregion> of a pack. */
public class TexturePackTextureRegion extends TextureRegion {
    private final int mID;
    private final String mSource;
    private final boolean mTrimmed;

    public TexturePackTextureRegion(final ITexture pTexture, final int pX, final int pY, final int pWidth, final int pHeight,
            final int pID, final String pSource, final boolean pRotated, final boolean pTrimmed) {
        super(pTexture, pX, pY, pWidth, pHeight, pRotated);
        this.mID = pID;
        this.mSource = pSource;
        // Only the trimmed flag is kept; AndEngine's region also stores the untrimmed source
        // offsets and size.
        this.mTrimmed = pTrimmed;
    }

    public int getID() { return this.mID; }
    public String getSource() { return this.mSource; }
    public boolean isTrimmed() { return this.mTrimmed; }
}
