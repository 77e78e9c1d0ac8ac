/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine.camera;

import org.andengine.input.touch.TouchEvent;

/**
 * The view onto the scene: a pWidth x pHeight rectangle of camera coordinates (the surface maps onto
 * it) centred on a scene point. Camera-to-scene conversion:
 * sceneX = centerX + (cameraX - width/2) / zoom, sceneY likewise; the zoom is 1 here (see ZoomCamera).
 */
public class Camera {
    protected float mXMin, mXMax, mYMin, mYMax;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        this.mXMin = pX;
        this.mXMax = pX + pWidth;
        this.mYMin = pY;
        this.mYMax = pY + pHeight;
    }

    /** Zoom used by the coordinate conversions. */
    protected float getZoom() { return 1; }

    /** Width in camera coordinates (not affected by zoom). */
    public float getWidth() { return this.mXMax - this.mXMin; }

    /** Height in camera coordinates (not affected by zoom). */
    public float getHeight() { return this.mYMax - this.mYMin; }

    public float getCenterX() { return (this.mXMin + this.mXMax) / 2; }

    public float getCenterY() { return (this.mYMin + this.mYMax) / 2; }

    public void setCenter(float pCenterX, float pCenterY) {
        float dx = pCenterX - this.getCenterX();
        float dy = pCenterY - this.getCenterY();
        this.mXMin += dx;
        this.mXMax += dx;
        this.mYMin += dy;
        this.mYMax += dy;
    }

    /** In place: camera coordinates -> scene coordinates. */
    public void convertCameraSceneToSceneTouchEvent(TouchEvent pTouchEvent) {
        float zoom = this.getZoom();
        pTouchEvent.set(this.getCenterX() + (pTouchEvent.getX() - this.getWidth() / 2) / zoom,
                this.getCenterY() + (pTouchEvent.getY() - this.getHeight() / 2) / zoom);
    }

    /** In place: scene coordinates -> camera coordinates. */
    public void convertSceneToCameraSceneTouchEvent(TouchEvent pTouchEvent) {
        float zoom = this.getZoom();
        pTouchEvent.set(this.getWidth() / 2 + (pTouchEvent.getX() - this.getCenterX()) * zoom,
                this.getHeight() / 2 + (pTouchEvent.getY() - this.getCenterY()) * zoom);
    }
}
