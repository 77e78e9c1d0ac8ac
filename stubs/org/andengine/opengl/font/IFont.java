/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public interface IFont {
    void load();
    void unload();
    boolean isLoaded();
    ITexture getTexture();
    /** Height of one line of text, in pixels. */
    float getLineHeight();
    /** Width of a single line of text, in pixels. */
    float measureText(String pText);
}
