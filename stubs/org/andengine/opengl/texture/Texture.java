/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture;

/** Keeps a loaded flag and tells its TextureManager; no GL texture exists. */
public abstract class Texture implements ITexture {
    protected final TextureManager mTextureManager;
    protected final TextureOptions mTextureOptions;
    protected boolean mLoadedToHardware;

    public Texture(final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
        this.mTextureManager = pTextureManager;
        this.mTextureOptions = pTextureOptions != null ? pTextureOptions : TextureOptions.DEFAULT;
    }

    public TextureOptions getTextureOptions() { return this.mTextureOptions; }
    @Override public boolean isLoadedToHardware() { return this.mLoadedToHardware; }

    @Override
    public void load() {
        // Set at once here; AndEngine sets it only after the GL upload.
        this.mLoadedToHardware = true;
        if (this.mTextureManager != null) this.mTextureManager.loadTexture(this);
    }

    @Override
    public void unload() {
        this.mLoadedToHardware = false;
        if (this.mTextureManager != null) this.mTextureManager.unloadTexture(this);
    }
}
