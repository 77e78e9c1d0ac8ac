/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.util;

/** Nothing is drawn, so the matrix stack calls do nothing. */
public class GLState {
    public void pushModelViewGLMatrix() { }

    public void popModelViewGLMatrix() { }

    public void translateModelViewGLMatrixf(float pX, float pY, float pZ) { }
}
