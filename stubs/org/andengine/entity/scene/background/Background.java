/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.scene.background;

/** A plain colour behind a scene (never drawn here, so not kept). */
public class Background {
    public Background(float pRed, float pGreen, float pBlue) { }
}
