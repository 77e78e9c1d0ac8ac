/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture;

import java.util.ArrayList;
import java.util.List;

/** Tracks which textures are currently loaded. */
public class TextureManager {
    private final List<ITexture> mLoadedTextures = new ArrayList<>();

    public TextureManager() { }

    /** @return true if the texture was not loaded before. */
    public synchronized boolean loadTexture(final ITexture pTexture) {
        if (this.mLoadedTextures.contains(pTexture)) return false;
        this.mLoadedTextures.add(pTexture);
        return true;
    }

    /** @return true if the texture was loaded. */
    public synchronized boolean unloadTexture(final ITexture pTexture) {
        return this.mLoadedTextures.remove(pTexture);
    }

    public synchronized boolean isTextureLoaded(final ITexture pTexture) { return this.mLoadedTextures.contains(pTexture); }

    public synchronized int getLoadedTextureCount() { return this.mLoadedTextures.size(); }
}
