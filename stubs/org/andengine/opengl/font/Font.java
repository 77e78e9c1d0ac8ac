/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

/** Measures text with an android.graphics.Paint; renders no glyphs. */
public class Font implements IFont {
    private final FontManager mFontManager;
    private final ITexture mTexture;
    private final Paint mPaint;
    private final float mSize;
    private final int mColor;
    private boolean mLoaded;

    /** @param pColor an android.graphics.Color packed ARGB int. */
    public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
        this.mFontManager = pFontManager;
        this.mTexture = pTexture;
        this.mSize = pSize;
        this.mColor = pColor;
        this.mPaint = new Paint();
        this.mPaint.setTypeface(pTypeface);
        this.mPaint.setTextSize(pSize);
        this.mPaint.setAntiAlias(pAntiAlias);
        this.mPaint.setColor(pColor);
    }

    @Override
    public void load() {
        // Only the flag and the manager change here; the texture is not loaded, unlike AndEngine's
        // Font, which also loads its texture.
        this.mLoaded = true;
        if (this.mFontManager != null) this.mFontManager.loadFont(this);
    }

    @Override
    public void unload() {
        this.mLoaded = false;
        if (this.mFontManager != null) this.mFontManager.unloadFont(this);
    }

    @Override public boolean isLoaded() { return this.mLoaded; }
    @Override public ITexture getTexture() { return this.mTexture; }
    public Paint getPaint() { return this.mPaint; }
    public float getSize() { return this.mSize; }
    public int getColor() { return this.mColor; }

    /** Without real font metrics (Robolectric's legacy graphics) the Paint reports no line spacing. */
    private boolean hasFontMetrics() { return this.mPaint.getFontSpacing() > 0; }

    @Override
    public float getLineHeight() {
        return this.hasFontMetrics() ? this.mPaint.getFontSpacing() : this.mSize;
    }

    /** Paint's measurement; without font metrics, an estimate of 0.55 x size per character. */
    @Override
    public float measureText(final String pText) {
        return this.hasFontMetrics() ? this.mPaint.measureText(pText) : pText.length() * this.mSize * 0.55f;
    }
}
