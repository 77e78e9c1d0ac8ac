/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    private MusicFactory() { }

    /**
     * AndEngine throws IllegalStateException unless the path is empty or ends with '/'; this stub
     * accepts any string.
     */
    public static void setAssetBasePath(final String pAssetBasePath) { sAssetBasePath = pAssetBasePath; }

    /** Checks that {@code <basePath><path>} exists in the assets (IOException if not); nothing is decoded. */
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close(); // only the existence of the asset is checked
        final Music music = new Music(pMusicManager, path);
        pMusicManager.add(music);
        return music;
    }
}
