/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.input.touch;

import android.view.MotionEvent;

import java.util.HashMap;

/**
 * A touch in scene (or camera-scene) coordinates. Instances are pooled and reused: obtain() hands out
 * the same instance for a pointer every time, so an event can be compared by identity with the one
 * seen before. Coordinates are mutable (scenes convert them in place).
 */
public class TouchEvent {
    public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
    public static final int ACTION_UP = MotionEvent.ACTION_UP;
    public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
    public static final int ACTION_CANCEL = MotionEvent.ACTION_CANCEL;

    private static final HashMap<Integer, TouchEvent> POOL = new HashMap<>();

    protected int mPointerID;
    protected float mX, mY;
    protected int mAction;

    /** The pooled instance for pPointerID, filled with the given values. */
    public static synchronized TouchEvent obtain(float pX, float pY, int pAction, int pPointerID) {
        // Keyed by pointer here, so repeat calls return one shared instance; AndEngine hands out
        // recycled pool instances.
        TouchEvent touchEvent = POOL.get(pPointerID);
        if (touchEvent == null) {
            touchEvent = new TouchEvent();
            POOL.put(pPointerID, touchEvent);
        }
        touchEvent.set(pX, pY, pAction, pPointerID);
        return touchEvent;
    }

    private void set(float pX, float pY, int pAction, int pPointerID) {
        this.mX = pX;
        this.mY = pY;
        this.mAction = pAction;
        this.mPointerID = pPointerID;
    }

    public float getX() { return this.mX; }

    public float getY() { return this.mY; }

    public void set(float pX, float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public int getPointerID() { return this.mPointerID; }

    public boolean isActionDown() { return this.mAction == ACTION_DOWN; }

    public boolean isActionUp() { return this.mAction == ACTION_UP; }

    public boolean isActionMove() { return this.mAction == ACTION_MOVE; }

    public boolean isActionCancel() { return this.mAction == ACTION_CANCEL; }
}
