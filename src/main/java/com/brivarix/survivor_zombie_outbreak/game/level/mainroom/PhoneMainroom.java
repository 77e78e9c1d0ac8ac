/*
 * Shows a phone close-up whose ten touch areas feed digits into onButtonPress, which plays a dial
 * tone, appends the digit to dialedNumber and shows the result in textNum. The first time the
 * dialed string equals UNLOCK_NUMBER while the shared MAIN_ROOM.GET_KEY flag is still false, the
 * flag is set, the key item is picked up and the number item is thrown away. onLoad must run
 * before any press, because it creates textNum. Back returns to the chess location; left and right
 * are disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.mainroom;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.text.Text;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.text.TextFontOne;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.util.color.Color;

public class PhoneMainroom extends AbstractGameLocation {

    private EasySpriteBatch spBackground;

    private EasyTexture textureBackground;

    /**
     * Both the unlock target and the length limit: dialedNumber is cleared once it grows past this
     * many digits.
     */
    static final String UNLOCK_NUMBER = "7192370555";

    private Text textNum;
    /**
     * Never displayed longer than UNLOCK_NUMBER, because onButtonPress clears it after appending
     * the digit that makes it too long.
     */
    private String dialedNumber = "";

    public PhoneMainroom(Camera pCamera) {
        super(pCamera);
    }

    protected void onButtonPress(int digit){
        // Even digits, zero included, play DIAL1; odd digits play DIAL2.
        if(digit % 2 == 0){
            MainStateAudio.getSoundPacker().play(SoundManagerPack.DIAL1);
        }else{
            MainStateAudio.getSoundPacker().play(SoundManagerPack.DIAL2);
        }
        dialedNumber += Integer.toString(digit);
        // The GET_KEY check means dialing the number again after the key was taken grants nothing.
        if(dialedNumber.equals(UNLOCK_NUMBER) && !StateLocationHelper.MAIN_ROOM.GET_KEY){
            StateLocationHelper.MAIN_ROOM.GET_KEY = true;
            locationManager.onPickUpThings(ItemHelper.getItem("key"));
            locationManager.onThrownItem(ItemHelper.getItem("number"));
            
        }
        // Example: after ten digits (a match or not), an eleventh press makes the length 11, so
        // the string clears and that digit is lost; the next press starts a fresh entry.
        if(dialedNumber.length() > UNLOCK_NUMBER.length()){
            dialedNumber = "";
        }
        textNum.setText(dialedNumber);
    }


    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("mainroom_chess");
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
        textureBackground = new EasyTexture("scenes/main_room/phone.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // 3x3 keypad for digits 1-9
        for(int j = 0; j < 3; j++){
            for(int i = 0; i < 3; i++){
                // Copied into finals so each anonymous handler keeps its own cell position.
                final int column = i;
                final int row = j;
                // Cell (i, j) sits at x = 318 + 66.6·i, y = 299 + 35·j and sends column + row·3 +
                // 1; for example, row 1, column 2 sends 6 from about x 451.2, y 334.
                EasyTouchShape touchEventDigit = new EasyTouchShape(318 + 66.6f*i, 299 + 35*j, 66.6f, 35) {
                    @Override
                    protected void onButtonPress() {
                        PhoneMainroom.this.onButtonPress(column + (row * 3) + 1);
                        super.onButtonPress();
                    }
                };
                registerTouchArea(touchEventDigit);
            }
        }

        // Zero sits under the middle column: x 384.6 = 318 + 66.6, and y 404 = 299 + 35·3.
        EasyTouchShape touchEventZero = new EasyTouchShape(384.6f, 404, 66.6f, 35) {
            @Override
            protected void onButtonPress() {
                PhoneMainroom.this.onButtonPress(0);
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventZero);

        // Built with UNLOCK_NUMBER as its text, then cleared, so the display starts empty.
        textNum = new TextFontOne(327, 37, UNLOCK_NUMBER, 30, Color.GREEN);
        textNum.setText("");
        attachChild(textNum);

        // Only the background batch is queued for release; textNum is detached and disposed in
        // onUnload instead.
        unloadSpriteBatchList.add(spBackground);
    }

    @Override
    protected void onUnload() {
        textNum.detachSelf();
        textNum.dispose();
        super.onUnload();
    }
}
