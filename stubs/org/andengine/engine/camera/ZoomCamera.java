/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine.camera;

/** A camera with a zoom factor: above 1 shows less of the scene, below 1 shows more. */
public class ZoomCamera extends Camera {
    protected float mZoomFactor = 1;

    public ZoomCamera(float pX, float pY, float pWidth, float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    public float getZoomFactor() { return this.mZoomFactor; }

    public void setZoomFactor(float pZoomFactor) { this.mZoomFactor = pZoomFactor; }

    @Override
    protected float getZoom() { return this.mZoomFactor; }
}
