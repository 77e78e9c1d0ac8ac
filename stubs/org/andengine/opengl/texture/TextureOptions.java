/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture;

/** Filtering options; only remembered, never applied. */
public class TextureOptions {
    public static final TextureOptions NEAREST = new TextureOptions("NEAREST", false, false);
    public static final TextureOptions BILINEAR = new TextureOptions("BILINEAR", true, false);
    public static final TextureOptions NEAREST_PREMULTIPLYALPHA = new TextureOptions("NEAREST_PREMULTIPLYALPHA", false, true);
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA", true, true);
    public static final TextureOptions DEFAULT = NEAREST;

    private final String mName;
    private final boolean mBilinear;
    private final boolean mPreMultiplyAlpha;

    /**
     * Private, so only these four constants exist; AndEngine's constructor is public and takes GL
     * filter and wrap settings.
     */
    private TextureOptions(final String pName, final boolean pBilinear, final boolean pPreMultiplyAlpha) {
        this.mName = pName;
        this.mBilinear = pBilinear;
        this.mPreMultiplyAlpha = pPreMultiplyAlpha;
    }

    public boolean isBilinear() { return this.mBilinear; }
    public boolean isPreMultiplyAlpha() { return this.mPreMultiplyAlpha; }
    @Override public String toString() { return this.mName; }
}
