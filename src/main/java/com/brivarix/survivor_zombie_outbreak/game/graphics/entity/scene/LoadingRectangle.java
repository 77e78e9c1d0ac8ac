/*
 * Full-camera black rectangle that shows an animated loading label. showLoadingBackground builds a
 * repeating timer, then starts an AsyncTaskLoader from the UI thread. The loader's work step posts
 * font and text creation to the update thread, and its completion posts registration of the timer.
 * Each timer tick moves the label through a four-step cycle of trailing dots, and hideText and
 * deleteUpdateHandler let subclasses stop the display.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene;

import android.graphics.Color;
import android.graphics.Typeface;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.BitmapTextureAtlas;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.thread.AsyncTaskLoader;
import com.brivarix.survivor_zombie_outbreak.util.thread.IAsyncCallback;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;

public class LoadingRectangle extends Rectangle {

    /**
     * Seconds between label changes; because the timer repeats, one full cycle of four labels
     * takes 1.2 seconds.
     */
    private final float timeChangePoint = 0.3f;
    private IUpdateHandler updateHandler;
    private Text loadingText;
    private int stringChangeAmount = 0;

    public LoadingRectangle() {
        super(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT, ZombieActivity.vertexBufferObjectManager);
        this.setColor(0, 0, 0);
    }

    public void showLoadingBackground() {

        // The tick uses loadingText, which createResource creates; registration is posted from
        // onComplete, after that creation has been posted.
        updateHandler = new TimerHandler(timeChangePoint, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                loadingText.setText(getNextString());
            }
        });

        IAsyncCallback iAsyncCallback = new IAsyncCallback() {

            @Override
            public void workToDo() {
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        createResource();
                    }
                });
            }

            @Override
            public void onComplete() {
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        registerUpdateHandler(updateHandler);
                    }
                });

            }
        };

        ZombieActivity.mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AsyncTaskLoader().execute(iAsyncCallback);
            }
        });

    }

    protected void hideText() {
        // Does nothing while the label has not been created yet.
        if (loadingText != null)
            loadingText.setVisible(false);
    }

    protected void deleteUpdateHandler() {
        // Unregistration is posted to the update thread, the same thread that registered the
        // handler; before showLoadingBackground runs, nothing happens.
        if (updateHandler != null)
            ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                @Override
                public void run() {
                    unregisterUpdateHandler(updateHandler);
                }

            });
    }

    private void createResource() {
        // A 256 by 256 atlas holds the glyphs of a bold default typeface at size 12 in white.
        BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        IFont font = new Font(ZombieActivity.mainActivity.getFontManager(), fontTexture, Typeface
                .create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.WHITE);
        // Text capacity equals the longest label, "Loading...", so every later setText fits.
        loadingText = new Text(0, 0, font, "Loading...", "Loading...".length(), ZombieActivity.mainActivity.getVertexBufferObjectManager());
        // Centres the label: x is half the camera width minus half the text width, and y is
        // computed the same way.
        loadingText.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - loadingText.getWidth() / 2, Data.CAMERA.CAMERA_HEIGHT / 2 - loadingText.getHeight() / 2);
        this.attachChild(loadingText);
    }

    private String getNextString() {
        // The counter increments and then wraps, so values 1, 2, 3, 0 give one, two, three and no
        // dots, and the first tick shows "Loading.".
        stringChangeAmount++;

        if (stringChangeAmount > 3)
            stringChangeAmount = 0;

        String loadingString = "";
        if (stringChangeAmount == 0)
            loadingString = "Loading";
        else if (stringChangeAmount == 1)
            loadingString = "Loading.";
        else if (stringChangeAmount == 2)
            loadingString = "Loading..";
        else if (stringChangeAmount == 3)
            loadingString = "Loading...";
        return loadingString;
    }

}
