/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
    private static String sAssetBasePath = "";

    private SoundFactory() { }

    /**
     * AndEngine throws IllegalStateException unless the path is empty or ends with '/'; this stub
     * accepts any string.
     */
    public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    /** Checks that {@code <basePath><path>} exists in the assets (IOException if not); nothing is decoded. */
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close(); // only the existence of the asset is checked
        final Sound sound = new Sound(pSoundManager, path);
        pSoundManager.add(sound);
        return sound;
    }
}
