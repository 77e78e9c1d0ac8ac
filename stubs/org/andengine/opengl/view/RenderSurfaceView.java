/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * The game's content view: a plain View (no GL surface, nothing is drawn). Its touches are turned into
 * camera coordinates (x * cameraWidth / viewWidth, y * cameraHeight / viewHeight; unchanged while the
 * view has no size) and queued on the engine as DOWN/MOVE/UP/CANCEL.
 */
public class RenderSurfaceView extends View {
    private final Engine mEngine;

    public RenderSurfaceView(Context pContext, Engine pEngine) {
        super(pContext);
        this.mEngine = pEngine;
    }

    /** Ignored: there is no GL context here. */
    public void setEGLContextFactory(GLSurfaceView.EGLContextFactory pEGLContextFactory) { }

    @Override
    public boolean onTouchEvent(MotionEvent pMotionEvent) {
        switch (pMotionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                this.queue(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                this.queue(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP);
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < pMotionEvent.getPointerCount(); i++) this.queue(pMotionEvent, i, TouchEvent.ACTION_MOVE);
                return true;
            case MotionEvent.ACTION_CANCEL:
                for (int i = 0; i < pMotionEvent.getPointerCount(); i++) this.queue(pMotionEvent, i, TouchEvent.ACTION_CANCEL);
                return true;
            default:
                return false;
        }
    }

    private void queue(MotionEvent pMotionEvent, int pPointerIndex, int pAction) {
        float x = pMotionEvent.getX(pPointerIndex);
        float y = pMotionEvent.getY(pPointerIndex);
        Camera camera = this.mEngine.getCamera();
        if (camera != null && this.getWidth() > 0 && this.getHeight() > 0) {
            x = x * camera.getWidth() / this.getWidth();
            y = y * camera.getHeight() / this.getHeight();
        }
        this.mEngine.onTouchEvent(x, y, pAction, pMotionEvent.getPointerId(pPointerIndex));
    }
}
