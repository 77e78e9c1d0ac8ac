/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** Settings the engine is made with. Orientation, fullscreen and resolution policy are ignored. */
public class EngineOptions {
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera) {
        this.mCamera = pCamera;
    }

    public Camera getCamera() { return this.mCamera; }

    public AudioOptions getAudioOptions() { return this.mAudioOptions; }
}
