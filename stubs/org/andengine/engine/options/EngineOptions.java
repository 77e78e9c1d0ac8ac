/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

/** Settings the engine is made with. Orientation, fullscreen and resolution policy are only stored. */
public class EngineOptions {
    private final boolean mFullscreen;
    private final ScreenOrientation mScreenOrientation;
    private final IResolutionPolicy mResolutionPolicy;
    private final Camera mCamera;
    private final AudioOptions mAudioOptions = new AudioOptions();

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, IResolutionPolicy pResolutionPolicy, Camera pCamera) {
        this.mFullscreen = pFullscreen;
        this.mScreenOrientation = pScreenOrientation;
        this.mResolutionPolicy = pResolutionPolicy;
        this.mCamera = pCamera;
    }

    public boolean isFullscreen() { return this.mFullscreen; }

    public ScreenOrientation getScreenOrientation() { return this.mScreenOrientation; }

    public IResolutionPolicy getResolutionPolicy() { return this.mResolutionPolicy; }

    public Camera getCamera() { return this.mCamera; }

    public AudioOptions getAudioOptions() { return this.mAudioOptions; }
}
