/*
 * Shows a four-wheel combination lock as a HUD overlay with an exit button. Each tap on a wheel's
 * area moves that digit on by one, wrapping from 9 to 0. After each change the four digits are
 * read left to right and compared with RIGHT_PASS. Success and exit only call the empty hooks
 * onEnterRightKey and onButtonExitPress, so a subclass decides what they do, and in OvenKitchen
 * both close the panel. onLoad creates the wheels and touch areas, and onUnload releases them
 * again.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kitchen;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.LoadMonitoringHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.IncreaseSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;

import org.andengine.engine.camera.Camera;

public class PassBoxPanel extends LoadMonitoringHUD {

    /**
     * Compared with the digits of wheels 0 to 3 in that order, so it must be exactly four
     * characters from 0 to 9.
     */
    private static final String RIGHT_PASS = "5409";

    private EasyTexture textureBackground;
    private EasySpriteBatch spBackground;

    private EasyAnimationTextureRegion animationNum0;
    private EasyAnimationTextureRegion animationNum1;
    private EasyAnimationTextureRegion animationNum2;
    private EasyAnimationTextureRegion animationNum3;
    private EasyTexture textureExitButton;
    private IncreaseSprite exitButton;

    public PassBoxPanel(Camera pCamera) {
        super(pCamera);
        // With binding on, the touch area that gets a pointer's down event also gets that
        // pointer's later move and up events, even outside its bounds.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Key presses are consumed and ignored while this panel handles them.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {}

    /**
     * Called from onChangeNum each time the wheels come to show RIGHT_PASS; empty by default.
     */
    protected void onEnterRightKey(){

    }

    /**
     * Called from the exit button before its own press handling; empty by default.
     */
    protected void onButtonExitPress(){

    }

    /**
     * Moves one wheel by step and wraps it into 0–9: 9 + 1 gives 0, and 0 − 1 gives 9. The wheels
     * here only pass +1. The frame index is the digit, so the frames must stay in 0..9 order.
     */
    private void onChangeNum(EasyAnimationTextureRegion animation, int step){
        MainStateAudio.getSoundPacker().play(SoundManagerPack.BOX_DIGITS);
        // The current frame index is read as the wheel's digit.
        int num = animation.getAnimationState();
        num=num+step;
        if(num>9) num=0;
        else if(num<0) num=9;
        // Stopping on frame num both shows the new digit and stores it as the state read below.
        animation.stop(num);
        // The key is rebuilt from all four wheels after every change; for example, wheels showing
        // 1, 0, 2 and 3 give "1023".
        String key = "";
        key = key + String.valueOf(animationNum0.getAnimationState());
        key = key + String.valueOf(animationNum1.getAnimationState());
        key = key + String.valueOf(animationNum2.getAnimationState());
        key = key + String.valueOf(animationNum3.getAnimationState());
        // Checked after each tap, so the hook fires each time the code is reached, including when
        // a wheel is turned away and back.
        if(key.equals(RIGHT_PASS)){
            onEnterRightKey();
        }
    }

    @Override
    protected void onLoad() {
        // Full-panel background drawn first so the wheels and exit button appear above it.
        textureBackground = new EasyTexture("scenes/bathroom/things/pass.png");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(),1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);


        textureExitButton = new EasyTexture("scenes/bathroom/things/exit_button.png");
        textureExitButton.load();
        // The exit button sits in the top-right area and calls the exit hook before its own press
        // behaviour.
        exitButton = new IncreaseSprite(691, 39, textureExitButton.getTextureRegion()) {
            @Override
            protected void onButtonPress() {
                PassBoxPanel.this.onButtonExitPress();
                super.onButtonPress();
            }
        };
        attachChild(exitButton);
        registerTouchArea(exitButton);

        // The ten frames must stay in digit order, because onChangeNum treats the frame index as
        // the digit. Offsets are 0, 0 since setPosition places the whole wheel.
        animationNum0 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/0.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/1.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/2.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/3.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/4.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/5.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/6.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/7.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/8.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/9.png", 128, 128, 0, 0)
        );
        // The wheels sit 133 apart on x, at 141, 274, 407 and 542, in a row at y 159.
        animationNum0.setPosition(141, 159);
        animationNum0.load();
        animationNum0.show();
        attachChild(animationNum0);
        // Each wheel starts on frame 0, so a freshly loaded panel always reads "0000".
        animationNum0.stop(0);

        animationNum1 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/0.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/1.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/2.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/3.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/4.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/5.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/6.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/7.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/8.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/9.png", 128, 128, 0, 0)
        );
        animationNum1.setPosition(274, 159);
        animationNum1.load();
        animationNum1.show();
        attachChild(animationNum1);
        animationNum1.stop(0);

        animationNum2 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/0.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/1.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/2.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/3.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/4.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/5.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/6.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/7.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/8.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/9.png", 128, 128, 0, 0)
        );
        animationNum2.setPosition(407, 159);
        animationNum2.load();
        animationNum2.show();
        attachChild(animationNum2);
        animationNum2.stop(0);

        animationNum3 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/0.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/1.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/2.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/3.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/4.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/5.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/6.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/7.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/8.png", 128, 128, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_code/9.png", 128, 128, 0, 0)
        );
        animationNum3.setPosition(542, 159);
        animationNum3.load();
        animationNum3.show();
        attachChild(animationNum3);
        animationNum3.stop(0);

        // Each tap area is a 155-pixel square around its wheel, a little larger than the 128-pixel
        // frame: this one spans x 120 to 275 around the wheel at 141 to 269. Each press moves its
        // wheel on by one.
        EasyTouchShape touchEvent0 = new EasyTouchShape(120, 135, 155, 155) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum0, 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEvent0);

        EasyTouchShape touchEvent1 = new EasyTouchShape(250, 135, 155, 155) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum1, 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEvent1);

        EasyTouchShape touchEvent2 = new EasyTouchShape(385, 135, 155, 155) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum2, 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEvent2);

        EasyTouchShape touchEvent3 = new EasyTouchShape(520, 135, 155, 155) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum3, 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEvent3);
    }

    @Override
    protected void onUnload() {

        // Each wheel is unloaded, disposed, detached and nulled; the null check skips wheels that
        // were never created or are already released.
        if(animationNum0!=null) {
            animationNum0.unload();
            animationNum0.dispose();
            detachChild(animationNum0);
            animationNum0 = null;
        }

        if(animationNum1!=null) {
            animationNum1.unload();
            animationNum1.dispose();
            detachChild(animationNum1);
            animationNum1 = null;
        }

        if(animationNum2!=null) {
            animationNum2.unload();
            animationNum2.dispose();
            detachChild(animationNum2);
            animationNum2 = null;
        }

        if(animationNum3!=null) {
            animationNum3.unload();
            animationNum3.dispose();
            detachChild(animationNum3);
            animationNum3 = null;
        }

        // Unlike the wheels, the background and exit button are released without a null check, so
        // onUnload expects onLoad to have run first.
        textureBackground.unload();
        spBackground.dispose();
        detachChild(spBackground);
        textureExitButton.unload();
        exitButton.dispose();
        detachChild(exitButton);
        // Removes the four wheel areas and the exit button area that onLoad registered.
        clearTouchAreas();
    }

}
