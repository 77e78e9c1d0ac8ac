package com.brivarix.survivor_zombie_outbreak;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Launches the game as the manifest declares it and drives it as a player: touches on the
 * surface, keys and the looper's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTestCase {

    protected ActivityController<ZombieActivity> controller;
    protected ZombieActivity activity;

    /** Starts the game and waits through the logo into the main menu. */
    protected void launch() {
        controller = Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
        run(3);
    }

    /**
     * Ends the game as the system would end its process (the in-memory progress is gone) and
     * starts it again.
     */
    protected void restart() throws IllegalAccessException {
        controller.pause().stop().destroy();
        // Static flags outlive the activity in this JVM, so every static boolean in
        // StateLocationHelper's nested classes goes back to false, as in a new process. Without
        // this, progress from the last run would leak into the relaunch.
        for (Class<?> area : StateLocationHelper.class.getDeclaredClasses())
            for (Field flag : area.getDeclaredFields())
                if (flag.getType() == boolean.class && Modifier.isStatic(flag.getModifiers()))
                    flag.setBoolean(null, false);
        // Static save data is reset to what a fresh start holds: empty toolbar, no location, music
        // on.
        MainSaveData.clearToolbar();
        MainSaveData.location = "";
        MainSaveData.optionVolume = true;
        launch();
    }

    /** A key press on the activity, as the device delivers it. */
    protected void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        run(0.1f);
    }

    /** Starts the game and waits until the menu takes touches (the promo banner closed). */
    protected void openMenu() {
        launch();
        // The promo banner shows after about 7 s and blocks menu touches until its close area at
        // (700, 73) is tapped and its 1.5 s fade ends.
        run(7);
        tap(700, 73);
        run(1.5f);
    }

    /** Play from the menu; a new game's intro note is tapped away and the fade-in awaited. */
    protected void play() {
        tap(95, 224);
        run(3.2f);
        // The shrub keys flag stays false only in a new game, the only case where the intro note
        // appears and needs a tap.
        if (!StateLocationHelper.HALLWAY.GET_SHRUB_KEYS) {
            tap(400, 240);
            run(0.7f);
        }
    }

    /** Taps a hotspot of the location and waits for a possible location change. */
    protected void tapAndWait(float x, float y) {
        tap(x, y);
        run(0.7f);
    }

    /** Opens the toolbar with the hand slot and selects the item in the given slot. */
    protected void select(int slot) {
        tap(52, 426);
        run(0.6f);
        // The toolbar has 7 slots per row, 80 apart. Slot 9 is at (180 + 80 * 2, 431 + 80 * 1) =
        // (340, 511).
        tap(180 + 80 * (slot % 7), 431 + 80 * (slot / 7));
        run(0.1f);
    }

    protected List<String> inventory() {
        List<String> items = new ArrayList<>();
        for (String item : MainSaveData.toolbar)
            if (item != null && !item.isEmpty())
                items.add(item);
        return items;
    }

    /** Lets the game run for the given seconds of the looper's clock. */
    protected void run(float seconds) {
        // Advances the paused main looper's clock. Fractions below a millisecond are truncated, so
        // 0.05f becomes 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A tap at scene coordinates (menu: screen coordinates; game: the zoomed world). */
    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(0.05f);
        touch(MotionEvent.ACTION_UP, x, y);
        run(0.1f);
    }

    protected void touch(int action, float sceneX, float sceneY) {
        float zoom = ZombieActivity.mCamera.getZoomFactor();
        // Scene to camera: the offset from the camera centre is scaled by the zoom, then shifted
        // to the middle of the camera. At zoom 1 with the camera centred on its own middle, the
        // point is unchanged.
        float cameraX = (sceneX - ZombieActivity.mCamera.getCenterX()) * zoom + Data.CAMERA.CAMERA_WIDTH / 2f;
        float cameraY = (sceneY - ZombieActivity.mCamera.getCenterY()) * zoom + Data.CAMERA.CAMERA_HEIGHT / 2f;
        View surface = activity.getRenderSurfaceView();
        // Camera to surface pixels, scaled by the view's real size against the camera's size.
        float pixelX = cameraX * surface.getWidth() / Data.CAMERA.CAMERA_WIDTH;
        float pixelY = cameraY * surface.getHeight() / Data.CAMERA.CAMERA_HEIGHT;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, pixelX, pixelY, 0);
        surface.dispatchTouchEvent(event);
        // The event goes back to the pool, so it must not be used after dispatch.
        event.recycle();
    }
}
