/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio.sound;

import org.andengine.audio.AudioException;
import org.andengine.audio.BaseAudioEntity;

/** A short sound effect: only its play state is kept. */
public class Sound extends BaseAudioEntity {
    private final String mAssetPath;

    Sound(final SoundManager pSoundManager, final String pAssetPath) {
        super(pSoundManager);
        this.mAssetPath = pAssetPath;
    }

    /** The asset path this sound was created from. */
    public String getAssetPath() { return this.mAssetPath; }

    public boolean isPlaying() throws SoundReleasedException { this.assertNotReleased(); return this.mPlaying; }

    @Override
    protected AudioException newReleasedException() { return new SoundReleasedException(); }

    @Override
    public void release() throws SoundReleasedException { super.release(); }
}
