/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.opengl.shader;

public class PositionColorTextureCoordinatesShaderProgram extends ShaderProgram {
    private static PositionColorTextureCoordinatesShaderProgram INSTANCE;

    public static PositionColorTextureCoordinatesShaderProgram getInstance() {
        if (INSTANCE == null) INSTANCE = new PositionColorTextureCoordinatesShaderProgram();
        return INSTANCE;
    }
}
