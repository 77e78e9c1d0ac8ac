/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.scene.background;

/** A plain colour behind a scene (never drawn here). */
public class Background implements IBackground {
    private float mRed, mGreen, mBlue;

    public Background(float pRed, float pGreen, float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    @Override
    public void setColor(float pRed, float pGreen, float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    public float getRed() { return this.mRed; }

    public float getGreen() { return this.mGreen; }

    public float getBlue() { return this.mBlue; }
}
