package com.brivarix.survivor_zombie_outbreak;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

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

    /** Starts the game and waits until the menu takes touches (the promo banner closed). */
    protected void openMenu() {
        launch();
        run(7);
        tap(700, 73);
        run(1.5f);
    }

    /** Lets the game run for the given seconds of the looper's clock. */
    protected void run(float seconds) {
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
        float cameraX = (sceneX - ZombieActivity.mCamera.getCenterX()) * zoom + Data.CAMERA.CAMERA_WIDTH / 2f;
        float cameraY = (sceneY - ZombieActivity.mCamera.getCenterY()) * zoom + Data.CAMERA.CAMERA_HEIGHT / 2f;
        View surface = activity.getRenderSurfaceView();
        float pixelX = cameraX * surface.getWidth() / Data.CAMERA.CAMERA_WIDTH;
        float pixelY = cameraY * surface.getHeight() / Data.CAMERA.CAMERA_HEIGHT;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, pixelX, pixelY, 0);
        surface.dispatchTouchEvent(event);
        event.recycle();
    }
}
