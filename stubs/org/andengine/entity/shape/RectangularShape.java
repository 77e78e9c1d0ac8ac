/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.shape;

import org.andengine.opengl.shader.ShaderProgram;

/**
 * A shape with a width and height (unscaled). Rotation and scale centres are kept at the middle.
 * contains(x, y) tests the scene point against [0,w]x[0,h] in local coordinates through all parents.
 */
public abstract class RectangularShape extends Shape {
    protected float mWidth, mHeight;

    public RectangularShape(float pX, float pY, float pWidth, float pHeight, ShaderProgram pShaderProgram) {
        super(pX, pY, pShaderProgram);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mRotationCenterX = this.mScaleCenterX = pWidth / 2;
        this.mRotationCenterY = this.mScaleCenterY = pHeight / 2;
    }

    public float getWidth() { return this.mWidth; }

    public float getHeight() { return this.mHeight; }

    public float getWidthScaled() { return this.mWidth * this.mScaleX; }

    public float getHeightScaled() { return this.mHeight * this.mScaleY; }

    public void setWidth(float pWidth) { this.setSize(pWidth, this.mHeight); }

    public void setHeight(float pHeight) { this.setSize(this.mWidth, pHeight); }

    /** Changes the size and moves the rotation and scale centres to the new middle. */
    public void setSize(float pWidth, float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mRotationCenterX = this.mScaleCenterX = pWidth / 2;
        this.mRotationCenterY = this.mScaleCenterY = pHeight / 2;
    }

    @Override
    public boolean contains(float pX, float pY) {
        float[] local = this.convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[0] <= this.mWidth && local[1] >= 0 && local[1] <= this.mHeight;
    }
}
