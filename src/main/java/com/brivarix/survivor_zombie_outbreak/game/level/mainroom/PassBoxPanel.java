/*
 * Shows a five-digit combination panel: five digit wheels of ten frames each, five tap zones that
 * step the wheels, and an exit button. Every tap goes through onChangeNum, which plays the digit
 * sound, advances the tapped wheel with wrap-around, rebuilds the five-digit string from the
 * wheels' animation states and calls onEnterRightKey when it equals RIGHT_PASS. onButtonExitPress
 * and onEnterRightKey are protected with empty bodies, so the reaction to exiting or solving comes
 * from an override supplied where the panel is created. The wheel fields and the tap zones that
 * read them are both set up in onLoad, and onUnload disposes and nulls the wheels.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.mainroom;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.IncreaseSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;

public class PassBoxPanel extends VisibleMonitoringScene {

    /**
     * Compared with the wheel states read left to right, wheel 0 first; every wheel starts at 0,
     * so the panel begins at "00000" and needs taps before it can match.
     */
    private static final String RIGHT_PASS = "89432";

    /**
     * Each wheel's animation state is used as its digit: frames are passed in order 0.png to
     * 9.png, and onChangeNum reads the frame index as the number shown.
     */
    private EasyAnimationTextureRegion animationNum0;
    private EasyAnimationTextureRegion animationNum1;
    private EasyAnimationTextureRegion animationNum2;
    private EasyAnimationTextureRegion animationNum3;
    private EasyAnimationTextureRegion animationNum4;

    private EasyTexture textureBackground;
    private EasyTexture textureExitButton;

    private EasySpriteBatch spBackground;

    private IncreaseSprite exitButton;

    public PassBoxPanel() {
        // With both bindings on, AndEngine keeps sending the move and up events of a touch to the
        // area that received its down event, even after the finger leaves that area.
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Called by the exit button's press handler before its base behaviour; with the empty body
     * nothing happens unless an override provides it.
     */
    protected void onButtonExitPress(){

    }

    /**
     * Called by onChangeNum each time a tap leaves all five wheels equal to RIGHT_PASS; a single
     * tap changes one digit by one, so the next tap always breaks the match again.
     */
    protected void onEnterRightKey(){

    }

    /**
     * Moves one digit by step and wraps within 0..9, then compares all five digits to RIGHT_PASS.
     * With step 1, 9 becomes 0; with step -1, 0 becomes 9.
     */
    private void onChangeNum(EasyAnimationTextureRegion animation, int step){

        MainStateAudio.getSoundPacker().play(SoundManagerPack.BOX_DIGITS);

        // The current frame index is the digit currently shown, because frames are in digit order.
        int num = animation.getAnimationState();
        num = num + step;
        // Wrapping assumes step is 1 or -1; a larger step would jump to 0 or 9 instead of
        // carrying the remainder.
        if(num > 9){
            num = 0;
        } else if(num < 0){
            num = 9;
        }
        // The key below is built from getAnimationState, so it relies on stop(num) having updated
        // that state to the new digit.
        animation.stop(num);

        // Example: wheels at 8, 9, 4, 3, 1 and a tap on the last wheel gives 8, 9, 4, 3, 2, the
        // key "89432", and onEnterRightKey runs.
        String key = "";
        key = key + String.valueOf(animationNum0.getAnimationState());
        key = key + String.valueOf(animationNum1.getAnimationState());
        key = key + String.valueOf(animationNum2.getAnimationState());
        key = key + String.valueOf(animationNum3.getAnimationState());
        key = key + String.valueOf(animationNum4.getAnimationState());

        // Plain string equality, so all five digits must match in order; the order of the five
        // appends above decides which wheel is which position.
        if(key.equals(RIGHT_PASS)){
            onEnterRightKey();
        }
    }

    @Override
    protected void onLoad() {
        textureBackground = new EasyTexture("scenes/main_room/things/pass.png");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        textureExitButton = new EasyTexture("scenes/bathroom/things/exit_button.png");
        textureExitButton.load();
        // onButtonExitPress runs before super.onButtonPress, so an override reacts before the base
        // button behaviour.
        exitButton = new IncreaseSprite(691f, 39f, textureExitButton.getTextureRegion()){
            @Override
            protected void onButtonPress() {
                onButtonExitPress();
                super.onButtonPress();
            }
        };
        attachChild(exitButton);
        // Registering the sprite as a touch area is what lets its onButtonPress fire; attaching
        // alone only draws it.
        registerTouchArea(exitButton);

        // Each wheel gets its own ten 128x128 frames in digit order, so frame index and digit stay
        // equal for every wheel.
        animationNum0 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/0.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/1.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/2.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/3.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/4.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/5.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/6.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/7.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/8.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/9.png", 128, 128, 0f, 0f)
        );
        // The five wheels share y 168 and sit at x 107, 232, 355, 478 and 601; the tap zones below
        // start at 90, 210, 336, 460 and 584 on that row.
        animationNum0.setPosition(107f, 168f);
        animationNum0.load();
        animationNum0.show();
        attachChild(animationNum0);
        // stop(0) sets the starting digit to 0 after the wheel is attached, giving the "00000"
        // state the combination check begins from.
        animationNum0.stop(0);

        animationNum1 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/0.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/1.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/2.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/3.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/4.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/5.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/6.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/7.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/8.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/9.png", 128, 128, 0f, 0f)
        );
        animationNum1.setPosition(232f, 168f);
        animationNum1.load();
        animationNum1.show();
        attachChild(animationNum1);
        animationNum1.stop(0);

        animationNum2 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/0.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/1.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/2.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/3.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/4.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/5.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/6.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/7.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/8.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/9.png", 128, 128, 0f, 0f)
        );
        animationNum2.setPosition(355f, 168f);
        animationNum2.load();
        animationNum2.show();
        attachChild(animationNum2);
        animationNum2.stop(0);

        animationNum3 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/0.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/1.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/2.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/3.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/4.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/5.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/6.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/7.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/8.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/9.png", 128, 128, 0f, 0f)
        );
        animationNum3.setPosition(478f, 168f);
        animationNum3.load();
        animationNum3.show();
        attachChild(animationNum3);
        animationNum3.stop(0);

        animationNum4 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/0.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/1.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/2.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/3.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/4.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/5.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/6.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/7.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/8.png", 128, 128, 0f, 0f),
                new EasyAnimationMain.TextureInfo("scenes/main_room/animation_code/9.png", 128, 128, 0f, 0f)
        );
        animationNum4.setPosition(601f, 168f);
        animationNum4.load();
        animationNum4.show();
        attachChild(animationNum4);
        animationNum4.stop(0);

        // The first zone is created with 120f as its third argument while the other four use 155f.
        EasyTouchShape touchEvent0 = new EasyTouchShape(90, 135, 120f, 155f){
            @Override
            protected void onButtonPress() {
                // Every zone passes step 1, so in practice each wheel only counts up and wraps
                // from 9 back to 0.
                onChangeNum(animationNum0, 1);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent0);

        EasyTouchShape touchEvent1 = new EasyTouchShape(210, 135, 155f, 155f){
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum1, 1);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent1);

        EasyTouchShape touchEvent2 = new EasyTouchShape(336, 135, 155f, 155f){
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum2, 1);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent2);

        EasyTouchShape touchEvent3 = new EasyTouchShape(460, 135, 155f, 155f){
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum3, 1);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent3);

        EasyTouchShape touchEvent4 = new EasyTouchShape(584, 135, 155f, 155f){
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum4, 1);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent4);

    }

    @Override
    protected void onUnload() {
        // Each wheel is unloaded, disposed, detached and nulled; the null checks let onUnload run
        // a second time, or before onLoad, without touching missing wheels.
        if(animationNum0 != null) {
            animationNum0.unload();
            animationNum0.dispose();
            detachChild(animationNum0);
            animationNum0 = null;
        }

        if(animationNum1 != null) {
            animationNum1.unload();
            animationNum1.dispose();
            detachChild(animationNum1);
            animationNum1 = null;
        }

        if(animationNum2 != null) {
            animationNum2.unload();
            animationNum2.dispose();
            detachChild(animationNum2);
            animationNum2 = null;
        }

        if(animationNum3 != null) {
            animationNum3.unload();
            animationNum3.dispose();
            detachChild(animationNum3);
            animationNum3 = null;
        }

        if(animationNum4 != null) {
            animationNum4.unload();
            animationNum4.dispose();
            detachChild(animationNum4);
            animationNum4 = null;
        }

        // The background and exit textures are only unloaded here, and only if onLoad created
        // them.
        if(textureBackground != null) textureBackground.unload();
        if(textureExitButton != null) textureExitButton.unload();
    }

    /**
     * Key presses are ignored by this panel.
     */
    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }
}
