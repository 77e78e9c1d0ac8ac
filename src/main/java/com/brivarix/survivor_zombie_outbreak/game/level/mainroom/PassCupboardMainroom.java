/*
 * Builds the keypad close-up of the main-room cupboard: five number texts over a background, each
 * with a tap zone that counts its digit up through onChangePass. After every tap the five texts
 * are joined and, when they equal RIGHT_PASS, the shared
 * StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD flag is set and the location manager switches to
 * "mainroom_cupboard". The back button leads to that same location, so leaving and solving differ
 * only in the flag. The texts are disposed in onUnload, while the background batch is left to the
 * inherited unload list.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.mainroom;

import android.util.Log;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.text.Text;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.text.TextFontOne;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.util.color.Color;

public class PassCupboardMainroom extends AbstractGameLocation {

    /**
     * Here the digits are held as the text of each Text object rather than as animation frames,
     * starting from "00000".
     */
    private static final String RIGHT_PASS = "48923";

    private Text text0;
    private Text text1;
    private Text text2;
    private Text text3;
    private Text text4;

    private EasyTexture textureBackground;

    private EasySpriteBatch spBackground;

    public PassCupboardMainroom(Camera pCamera) {
        super(pCamera);
    }

    /**
     * Parses only the first character of the tapped text, so each text must hold exactly one
     * digit; a non-digit gives -1 from getNumericValue, which the increment then turns into 0.
     */
    private void onChangePass(Text text){

        MainStateAudio.getSoundPacker().play(SoundManagerPack.BOX_DIGITS);

        int num = Character.getNumericValue(text.getText().charAt(0));
        num++;
        // Example: text "9" gives 10, which is reset to 0, so the digit wraps and never exceeds
        // one character.
        if(num > 9){
            num = 0;
        }

        Log.d("DebugTag", num + "");

        text.setText(String.valueOf(num));

        // Example: texts 4, 8, 9, 2, 2 and a tap on text4 give "48923", which equals RIGHT_PASS
        // and opens the cupboard.
        String key = "";
        key = key + text0.getText();
        key = key + text1.getText();
        key = key + text2.getText();
        key = key + text3.getText();
        key = key + text4.getText();

        if(key.equals(RIGHT_PASS)){
            // The flag is already true by the time the location change runs.
            StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD = true;
            locationManager.onChangeLocation("mainroom_cupboard");
        }
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("mainroom_cupboard");
    }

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

        textureBackground = new EasyTexture("scenes/main_room/pass.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);


        // Each text starts as "0", which onChangePass parses on the first tap; all five sit on y
        // 199.
        text0 = new TextFontOne(83f, 199f, "0", 90, Color.BLACK);
        text1 = new TextFontOne(230f, 199f, "0", 90, Color.BLACK);
        text2 = new TextFontOne(370f, 199f, "0", 90, Color.BLACK);
        text3 = new TextFontOne(520f, 199f, "0", 90, Color.BLACK);
        text4 = new TextFontOne(663f, 199f, "0", 90, Color.BLACK);

        text0.setScale(2f);
        text1.setScale(2f);
        text2.setScale(2f);
        text3.setScale(2f);
        text4.setScale(2f);

        attachChild(text0);
        attachChild(text1);
        attachChild(text2);
        attachChild(text3);
        attachChild(text4);

        // Each zone is bound to one text, and the order text0 to text4 is the order of digits in
        // the key.
        EasyTouchShape touchEvent0 = new EasyTouchShape(43, 174, 140f, 140f){
            @Override
            protected void onButtonPress() {
                onChangePass(text0);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent0);

        EasyTouchShape touchEvent1 = new EasyTouchShape(190, 174, 140f, 140f){
            @Override
            protected void onButtonPress() {
                onChangePass(text1);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent1);

        EasyTouchShape touchEvent2 = new EasyTouchShape(330, 174, 140f, 140f){
            @Override
            protected void onButtonPress() {
                onChangePass(text2);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent2);

        EasyTouchShape touchEvent3 = new EasyTouchShape(480, 174, 140f, 140f){
            @Override
            protected void onButtonPress() {
                onChangePass(text3);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent3);

        EasyTouchShape touchEvent4 = new EasyTouchShape(623, 174, 140f, 140f){
            @Override
            protected void onButtonPress() {
                onChangePass(text4);
                super.onButtonPress();
            }
        };
        this.registerTouchArea(touchEvent4);

        // Only the background batch goes to the inherited unload list; the texts are released in
        // onUnload instead.
        unloadSpriteBatchList.add(spBackground);
    }

    @Override
    protected void onUnload() {

        // Each text is detached, disposed and nulled; the null checks let onUnload run again
        // without touching released texts.
        if(text0 != null) {
            detachChild(text0);
            text0.dispose();
            text0 = null;
        }

        if(text1 != null) {
            detachChild(text1);
            text1.dispose();
            text1 = null;
        }

        if(text2 != null) {
            detachChild(text2);
            text2.dispose();
            text2 = null;
        }

        if(text3 != null) {
            detachChild(text3);
            text3.dispose();
            text3 = null;
        }

        if(text4 != null) {
            detachChild(text4);
            text4.dispose();
            text4 = null;
        }

        // The inherited unload runs last, after all five texts are released.
        super.onUnload();
    }
}
