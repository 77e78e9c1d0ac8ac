/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/** A camera scene shown over the game, attached as a child. */
public class HUD extends CameraScene {
}
