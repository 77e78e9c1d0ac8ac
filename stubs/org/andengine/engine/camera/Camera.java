/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.input.touch.TouchEvent;

/**
 * The view onto the scene: a pWidth x pHeight rectangle of camera coordinates (the surface maps onto
 * it) centred on a scene point. Camera-to-scene conversion:
 * sceneX = centerX + (cameraX - width/2) / zoom, sceneY likewise; the zoom is 1 here (see ZoomCamera).
 * An optional HUD is updated by onUpdate.
 */
public class Camera {
    protected float mXMin, mXMax, mYMin, mYMax;
    protected HUD mHUD;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        this.mXMin = pX;
        this.mXMax = pX + pWidth;
        this.mYMin = pY;
        this.mYMax = pY + pHeight;
    }

    /** Zoom used by the coordinate conversions. */
    protected float getZoom() { return 1; }

    public float getXMin() { return this.getCenterX() - this.getWidth() / 2 / this.getZoom(); }

    public float getXMax() { return this.getCenterX() + this.getWidth() / 2 / this.getZoom(); }

    public float getYMin() { return this.getCenterY() - this.getHeight() / 2 / this.getZoom(); }

    public float getYMax() { return this.getCenterY() + this.getHeight() / 2 / this.getZoom(); }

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

    public HUD getHUD() { return this.mHUD; }

    public boolean hasHUD() { return this.mHUD != null; }

    public void setHUD(HUD pHUD) {
        this.mHUD = pHUD;
        if (pHUD != null) pHUD.setCamera(this);
    }

    public void onUpdate(float pSecondsElapsed) {
        if (this.mHUD != null) this.mHUD.onUpdate(pSecondsElapsed);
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
