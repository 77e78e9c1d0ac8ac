/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture.region;

/** A region cut into tiles; getWidth/getHeight/getTextureX/getTextureY describe the current tile. */
public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
    int getCurrentTileIndex();
    void setCurrentTileIndex(int pCurrentTileIndex);
    ITextureRegion getTextureRegion(int pTileIndex);
}
