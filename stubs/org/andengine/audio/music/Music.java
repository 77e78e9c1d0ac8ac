/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio.music;

import android.media.MediaPlayer;

import org.andengine.audio.AudioException;
import org.andengine.audio.BaseAudioEntity;

/** A music track: play state, position and completion listener are kept; nothing ever completes on its own. */
public class Music extends BaseAudioEntity {
    private final String mAssetPath;
    private int mPosition;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;

    Music(final MusicManager pMusicManager, final String pAssetPath) {
        super(pMusicManager);
        this.mAssetPath = pAssetPath;
    }

    /** The asset path this music was created from. */
    public String getAssetPath() { return this.mAssetPath; }

    public boolean isPlaying() throws MusicReleasedException { this.assertNotReleased(); return this.mPlaying; }

    @Override
    public void stop() throws MusicReleasedException { super.stop(); this.mPosition = 0; }

    public void seekTo(final int pMilliseconds) throws MusicReleasedException { this.assertNotReleased(); this.mPosition = pMilliseconds; }

    /** Position in milliseconds, as set by seekTo (0 after stop). */
    public int getPosition() throws MusicReleasedException { this.assertNotReleased(); return this.mPosition; }

    public void setOnCompletionListener(final MediaPlayer.OnCompletionListener pOnCompletionListener) throws MusicReleasedException {
        this.assertNotReleased();
        this.mOnCompletionListener = pOnCompletionListener;
    }

    public MediaPlayer.OnCompletionListener getOnCompletionListener() { return this.mOnCompletionListener; }

    @Override
    protected AudioException newReleasedException() { return new MusicReleasedException(); }

    @Override
    public void release() throws MusicReleasedException { super.release(); }
}
