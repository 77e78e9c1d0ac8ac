/*
 * Starts the game. It builds the engine options from the screen size, creates the shared engine,
 * database and FPS counter, and shows a logo scene whose end starts building the main state. The
 * public static fields are filled in as the engine calls its lifecycle methods in turn (options,
 * content view, resources, scene), and the rest of the game reads them; the HUD scenes, for
 * example, use mainActivity, mainState and database. Once the main state exists, key presses go to
 * it. Volume settings are applied to the engine's music and sound managers and then saved.
 */
package com.brivarix.survivor_zombie_outbreak;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.graphics.ContextSaver;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.DebugInfo;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.LoadingRectangle;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.LogoScene;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.Display;
import com.brivarix.survivor_zombie_outbreak.util.savedata.DataHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;
import com.brivarix.zombie_outbreak.BuildConfig;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.ZoomCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The launcher activity: shows the logo, then builds the main state and opens the main menu.
 */
public class ZombieActivity extends ZombieAdsActivity {

    /**
     * Set in onCreateEngineOptions; scenes reach the activity through it, for example to run code
     * on the update thread.
     */
    public static ZombieActivity mainActivity;
    /**
     * Null until the update-thread task in showMainMenu runs; onKeyDown uses that null to choose
     * the default key handling.
     */
    public static MainStateAudio mainState;
    public static ZoomCamera mCamera;
    public static Engine mEngine;
    public static VertexBufferObjectManager vertexBufferObjectManager;
    /**
     * Created in onCreateResources and closed in onDestroy.
     */
    public static DataHelper database;
    public static FPSCounter fpsCounter;

    private final ContextSaver contextSaver = new ContextSaver();
    private LogoScene logoScene;

    @Override
    public EngineOptions onCreateEngineOptions() {
        mainActivity = this;
        // The base class declares its own static mainActivity, which this class's field hides, so
        // both are set.
        ZombieAdsActivity.mainActivity = this;
        Display display = new Display(getWindowManager().getDefaultDisplay());
        // Scenes centre their sprites on these values, so they must be set before any scene loads.
        Data.CAMERA.CAMERA_WIDTH = (int) display.getWidth();
        Data.CAMERA.CAMERA_HEIGHT = (int) display.getHeight();
        mCamera = new ZoomCamera(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT);
        // The ratio policy scales the render surface while keeping the camera's width to height
        // ratio.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
                new RatioResolutionPolicy(Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT), mCamera);
        engineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
        return engineOptions;
    }

    @Override
    protected void onSetContentView() {
        super.onSetContentView();
        // Set after super.onSetContentView, which creates the render surface view; the same
        // ContextSaver has its context destroyed in onDestroy.
        getRenderSurfaceView().setEGLContextFactory(contextSaver);
        // The banner is added over the game view only once the view exists.
        createAds();
    }

    @Override
    public void onCreateResources() {
        mEngine = getEngine();
        vertexBufferObjectManager = getVertexBufferObjectManager();
        // The database must exist before the next line reads the saved settings from it.
        database = new DataHelper(this);
        MainSaveData.updateSettingsFromDatabase(database);
        fpsCounter = new FPSCounter();
        // Registering it with the engine makes it receive every engine update.
        mEngine.registerUpdateHandler(fpsCounter);
    }

    @Override
    public Scene onCreateScene() {
        logoScene = new LogoScene() {
            @Override
            protected void onLogoCompleteShow() {
                super.onLogoCompleteShow();
                // Starts building the main state as soon as the logo has finished.
                showMainMenu();
            }
        };
        return logoScene;
    }

    /**
     * The loading screen shows over the logo while the main state is built on the next update.
     */
    private void showMainMenu() {
        final Loading loading = new Loading();
        logoScene.attachChild(loading);
        loading.showLoadingBackground();
        // The loading screen is attached first; building the main state and switching scenes then
        // happen on the engine's update thread.
        runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                mainState = new MainStateAudio();
                // Debug builds wrap the main state in DebugInfo, which is given the camera and the
                // state.
                mEngine.setScene(BuildConfig.DEBUG ? new DebugInfo(mCamera, mainState) : mainState);
                mainState.showMainMenuScene();
                // The loading screen is stopped and the logo scene unloaded only after the main
                // menu has been set up.
                loading.done();
                logoScene.unload();
            }
        });
    }

    private static class Loading extends LoadingRectangle {
        /**
         * Stops the rectangle by hiding its text and removing its update handler.
         */
        void done() {
            hideText();
            deleteUpdateHandler();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before the main state exists, keys get the default handling; afterwards every key is
        // forwarded to it and reported as handled.
        if (mainState == null)
            return super.onKeyDown(keyCode, event);
        mainState.onKeyDown(keyCode, event);
        return true;
    }

    /** Loads the saved progress into the game state. */
    public void updateDataFromDatabase() {
        MainSaveData.updateDataFromDatabase(database);
    }

    /**
     * Both switches call applyVolume, which reads MainSaveData.optionVolume, so the caller sets
     * that flag first.
     */
    public void setVolumeOn() {
        applyVolume();
    }

    public void setVolumeOff() {
        applyVolume();
    }

    private void applyVolume() {
        // True gives a master volume of 1 and false gives 0, for music and sound alike.
        float volume = MainSaveData.optionVolume ? 1 : 0;
        mEngine.getMusicManager().setMasterVolume(volume);
        mEngine.getSoundManager().setMasterVolume(volume);
        // The new setting is also written to the database.
        MainSaveData.updateDatabaseFromSettings(database);
    }

    /** Exit of the exit/rate dialog: ends the game. */
    public void exitGame() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The base class is torn down first, then the database is closed and the GL context
        // destroyed.
        super.onDestroy();
        database.close();
        contextSaver.completelyDestroyContext();
    }
}
