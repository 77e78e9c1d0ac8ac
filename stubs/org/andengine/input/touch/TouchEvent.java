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
    protected MotionEvent mMotionEvent;

    protected TouchEvent() { }

    /** The pooled instance for pPointerID, filled with the given values. */
    public static synchronized TouchEvent obtain(float pX, float pY, int pAction, int pPointerID, MotionEvent pMotionEvent) {
        TouchEvent touchEvent = POOL.get(pPointerID);
        if (touchEvent == null) {
            touchEvent = new TouchEvent();
            POOL.put(pPointerID, touchEvent);
        }
        touchEvent.set(pX, pY, pAction, pPointerID, pMotionEvent);
        return touchEvent;
    }

    private void set(float pX, float pY, int pAction, int pPointerID, MotionEvent pMotionEvent) {
        this.mX = pX;
        this.mY = pY;
        this.mAction = pAction;
        this.mPointerID = pPointerID;
        this.mMotionEvent = pMotionEvent;
    }

    public float getX() { return this.mX; }

    public float getY() { return this.mY; }

    public void set(float pX, float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public void offset(float pDeltaX, float pDeltaY) {
        this.mX += pDeltaX;
        this.mY += pDeltaY;
    }

    public int getPointerID() { return this.mPointerID; }

    public int getAction() { return this.mAction; }

    public boolean isActionDown() { return this.mAction == ACTION_DOWN; }

    public boolean isActionUp() { return this.mAction == ACTION_UP; }

    public boolean isActionMove() { return this.mAction == ACTION_MOVE; }

    public boolean isActionCancel() { return this.mAction == ACTION_CANCEL; }

    /** The MotionEvent this touch came from, or null (e.g. for touches queued directly by a test). */
    public MotionEvent getMotionEvent() { return this.mMotionEvent; }
}
