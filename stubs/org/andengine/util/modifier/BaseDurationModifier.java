/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Runs for a fixed duration: onModifierStarted on the first update, onManagedUpdate on every update,
 * onModifierFinished exactly once when the elapsed time reaches the duration. reset() re-arms it.
 */
public abstract class BaseDurationModifier<T> extends BaseModifier<T> {
    protected float mDuration;
    protected float mSecondsElapsed;
    private boolean mStarted;

    public BaseDurationModifier(float pDuration) {
        this.mDuration = pDuration;
    }

    @Override
    public float onUpdate(float pSecondsElapsed, T pItem) {
        if (this.mFinished) return 0;
        if (!this.mStarted) {
            this.mStarted = true;
            this.onModifierStarted(pItem);
        }
        float remaining = this.mDuration - this.mSecondsElapsed;
        float used;
        if (pSecondsElapsed >= remaining) {
            used = Math.max(remaining, 0);
            this.mSecondsElapsed = this.mDuration;
        } else {
            used = pSecondsElapsed;
            this.mSecondsElapsed += pSecondsElapsed;
        }
        this.onManagedUpdate(used, pItem);
        if (this.mSecondsElapsed >= this.mDuration && !this.mFinished) {
            this.mFinished = true;
            this.onModifierFinished(pItem);
        }
        return used;
    }

    /** Applies the value for the current elapsed time to the item. */
    protected abstract void onManagedUpdate(float pSecondsElapsed, T pItem);

    @Override
    public void reset() {
        this.mFinished = false;
        this.mStarted = false;
        this.mSecondsElapsed = 0;
    }

    /** Fraction done (0..1) of the duration, through the ease function (linear when null). */
    protected float getPercentageDone(IEaseFunction pEaseFunction) {
        if (this.mDuration <= 0) return 1;
        if (pEaseFunction == null) return this.mSecondsElapsed / this.mDuration;
        return pEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
    }
}
