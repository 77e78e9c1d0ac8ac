/*
 * Starts the game and checks the screens that appear without any player input. These are the logo,
 * the main menu with music playing and the banner still hidden, the loading screen's text colour,
 * and the debug readouts. It also checks that unloading the sound pack leaves the engine with no
 * sounds. The tests read engine state through ZombieActivity's static engine, camera and main
 * state.
 */
package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.DebugInfo;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.LoadingRectangle;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.LogoScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.FPSinfo;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.MemInfo;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class LaunchTest extends GameTestCase {

    @Test
    public void logoThenMainMenuWithMusic() {
        // Builds the activity by hand instead of calling launch(), because launch() waits 3 s and
        // the logo must be checked at 1 s.
        controller = org.robolectric.Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
        run(1);
        assertTrue(ZombieActivity.mEngine.getScene() instanceof LogoScene);
        // Three seconds in total, the same wait as launch(): by then the main state has replaced
        // the logo as the engine's scene.
        run(2);
        assertSame(ZombieActivity.mainState, ZombieActivity.mEngine.getScene());
        assertTrue(ZombieActivity.mainState.mMainMenuScene.isShow());
        boolean playing = false;
        // At least one registered music track must be playing; which one does not matter.
        for (Music music : ZombieActivity.mEngine.getMusicManager().getAudioEntities())
            playing |= music.isPlaying();
        assertTrue(playing);
        // The promo banner only appears later (MainMenuTest waits 7 s for it).
        assertFalse(activity.bannerView.isShown());
    }

    @Test
    public void soundPackUnloadReleasesItsSounds() {
        launch();
        MainStateAudio.getSoundPacker().unload();
        assertTrue(ZombieActivity.mEngine.getSoundManager().getAudioEntities().isEmpty());
    }

    /** The loading screen's text shows on its black background. */
    @Test
    public void loadingTextIsLightOnTheBlackBackground() {
        launch();
        LoadingRectangle loading = new LoadingRectangle();
        ZombieActivity.mainState.attachChild(loading);
        // Runs async tasks inline, so the loading background built in the background is attached
        // within the following run(1).
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        loading.showLoadingBackground();
        run(1);
        Text text = (Text) loading.getChildByIndex(0);
        assertEquals(Color.WHITE, ((Font) text.getFont()).getColor());
    }

    /** A debug build shows the FPS and memory readouts over the running game. */
    @Test
    public void debugBuildShowsReadouts() {
        launch();
        // The debug scene wraps the running main state and becomes the engine's scene, so its
        // children are searched for the two readouts.
        ZombieActivity.mEngine.setScene(new DebugInfo(ZombieActivity.mCamera, ZombieActivity.mainState));
        run(1);
        Scene shown = ZombieActivity.mEngine.getScene();
        FPSinfo fps = null;
        MemInfo mem = null;
        for (int i = 0; i < shown.getChildCount(); i++) {
            IEntity child = shown.getChildByIndex(i);
            if (child instanceof FPSinfo) fps = (FPSinfo) child;
            if (child instanceof MemInfo) mem = (MemInfo) child;
        }
        // Strips the "FPS: " prefix and parses the rest. After one second of frames the rate must
        // be above zero; a changed prefix makes the parse fail.
        assertTrue(Float.parseFloat(fps.getText().toString().substring("FPS: ".length())) > 0);
        assertTrue(mem.getText().toString().matches("Mem: [0-9.]+MB"));
    }
}
