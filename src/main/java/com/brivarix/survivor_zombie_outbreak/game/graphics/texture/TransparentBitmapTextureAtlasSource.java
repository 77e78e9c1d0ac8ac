/*
 * Supplies an atlas source whose bitmap is a width-by-height block of fully transparent pixels.
 * EasyTexture uses it to cover a whole atlas before the asset is drawn over it.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

import android.graphics.Bitmap;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;
import org.andengine.util.color.Color;

public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {

	//--Variables------------------------------------------------------------------
	private final int mWidth;
	private final int mHeight;
	//--Constructor----------------------------------------------------------------
	public TransparentBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
		this(0, 0, pWidth, pHeight);
	}

	public TransparentBitmapTextureAtlasSource(final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		super(pTexturePositionX, pTexturePositionY, pWidth, pHeight);

		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	//--Methods--------------------------------------------------------------------
	@Override
	public TransparentBitmapTextureAtlasSource deepCopy() {
		// The copy keeps both the texture position and the size, so it yields the same block at
		// the same place.
		return new TransparentBitmapTextureAtlasSource(this.mTextureX, this.mTextureY, this.mWidth, this.mHeight);
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.mWidth + " x " + this.mHeight + ")";
	}

	@Override
	public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
		final int width = this.mWidth;
		final int height = this.mHeight;

		// One packed ARGB int per pixel; a 1024 by 512 atlas needs 524288 of them, about 2 MB.
		final int[] colors = new int[width * height];

		// Row-major fill where pixel x,y is at index width*y+x; for example, x 3, y 2 at width
		// 1024 is index 2051.
		for (int y = 0; y < height; y++) for (int x = 0; x < width; x++)
			colors[width * y + x] = Color.TRANSPARENT_ARGB_PACKED_INT;

		// The requested config sets the pixel format of the new bitmap.
		return Bitmap.createBitmap(colors, width, height, pBitmapConfig);
	}
}
