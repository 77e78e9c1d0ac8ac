/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.util.modifier;

import java.util.ArrayList;

/** Finished flag, auto-unregister flag (default true) and listeners. */
public abstract class BaseModifier<T> implements IModifier<T> {
    protected boolean mFinished;
    private boolean mAutoUnregisterWhenFinished = true;
    private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<>();

    @Override
    public boolean isFinished() { return this.mFinished; }

    @Override
    public boolean isAutoUnregisterWhenFinished() { return this.mAutoUnregisterWhenFinished; }

    @Override
    public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
        this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
    }

    @Override
    public void addModifierListener(IModifierListener<T> pModifierListener) {
        this.mModifierListeners.add(pModifierListener);
    }

    /** Called once when the modifier starts; tells the listeners. */
    protected void onModifierStarted(T pItem) {
        for (Object listener : this.mModifierListeners.toArray()) {
            @SuppressWarnings("unchecked") IModifierListener<T> l = (IModifierListener<T>) listener;
            l.onModifierStarted(this, pItem);
        }
    }

    /** Called once when the modifier finishes; tells the listeners. */
    protected void onModifierFinished(T pItem) {
        for (Object listener : this.mModifierListeners.toArray()) {
            @SuppressWarnings("unchecked") IModifierListener<T> l = (IModifierListener<T>) listener;
            l.onModifierFinished(this, pItem);
        }
    }
}
