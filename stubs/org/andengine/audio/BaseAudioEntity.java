/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio;

/** Play state only. Using an entity after release() throws the subclass's Released exception. */
public abstract class BaseAudioEntity {
    private final BaseAudioManager<? extends BaseAudioEntity> mAudioManager;
    protected boolean mPlaying;
    protected boolean mLooping;
    protected float mVolume = 1.0f;
    private boolean mReleased;

    public BaseAudioEntity(final BaseAudioManager<? extends BaseAudioEntity> pAudioManager) {
        this.mAudioManager = pAudioManager;
    }

    /** Throws the Released exception of the concrete type. */
    protected abstract AudioException newReleasedException();

    protected void assertNotReleased() throws AudioException {
        if (this.mReleased) throw this.newReleasedException();
    }

    public boolean isReleased() { return this.mReleased; }

    /**
     * Only sets the flag, so isPlaying reports true with no sound behind it, whereas AndEngine's
     * Music starts its MediaPlayer here.
     */
    public void play() throws AudioException { this.assertNotReleased(); this.mPlaying = true; }
    public void pause() throws AudioException { this.assertNotReleased(); this.mPlaying = false; }
    public void resume() throws AudioException { this.assertNotReleased(); this.mPlaying = true; }
    public void stop() throws AudioException { this.assertNotReleased(); this.mPlaying = false; }

    public boolean isLooping() throws AudioException { this.assertNotReleased(); return this.mLooping; }
    public void setLooping(final boolean pLooping) throws AudioException { this.assertNotReleased(); this.mLooping = pLooping; }

    public float getVolume() throws AudioException { this.assertNotReleased(); return this.mVolume; }
    public void setVolume(final float pVolume) throws AudioException { this.assertNotReleased(); this.mVolume = pVolume; }

    @SuppressWarnings("unchecked")
    public void release() throws AudioException {
        this.assertNotReleased();
        this.mReleased = true;
        this.mPlaying = false;
        if (this.mAudioManager != null) ((BaseAudioManager<BaseAudioEntity>) this.mAudioManager).remove(this);
    }
}
