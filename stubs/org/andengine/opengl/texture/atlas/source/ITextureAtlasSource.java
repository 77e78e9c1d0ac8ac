/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture.atlas.source;

public interface ITextureAtlasSource {
    void setTextureX(int pTextureX);
    void setTextureY(int pTextureY);
    int getTextureWidth();
    int getTextureHeight();
    ITextureAtlasSource deepCopy();
}
