/* Stand-in for AndEngine (GLES2 API): written from this project's calls; decodes and plays nothing. */
package org.andengine.audio;

import java.util.ArrayList;
import java.util.List;

/** Holds the entities created with it and a master volume (a level, not a mute: entities play at any level). */
public abstract class BaseAudioManager<T extends BaseAudioEntity> {
    protected final List<T> mAudioEntities = new ArrayList<>();
    protected float mMasterVolume = 1.0f;

    public synchronized void add(final T pAudioEntity) { this.mAudioEntities.add(pAudioEntity); }

    public synchronized boolean remove(final T pAudioEntity) { return this.mAudioEntities.remove(pAudioEntity); }

    /** A copy of the entities currently held. */
    public synchronized List<T> getAudioEntities() { return new ArrayList<>(this.mAudioEntities); }

    public float getMasterVolume() { return this.mMasterVolume; }

    /**
     * Only stored here; AndEngine also passes the new level on to each held entity.
     */
    public void setMasterVolume(final float pMasterVolume) { this.mMasterVolume = pMasterVolume; }

    /** Releases every entity not yet released and empties the list. */
    public void releaseAll() {
        for (final T entity : this.getAudioEntities()) {
            if (!entity.isReleased()) entity.release();
        }
        synchronized (this) { this.mAudioEntities.clear(); }
    }
}
