/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.vbo;

/** A shape's vertex buffer; nothing is drawn, so it has no members here. */
public interface IVertexBufferObject {
}
