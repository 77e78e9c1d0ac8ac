/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

/** Moves one value from pFromValue to pToValue over the duration. */
public abstract class BaseSingleValueSpanModifier<T> extends BaseDurationModifier<T> {
    protected float mFromValue;
    protected float mToValue;
    protected final IEaseFunction mEaseFunction;

    public BaseSingleValueSpanModifier(float pDuration, float pFromValue, float pToValue, IEaseFunction pEaseFunction) {
        super(pDuration);
        this.mFromValue = pFromValue;
        this.mToValue = pToValue;
        this.mEaseFunction = pEaseFunction;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed, T pItem) {
        float percentage = this.getPercentageDone(this.mEaseFunction);
        this.onSetValue(pItem, percentage, this.mFromValue + (this.mToValue - this.mFromValue) * percentage);
    }

    protected abstract void onSetValue(T pItem, float pPercentageDone, float pValue);

    /** Re-arms the modifier with a new duration and span. */
    public void reset(float pDuration, float pFromValue, float pToValue) {
        this.mDuration = pDuration;
        this.mFromValue = pFromValue;
        this.mToValue = pToValue;
        this.reset();
    }
}
