/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

/** Runs its modifiers one after another; leftover time of one goes to the next. */
public class SequenceEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
    private final IEntityModifier[] mModifiers;
    private int mCurrentIndex;
    private boolean mStarted;

    /**
     * Unlike AndEngine, which throws IllegalArgumentException for an empty list, this stub accepts
     * one, and the first onUpdate then throws when it reads mModifiers[0].
     */
    public SequenceEntityModifier(IEntityModifier... pModifiers) {
        this.mModifiers = pModifiers;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (this.mFinished) return 0;
        if (!this.mStarted) {
            this.mStarted = true;
            this.onModifierStarted(pItem);
        }
        float remaining = pSecondsElapsed;
        while (!this.mFinished) {
            IEntityModifier current = this.mModifiers[this.mCurrentIndex];
            remaining -= current.onUpdate(remaining, pItem);
            if (!current.isFinished()) break;
            this.mCurrentIndex++;
            if (this.mCurrentIndex >= this.mModifiers.length) {
                this.mFinished = true;
                this.onModifierFinished(pItem);
                break;
            }
            if (remaining <= 0) break;
        }
        return pSecondsElapsed - remaining;
    }

    @Override
    public void reset() {
        this.mFinished = false;
        this.mStarted = false;
        this.mCurrentIndex = 0;
        for (IEntityModifier modifier : this.mModifiers) modifier.reset();
    }
}
