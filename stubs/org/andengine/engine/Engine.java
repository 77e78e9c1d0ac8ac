/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Runs the game's frames on the main looper. Once start()ed, a frame is posted about every 16 ms; its
 * length is the real time since the previous frame (android.os.SystemClock.uptimeMillis, so under
 * Robolectric's paused looper the looper clock drives it); a frame with no elapsed time is skipped.
 * onUpdate(seconds) runs one frame directly. A frame does, in order:
 * 1. the queued touches: each is converted camera -> scene through the camera and given to the scene;
 * 2. the runnables queued with runOnUpdateThread before this frame;
 * 3. the engine's update handlers;
 * 4. scene.onUpdate.
 */
public class Engine {
    private static final long FRAME_MILLIS = 16;

    private final Camera mCamera;
    private Scene mScene;

    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();

    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final ArrayList<Runnable> mRunnables = new ArrayList<>();
    private final ArrayList<PendingTouch> mPendingTouches = new ArrayList<>();

    private Handler mHandler;
    private boolean mRunning;
    private long mLastFrameMillis;
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            mHandler.postDelayed(this, FRAME_MILLIS);
            long now = SystemClock.uptimeMillis();
            long elapsed = now - mLastFrameMillis;
            if (elapsed <= 0) return;
            mLastFrameMillis = now;
            onUpdate(elapsed / 1000f);
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        this.mCamera = pEngineOptions.getCamera();
    }

    public Camera getCamera() { return this.mCamera; }

    public Scene getScene() { return this.mScene; }

    public void setScene(Scene pScene) { this.mScene = pScene; }

    public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }

    public TextureManager getTextureManager() { return this.mTextureManager; }

    public FontManager getFontManager() { return this.mFontManager; }

    /**
     * AndEngine throws IllegalStateException here unless sound was enabled in the AudioOptions;
     * this stub always returns a manager.
     */
    public SoundManager getSoundManager() { return this.mSoundManager; }

    /**
     * This stub returns a manager even when music was not enabled, where AndEngine throws
     * IllegalStateException.
     */
    public MusicManager getMusicManager() { return this.mMusicManager; }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        // AndEngine adds a handler that is already registered a second time; this stub keeps one
        // entry, so it runs once per frame.
        if (!this.mUpdateHandlers.contains(pUpdateHandler)) this.mUpdateHandlers.add(pUpdateHandler);
    }

    /** Runs pRunnable at the start of the next frame (callable from any thread). */
    public void runOnUpdateThread(Runnable pRunnable) {
        synchronized (this.mRunnables) {
            this.mRunnables.add(pRunnable);
        }
    }

    /**
     * Queues a touch for the next frame. pX/pY are camera coordinates (0..camera width/height over the
     * surface); pAction is a TouchEvent.ACTION_* constant.
     */
    public void onTouchEvent(float pX, float pY, int pAction, int pPointerID) {
        synchronized (this.mPendingTouches) {
            this.mPendingTouches.add(new PendingTouch(pX, pY, pAction, pPointerID));
        }
    }

    /** Starts posting frames on the main looper. */
    public void start() {
        if (this.mRunning) return;
        if (this.mHandler == null) this.mHandler = new Handler(Looper.getMainLooper());
        this.mRunning = true;
        this.mLastFrameMillis = SystemClock.uptimeMillis();
        this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
    }

    public void stop() {
        this.mRunning = false;
        if (this.mHandler != null) this.mHandler.removeCallbacks(this.mFrame);
    }

    /** Runs one frame of pSecondsElapsed seconds. */
    public void onUpdate(float pSecondsElapsed) {
        PendingTouch[] touches;
        synchronized (this.mPendingTouches) {
            touches = this.mPendingTouches.toArray(new PendingTouch[0]);
            this.mPendingTouches.clear();
        }
        for (PendingTouch touch : touches) {
            this.onTouchEvent(TouchEvent.obtain(touch.mX, touch.mY, touch.mAction, touch.mPointerID));
        }

        Runnable[] runnables;
        synchronized (this.mRunnables) {
            runnables = this.mRunnables.toArray(new Runnable[0]);
            this.mRunnables.clear();
        }
        for (Runnable runnable : runnables) runnable.run();

        if (!this.mUpdateHandlers.isEmpty()) {
            IUpdateHandler[] handlers = this.mUpdateHandlers.toArray(new IUpdateHandler[0]);
            for (int i = handlers.length - 1; i >= 0; i--) {
                if (this.mUpdateHandlers.contains(handlers[i])) handlers[i].onUpdate(pSecondsElapsed);
            }
        }

        if (this.mScene != null) this.mScene.onUpdate(pSecondsElapsed);
    }

    /** Delivers a touch given in camera coordinates to the scene. */
    protected boolean onTouchEvent(TouchEvent pTouchEvent) {
        // Takes camera coordinates, while AndEngine's Engine converts touches from surface pixels
        // to scene coordinates.
        if (this.mCamera != null) this.mCamera.convertCameraSceneToSceneTouchEvent(pTouchEvent);
        return this.mScene != null && this.mScene.onSceneTouchEvent(pTouchEvent);
    }

    private static final class PendingTouch {
        final float mX, mY;
        final int mAction, mPointerID;

        PendingTouch(float pX, float pY, int pAction, int pPointerID) {
            this.mX = pX;
            this.mY = pY;
            this.mAction = pAction;
            this.mPointerID = pPointerID;
        }
    }
}
