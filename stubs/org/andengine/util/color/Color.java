/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.color;

/** An RGBA colour with components in [0,1]; alpha is 1 when not given. The constants are never changed. */
public class Color {
    public static final Color BLACK = new Color(0, 0, 0);
    public static final Color RED = new Color(1, 0, 0);
    public static final Color GREEN = new Color(0, 1, 0);
    /** A fully transparent colour packed as ARGB. */
    public static final int TRANSPARENT_ARGB_PACKED_INT = 0x00000000;

    private final float mRed, mGreen, mBlue, mAlpha;

    public Color(float pRed, float pGreen, float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
        this.mAlpha = 1;
    }

    public float getRed() { return this.mRed; }

    public float getGreen() { return this.mGreen; }

    public float getBlue() { return this.mBlue; }

    public float getAlpha() { return this.mAlpha; }
}
