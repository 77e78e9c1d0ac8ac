/*
 * Shows the system's available memory in megabytes as a text label below the frame rate label,
 * refreshed by a repeating timer on the scene passed in. Like the frame rate label, it shares a
 * static font and texture that the constructor loads. Callers start and stop updates with register
 * and unregister.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.BitmapTextureAtlas;
import com.brivarix.survivor_zombie_outbreak.util.BaseAlgorithm;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;

public class MemInfo extends Text {

    private Scene mScene;
    private TimerHandler timerHandler;
    private ActivityManager.MemoryInfo memoryInfo;
    private static BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    private static IFont mFont = new Font(ZombieActivity.mainActivity.getFontManager(), mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLACK);

    public MemInfo(Scene pScene) {
        // Leaves room for 14 characters, the length of "Mem: XXXXXXXXX"; a reading such as "Mem:
        // 1234.5MB" uses 13.
        super(0, 0, mFont, "Mem:", "Mem: XXXXXXXXX".length(),
                ZombieActivity.mainActivity.getVertexBufferObjectManager());

        setY(70);

        this.mScene = pScene;
        mFontTexture.load();
        mFont.load();
    }

    public void register() {
        // Every 0.05 seconds, a fresh MemoryInfo is filled from the ActivityManager system
        // service.
        mScene.registerUpdateHandler(timerHandler = new TimerHandler(0.05f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                memoryInfo = new ActivityManager.MemoryInfo();
                ActivityManager activityManager = (ActivityManager)ZombieActivity.mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
                activityManager.getMemoryInfo(memoryInfo);
                // availMem is in bytes
                float availableMegs = memoryInfo.availMem/1048576f;
                String memString = ""+ BaseAlgorithm.roundNum(availableMegs, 1);
                setText("Mem: " + memString +"MB");
            }
        }));
    }

    public void unregister() {
        mScene.unregisterUpdateHandler(timerHandler);
    }
}
