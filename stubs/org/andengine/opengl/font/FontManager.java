/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.font;

import java.util.ArrayList;
import java.util.List;

/** Tracks which fonts are currently loaded. */
public class FontManager {
    private final List<IFont> mLoadedFonts = new ArrayList<>();

    public FontManager() { }

    public synchronized boolean loadFont(final IFont pFont) {
        if (this.mLoadedFonts.contains(pFont)) return false;
        this.mLoadedFonts.add(pFont);
        return true;
    }

    public synchronized boolean unloadFont(final IFont pFont) { return this.mLoadedFonts.remove(pFont); }

    public synchronized boolean isFontLoaded(final IFont pFont) { return this.mLoadedFonts.contains(pFont); }

    public synchronized int getLoadedFontCount() { return this.mLoadedFonts.size(); }
}
