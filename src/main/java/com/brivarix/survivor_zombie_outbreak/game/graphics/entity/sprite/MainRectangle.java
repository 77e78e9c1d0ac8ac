/*
 * A rectangle that turns raw touch events into a press, leave and release sequence. onAreaTouched
 * sorts each event and calls onActionDown, onActionOutside or onActionUp. Each hook sets exactly
 * one of the three flags true, and subclasses override the hooks. A release counts only if the
 * same gesture pressed inside and never left the area.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MainRectangle extends Rectangle {

    /* mechanism for create onAction event when button touched and released on button (press + release) */
    protected boolean isActionDown;
    protected boolean isActionOutside;
    protected boolean isActionUp = true;
    /**
     * True from a press inside until the touch first leaves the area. It gates both the leave and
     * the release branches.
     */
    private boolean isUsedFirst;

    public MainRectangle(float pX, float pY, float pWidth, float pHeight, VertexBufferObjectManager vertexBufferObjectManager) {
        super(pX, pY, pWidth, pHeight, vertexBufferObjectManager);
    }

    /**
     * Keeps a one-unit margin: with width 100, local X must lie in [1, 99], so 0.5 or 99.5 count
     * as outside.
     */
    protected boolean isActionOutside(float X, float Y) {
        return X < 1 || X > getWidth() - 1 || Y < 1 || Y > getHeight() - 1;
    }

    protected void onActionDown() {
        isActionDown = true;
        isActionUp = false;
        isActionOutside = false;
    }

    protected void onActionOutside() {
        isActionDown = false;
        isActionUp = false;
        isActionOutside = true;
    }

    protected void onActionUp() {
        isActionDown = false;
        isActionUp = true;
        isActionOutside = false;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        final boolean isActionOutside = isActionOutside(pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown() && !isActionOutside) {
            isUsedFirst = true;
            onActionDown();
        } else if (isActionOutside && isUsedFirst) {
            isUsedFirst = false;
            onActionOutside();
        } else if (pSceneTouchEvent.isActionUp() && !this.isActionOutside && isActionDown && isUsedFirst) {
            onActionUp();
        } else return false;
        return true;
    }

}
