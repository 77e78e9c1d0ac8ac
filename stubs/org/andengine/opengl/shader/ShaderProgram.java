/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.shader;

/** No GL: a shader program is only a token passed to shapes. */
public class ShaderProgram {
}
