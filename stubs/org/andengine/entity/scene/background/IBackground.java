/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.scene.background;

public interface IBackground {
    void setColor(float pRed, float pGreen, float pBlue);
}
