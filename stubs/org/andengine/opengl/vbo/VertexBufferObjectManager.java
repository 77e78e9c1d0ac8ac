/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.vbo;

/** Holds no buffers; only passed around. */
public class VertexBufferObjectManager {
}
