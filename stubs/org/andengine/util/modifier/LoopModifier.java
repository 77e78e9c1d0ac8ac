/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier;

/**
 * Runs a modifier again and again: forever (LOOP_CONTINUOUS) or pLoopCount times. Leftover time of a
 * pass carries over into the next. The listener hears onLoopStarted/onLoopFinished with a 0-based loop
 * index; onLoopFinished comes before the index is incremented.
 */
public class LoopModifier<T> extends BaseModifier<T> implements IModifier.IModifierListener<T> {
    public static final int LOOP_CONTINUOUS = -1;

    protected final IModifier<T> mModifier;
    protected final int mLoopCount;
    protected int mLoop;
    private final ILoopModifierListener<T> mLoopModifierListener;
    private boolean mStarted;

    public LoopModifier(IModifier<T> pModifier) {
        this(pModifier, LOOP_CONTINUOUS, null);
    }

    public LoopModifier(IModifier<T> pModifier, int pLoopCount) {
        this(pModifier, pLoopCount, null);
    }

    public LoopModifier(IModifier<T> pModifier, int pLoopCount, ILoopModifierListener<T> pLoopModifierListener) {
        this.mModifier = pModifier;
        this.mLoopCount = pLoopCount;
        this.mLoopModifierListener = pLoopModifierListener;
        pModifier.addModifierListener(this);
    }

    @Override
    public float onUpdate(float pSecondsElapsed, T pItem) {
        if (this.mFinished) return 0;
        if (this.mLoopCount == 0) {
            this.mFinished = true;
            this.onModifierFinished(pItem);
            return 0;
        }
        float remaining = pSecondsElapsed;
        while (true) {
            float used = this.mModifier.onUpdate(remaining, pItem);
            remaining -= used;
            if (this.mFinished || !this.mModifier.isFinished()) break;
            this.mModifier.reset();
            if (remaining <= 0 || used <= 0) break;
        }
        return pSecondsElapsed - remaining;
    }

    /** The looped modifier started a pass. */
    @Override
    public void onModifierStarted(IModifier<T> pModifier, T pItem) {
        if (!this.mStarted) {
            this.mStarted = true;
            this.onModifierStarted(pItem);
        }
        if (this.mLoopModifierListener != null) {
            this.mLoopModifierListener.onLoopStarted(this, this.mLoop, this.mLoopCount);
        }
    }

    /** The looped modifier finished a pass. */
    @Override
    public void onModifierFinished(IModifier<T> pModifier, T pItem) {
        if (this.mLoopModifierListener != null) {
            this.mLoopModifierListener.onLoopFinished(this, this.mLoop, this.mLoopCount);
        }
        this.mLoop++;
        if (this.mLoopCount != LOOP_CONTINUOUS && this.mLoop >= this.mLoopCount) {
            this.mFinished = true;
            this.onModifierFinished(pItem);
        }
    }

    @Override
    public void reset() {
        this.mFinished = false;
        this.mStarted = false;
        this.mLoop = 0;
        this.mModifier.reset();
    }

    public interface ILoopModifierListener<T> {
        void onLoopStarted(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);

        void onLoopFinished(LoopModifier<T> pLoopModifier, int pLoop, int pLoopCount);
    }
}
