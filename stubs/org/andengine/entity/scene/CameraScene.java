/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * A scene laid out in camera (screen) coordinates, whatever the camera's zoom and centre. Its
 * onSceneTouchEvent converts the shared event from scene to camera coordinates in place, dispatches it,
 * and converts it back only when it was not handled.
 */
public class CameraScene extends Scene {
    protected Camera mCamera;

    public CameraScene() {
        this(null);
    }

    public CameraScene(Camera pCamera) {
        this.mCamera = pCamera;
    }

    public void setCamera(Camera pCamera) { this.mCamera = pCamera; }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // Without a camera this stub dispatches unconverted; AndEngine returns false.
        if (this.mCamera == null) return super.onSceneTouchEvent(pSceneTouchEvent);
        this.mCamera.convertSceneToCameraSceneTouchEvent(pSceneTouchEvent);
        boolean handled = super.onSceneTouchEvent(pSceneTouchEvent);
        if (!handled) this.mCamera.convertCameraSceneToSceneTouchEvent(pSceneTouchEvent);
        return handled;
    }
}
