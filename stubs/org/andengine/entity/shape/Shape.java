/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.vbo.IVertexBufferObject;

/** An entity that can be a touch area. By default it contains no point and handles no touch. */
public abstract class Shape extends Entity implements IShape {
    protected ShaderProgram mShaderProgram;

    public Shape(float pX, float pY, ShaderProgram pShaderProgram) {
        super(pX, pY);
        this.mShaderProgram = pShaderProgram;
    }

    public ShaderProgram getShaderProgram() { return this.mShaderProgram; }

    protected abstract void onUpdateVertices();

    @Override
    public abstract IVertexBufferObject getVertexBufferObject();

    @Override
    public boolean contains(float pX, float pY) { return false; }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
