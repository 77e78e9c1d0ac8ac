/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Tiles are numbered row by row: index = row * columns + column. */
public class TiledTextureRegion implements ITiledTextureRegion {
    private final ITexture mTexture;
    private final ITextureRegion[] mTiles;
    private int mCurrentTileIndex;

    public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTiles) {
        if (pTiles.length == 0) throw new IllegalArgumentException("A tiled region needs at least one tile.");
        this.mTexture = pTexture;
        this.mTiles = pTiles;
    }

    /** Cuts the w x h area at (x, y) into columns x rows tiles of (w / columns) x (h / rows). */
    public static TiledTextureRegion create(final ITexture pTexture, final int pTextureX, final int pTextureY, final int pTextureWidth, final int pTextureHeight, final int pTileColumns, final int pTileRows, final boolean pRotated) {
        if (pTileColumns <= 0 || pTileRows <= 0) throw new IllegalArgumentException("Illegal tile grid: " + pTileColumns + "x" + pTileRows);
        final float tileWidth = (float) pTextureWidth / pTileColumns;
        final float tileHeight = (float) pTextureHeight / pTileRows;
        final ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
        for (int row = 0; row < pTileRows; row++) {
            for (int column = 0; column < pTileColumns; column++) {
                tiles[row * pTileColumns + column] = new TextureRegion(pTexture,
                        pTextureX + column * tileWidth, pTextureY + row * tileHeight, tileWidth, tileHeight, pRotated);
            }
        }
        return new TiledTextureRegion(pTexture, tiles);
    }

    @Override public int getTileCount() { return this.mTiles.length; }
    @Override public int getCurrentTileIndex() { return this.mCurrentTileIndex; }

    @Override
    public void setCurrentTileIndex(final int pCurrentTileIndex) {
        if (pCurrentTileIndex < 0 || pCurrentTileIndex >= this.mTiles.length) {
            throw new IndexOutOfBoundsException("Tile " + pCurrentTileIndex + " of " + this.mTiles.length);
        }
        this.mCurrentTileIndex = pCurrentTileIndex;
    }

    @Override public ITextureRegion getTextureRegion(final int pTileIndex) { return this.mTiles[pTileIndex]; }

    @Override public float getTextureX() { return this.mTiles[this.mCurrentTileIndex].getTextureX(); }
    @Override public float getTextureY() { return this.mTiles[this.mCurrentTileIndex].getTextureY(); }
    @Override public float getWidth() { return this.mTiles[this.mCurrentTileIndex].getWidth(); }
    @Override public float getHeight() { return this.mTiles[this.mCurrentTileIndex].getHeight(); }
    @Override public ITexture getTexture() { return this.mTexture; }
}
