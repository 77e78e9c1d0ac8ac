/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
    private static String sAssetBasePath = "";

    private MusicFactory() { }

    /** @param pAssetBasePath must end with '/' or be empty. */
    public static void setAssetBasePath(final String pAssetBasePath) {
        if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
            sAssetBasePath = pAssetBasePath;
        } else {
            throw new IllegalStateException("pAssetBasePath must end with '/' or be length zero.");
        }
    }

    public static String getAssetBasePath() { return sAssetBasePath; }

    /** Checks that {@code <basePath><path>} exists in the assets (IOException if not); nothing is decoded. */
    public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        pContext.getAssets().open(path).close(); // only the existence of the asset is checked
        final Music music = new Music(pMusicManager, path);
        pMusicManager.add(music);
        return music;
    }
}
