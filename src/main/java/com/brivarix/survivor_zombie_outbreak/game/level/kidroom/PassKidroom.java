/*
 * Shows a three-wheel digit lock over a background image and opens the attic when the wheels read
 * the stored code. onLoad draws the background, registers an upper and a lower touch shape for
 * each wheel, and builds the three wheels as ten-frame animations, each stopped on frame 0. Every
 * press goes through onChangeNum, which steps one wheel, reads all three wheel states back as a
 * string and compares it with RIGHT_CODE. A match sets the shared KIDROOM.ATTIC_OPEN flag and
 * moves to the attic location. onUnload releases the wheels itself before handing over to the base
 * class.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kidroom;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class PassKidroom extends AbstractGameLocation {

    /**
     * Compared as text with the three wheel digits joined left to right, so the wheels must read
     * 9, 5, 5 to match.
     */
    private static final String RIGHT_CODE = "955";

    private EasySpriteBatch spBackground;
    private EasyTexture textureBackground;

    /**
     * Left, middle and right wheels; each wheel's animation state is used as the digit it shows,
     * and onUnload sets these fields back to null.
     */
    private EasyAnimationTextureRegion animationNum0, animationNum1, animationNum2;

    public PassKidroom(Camera pCamera) {
        super(pCamera);
    }

    /**
     * Moves one wheel by step (only -1 or +1 is passed here), wrapping 9 -> 0 going up and 0 -> 9
     * going down, then checks the whole code. Example: state 9 with step 1 gives 10, which wraps to
     * 0.
     */
    private void onChangeNum(EasyAnimationTextureRegion animationTextureRegion, int step) {
        MainStateAudio.getSoundPacker().play(SoundManagerPack.BOX_DIGITS);

        // The current digit comes from the wheel's own animation state rather than a separate
        // counter, so the digit drawn and the digit checked are the same value.
        int digit = animationTextureRegion.getAnimationState();
        digit += step;
        if (digit > 9) digit = 0;
        else if (digit < 0) digit = 9;

        // Shows that digit's frame; the state read back below depends on this having been applied first.
        animationTextureRegion.stop(digit);

        // The code is rebuilt from all three wheels on every press, not just from the wheel that
        // changed. Example: wheels at 9, 5, 4 give "954"; one press on the right wheel's lower
        // shape makes it 5, giving "955", which matches.
        String pass = "";
        pass += String.valueOf(animationNum0.getAnimationState());
        pass += String.valueOf(animationNum1.getAnimationState());
        pass += String.valueOf(animationNum2.getAnimationState());

        if (pass.equals(RIGHT_CODE)) {
            // RoomKidroom reads KIDROOM.ATTIC_OPEN when it loads; there the flag switches the room
            // to the open attic sprites and lets the attic hotspot work without the ladder.
            StateLocationHelper.KIDROOM.ATTIC_OPEN = true;
            // Leaves for the attic as soon as the code matches; the back button leads to the same
            // location.
            this.locationManager.onChangeLocation("kidroom_attic");
        }
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * Back leads to the attic, not to the main kid room.
     */
    @Override
    public void changeLocationBackButton() {
        this.locationManager.onChangeLocation("kidroom_attic");
    }

    /**
     * Only the back button is offered here; both side buttons report disabled, and their handlers
     * do nothing.
     */
    @Override
    public boolean isRightButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationRightButton() {
    }

    @Override
    public boolean isLeftButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationLeftButton() {
    }

    @Override
    protected void onLoad() {
        this.textureBackground = new EasyTexture("scenes/kidroom/pass.jpg");
        textureBackground.load();

        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();

        attachChild(spBackground);

        // Each wheel has two touch shapes, one above its digits and one below; the upper shape
        // steps the wheel by -1 and the lower by +1. The handlers read animationNum0..2 only when
        // pressed, so it is enough that the wheels are assigned later in this method.
        EasyTouchShape touchEventLeftUp = new EasyTouchShape(308f, 93f, 90f, 110f) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum0, -1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventLeftUp);

        EasyTouchShape touchEventLeftDown = new EasyTouchShape(313f, 297f, 90f, 115f) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum0, 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventLeftDown);

        EasyTouchShape touchEventMiddleUp = new EasyTouchShape(409f, 98f, 90f, 105f) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum1, -1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventMiddleUp);

        EasyTouchShape touchEventMiddleDown = new EasyTouchShape(410f, 290f, 85f, 105f) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum1, 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventMiddleDown);

        EasyTouchShape touchEventRightUp = new EasyTouchShape(500f, 100f, 85f, 105f) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum2, -1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventRightUp);

        EasyTouchShape touchEventRightDown = new EasyTouchShape(500f, 295f, 85f, 105f) {
            @Override
            protected void onButtonPress() {
                onChangeNum(animationNum2, 1);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventRightDown);

        // The ten texture entries are listed in digit order 0 to 9, so a frame index equals the
        // digit shown, which onChangeNum relies on when it turns the states into text.
        animationNum0 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_0.png", 64, 512, 5, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_1.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_2.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_3.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_4.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_5.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_6.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_7.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_8.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/left_9.png", 64, 512, 0, 0)
        );
        animationNum0.setPosition(335, 113);

        animationNum0.load();
        animationNum0.show();
        animationNum0.setAlpha(0.7f);
        attachChild(animationNum0);
        // Stopping on frame 0 starts the wheel at digit 0, so every load begins at "000", and the
        // code cannot match until the wheels are turned.
        animationNum0.stop(0);

        animationNum1 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_0.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_1.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_2.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_3.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_4.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_5.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_6.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_7.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_8.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/middle_9.png", 64, 512, 0, 0)
        );
        animationNum1.setPosition(428, 113);

        animationNum1.load();
        animationNum1.show();
        animationNum1.setAlpha(0.7f);
        attachChild(animationNum1);
        animationNum1.stop(0);

        animationNum2 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_0.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_1.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_2.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_3.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_4.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_5.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_6.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_7.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_8.png", 64, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/kidroom/animation_code/right_9.png", 64, 512, 0, 0)
        );
        animationNum2.setPosition(520, 113);

        animationNum2.load();
        animationNum2.show();
        animationNum2.setAlpha(0.7f);
        attachChild(animationNum2);
        animationNum2.stop(0);

        // Only the background goes in the shared unload list; the three wheels are released in
        // onUnload instead.
        unloadSpriteBatchList.add(spBackground);
    }

    @Override
    protected void onUnload() {
        // Each wheel is unloaded, disposed and detached, then nulled; the null check skips a wheel
        // that was never built or has already been released.
        if (animationNum0 != null) {
            animationNum0.unload();
            animationNum0.dispose();
            detachChild(animationNum0);
            animationNum0 = null;
        }
        if (animationNum1 != null) {
            animationNum1.unload();
            animationNum1.dispose();
            detachChild(animationNum1);
            animationNum1 = null;
        }
        if (animationNum2 != null) {
            animationNum2.unload();
            animationNum2.dispose();
            detachChild(animationNum2);
            animationNum2 = null;
        }
        // The base call comes after the wheels are released.
        super.onUnload();
    }
}
