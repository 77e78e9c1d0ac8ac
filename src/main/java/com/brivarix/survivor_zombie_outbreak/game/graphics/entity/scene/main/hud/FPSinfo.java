/*
 * Shows a text label with the frame rate, refreshed by a repeating timer on the scene passed to
 * the constructor. The font and its texture are static, so every instance shares them, and the
 * constructor loads both before any text is drawn. Callers construct the label, then call register
 * to start updating it and unregister to stop.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.graphics.Color;
import android.graphics.Typeface;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.BitmapTextureAtlas;
import com.brivarix.survivor_zombie_outbreak.util.BaseAlgorithm;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSCounter;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.texture.TextureOptions;

public class FPSinfo extends Text {

    private Scene mScene;
    private TimerHandler timerHandler;
    private FPSCounter fpsCounter;
    private static BitmapTextureAtlas mFontTexture = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    private static IFont mFont = new Font(ZombieActivity.mainActivity.getFontManager(), mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 12, true, Color.BLACK);

    public FPSinfo(Scene pScene) {
        // The capacity is the length of "FPS: XXXXXXXXX", which is 14 characters, so every later
        // setText must fit in 14 characters.
        super(0, 0, mFont, "FPS:", "FPS: XXXXXXXXX".length(),
                ZombieActivity.mainActivity.getVertexBufferObjectManager());
        this.mScene = pScene;
        mFontTexture.load();
        mFont.load();
        fpsCounter = new FPSCounter();
        ZombieActivity.mEngine.registerUpdateHandler(fpsCounter);
        setY(50);
    }

    public void register() {
        // Fires every 0.05 seconds, about twenty times a second, and reads
        // ZombieActivity.fpsCounter. The handler reference is kept so unregister can remove this
        // exact handler.
        mScene.registerUpdateHandler(timerHandler = new TimerHandler(0.05f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                String fpsString =  ""+ BaseAlgorithm.roundNum(ZombieActivity.fpsCounter.getFPS(), 1);
                setText("FPS: " +fpsString);
            }
        }));
    }

    public void unregister() {
        mScene.unregisterUpdateHandler(timerHandler);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
    }
}
