/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
    private static String sAssetBasePath = "";

    /**
     * Accepts any string, unlike AndEngine, which throws IllegalStateException unless the path is
     * empty or ends with '/'; no separator is added before the asset path.
     */
    public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    /**
     * Reads the size of the image at {@code <basePath><path>} in the assets and returns a region of that size at (x, y).
     * @throws IllegalArgumentException if the asset is missing.
     */
    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
        final AssetSource source = AssetSource.create(pContext.getAssets(), sAssetBasePath + pAssetPath);
        return createFromSource(pBitmapTextureAtlas, source, pTextureX, pTextureY);
    }

    public static TextureRegion createFromSource(final BitmapTextureAtlas pBitmapTextureAtlas, final IBitmapTextureAtlasSource pSource, final int pTextureX, final int pTextureY) {
        pBitmapTextureAtlas.addTextureAtlasSource(pSource, pTextureX, pTextureY);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, pSource.getTextureWidth(), pSource.getTextureHeight());
    }

    /** An image asset whose size was read from its header. */
    private static final class AssetSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {
        private final AssetManager mAssetManager;
        private final String mPath;

        private AssetSource(final AssetManager pAssetManager, final String pPath, final int pX, final int pY, final int pWidth, final int pHeight) {
            super(pX, pY, pWidth, pHeight);
            this.mAssetManager = pAssetManager;
            this.mPath = pPath;
        }

        static AssetSource create(final AssetManager pAssetManager, final String pPath) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = pAssetManager.open(pPath)) {
                BitmapFactory.decodeStream(in, null, options);
            } catch (final IOException e) {
                throw new IllegalArgumentException("Failed loading image asset: " + pPath, e);
            }
            return new AssetSource(pAssetManager, pPath, 0, 0, options.outWidth, options.outHeight);
        }

        @Override
        public AssetSource deepCopy() {
            return new AssetSource(this.mAssetManager, this.mPath, this.mTextureX, this.mTextureY, this.mTextureWidth, this.mTextureHeight);
        }

        @Override
        public Bitmap onLoadBitmap(final Bitmap.Config pBitmapConfig) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = pBitmapConfig;
            try (InputStream in = this.mAssetManager.open(this.mPath)) {
                return BitmapFactory.decodeStream(in, null, options);
            } catch (final IOException e) {
                return null;
            }
        }

        @Override
        public String toString() { return "AssetSource(" + this.mPath + ")"; }
    }
}
