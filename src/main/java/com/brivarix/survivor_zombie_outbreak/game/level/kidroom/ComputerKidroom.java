/*
 * Runs the kid-room computer puzzle: the player types a city and a ZIP code on on-screen
 * keyboards, and a match unlocks a blinking pass code. Tapping the city or ZIP field slides a
 * letter or digit keyboard up from below the screen. Once the slide ends, a touch area is made for
 * each key. Every key press goes through onInputCity or onInputZip and then checkPassword. The
 * show/animate flags make sure only one keyboard can open at a time, and
 * StateLocationHelper.KIDROOM.COMPUTER_PASS_INPUT keeps the solved state when the location is
 * loaded again.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kidroom;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainState;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.text.Text;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.text.TextFontOne;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class ComputerKidroom extends AbstractGameLocation {

    /**
     * Letters in the keyboard image's row order: the first 10 are the top row, the next 9 the
     * middle row, and the last 7 the bottom row, as indexed by loadKeyboardAlphTouch.
     */
    private static final String ALPH_KEYBOARD = "QWERTYUIOPASDFGHJKLZXCVBNM";
    /**
     * Ten digits indexed by key position in loadKeyboardNumTouch, in rows of 3, 4 and 3 keys, so
     * key n sends charAt(n).
     */
    private static final String NUM_KEYBOARD = "1234560789";
    /**
     * Both answers are also the maximum field lengths: onInputCity and onInputZip reset a field
     * once it holds this many characters.
     */
    private static final String RIGHT_CITY = "ORLANDO";
    private static final String RIGHT_ZIP_CODE = "32833";
    private static final float ANIMATION_KEYBOARD_TIME = 0.5f;
    private EasySpriteBatch spBackground;
    private EasyTexture textureBackground;
    private EasyTexture textureKeyboardAlph;
    private Sprite spKeyboardAlph;
    private EasyTouchShape touchCity;
    private EasyTexture textureKeyboardNum;
    private Sprite spKeyboardNum;
    private EasyTouchShape touchZip;
    private Text textCity;
    private Text textZip;
    private Text textStaticCity;
    private Text textStaticZip;
    /**
     * A show flag is true only between the end of a show slide and the start of a hide slide. An
     * animate flag is true only while a slide runs.
     */
    private boolean isKeyboardAlphShow = false;
    private boolean isKeyboardNumShow = false;
    private boolean isKeyboardAlphAnimate = false;
    private boolean isKeyboardNumAnimate = false;
    private EasyTouchShape touchCloseKeyboard;
    /**
     * The loader fills indices 0 to 25 only, so index 26 stays null, and hideKeyboardAlph skips
     * null entries.
     */
    private EasyTouchShape[] touchShapeArrayAlph = new EasyTouchShape[27];
    private EasyTouchShape[] touchShapeArrayNum = new EasyTouchShape[10];
    private Text textAnswer;

    public ComputerKidroom(Camera pCamera) {
        super(pCamera);
    }

    /**
     * Slides the letter keyboard from just below the screen until its bottom edge meets the screen
     * bottom. The HUD stays hidden until hideKeyboardAlph finishes.
     */
    private void showKeyboardAlph() {
        MainState.instance.mGameScene.getGameHud().hide();
        spKeyboardAlph.setVisible(true);
        spKeyboardAlph.setIgnoreUpdate(false);
        spKeyboardAlph.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT, Data.CAMERA.CAMERA_HEIGHT - spKeyboardAlph.getHeight(), EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                // The field touch areas are removed while a keyboard is in use, so tapping a field
                // cannot start a second keyboard.
                unregisterTouchArea(touchCity);
                unregisterTouchArea(touchZip);
                isKeyboardAlphAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // Key touch areas are made only here, because their Y is read from
                // spKeyboardAlph.getY(), which is its final value (CAMERA_HEIGHT minus sprite
                // height) only after the slide ends.
                loadKeyboardAlphTouch();
                // The close area is registered only after the keys, so it cannot close the
                // keyboard before it is fully open.
                registerTouchArea(touchCloseKeyboard);
                isKeyboardAlphShow = true;
                isKeyboardAlphAnimate = false;
                super.onModifierFinished(pItem);
            }
        });
    }

    /**
     * Reverses showKeyboardAlph. On start it drops every key touch area. On finish it hides and
     * freezes the sprite, shows the HUD again and clears the flags.
     */
    private void hideKeyboardAlph() {
        spKeyboardAlph.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT - spKeyboardAlph.getHeight(), Data.CAMERA.CAMERA_HEIGHT, EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                for (int i = 0; i < touchShapeArrayAlph.length; i++) {
                    if (touchShapeArrayAlph[i] != null) {
                        unregisterTouchArea(touchShapeArrayAlph[i]);
                    }
                    // Slots are nulled, so the next show rebuilds the keys from the sprite's
                    // current position.
                    touchShapeArrayAlph[i] = null;
                }

                unregisterTouchArea(touchCloseKeyboard);
                isKeyboardAlphAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                // After a correct answer the field touch areas stay unregistered, so the keyboards
                // can no longer be opened.
                if (!StateLocationHelper.KIDROOM.COMPUTER_PASS_INPUT) {
                    registerTouchArea(touchCity);
                    registerTouchArea(touchZip);
                }
                MainState.instance.mGameScene.getGameHud().show();
                spKeyboardAlph.setVisible(false);
                spKeyboardAlph.setIgnoreUpdate(true);
                isKeyboardAlphShow = false;
                isKeyboardAlphAnimate = false;
                super.onModifierFinished(pItem);
            }
        });
    }

    /**
     * Same as showKeyboardAlph, but for the digit keyboard and the ZIP field.
     */
    private void showKeyboardNum() {
        MainState.instance.mGameScene.getGameHud().hide();
        spKeyboardNum.setVisible(true);
        spKeyboardNum.setIgnoreUpdate(false);
        spKeyboardNum.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT, Data.CAMERA.CAMERA_HEIGHT - spKeyboardNum.getHeight(), EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                unregisterTouchArea(touchCity);
                unregisterTouchArea(touchZip);
                isKeyboardNumAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                loadKeyboardNumTouch();
                registerTouchArea(touchCloseKeyboard);
                isKeyboardNumShow = true;
                isKeyboardNumAnimate = false;
                super.onModifierFinished(pItem);
            }
        });
    }

    /**
     * Same as hideKeyboardAlph, but for the digit keyboard and its ten key touch areas.
     */
    private void hideKeyboardNum() {
        spKeyboardNum.registerEntityModifier(new MoveYModifier(ANIMATION_KEYBOARD_TIME, Data.CAMERA.CAMERA_HEIGHT - spKeyboardNum.getHeight(), Data.CAMERA.CAMERA_HEIGHT, EaseSineInOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                for (int i = 0; i < touchShapeArrayNum.length; i++) {
                    if (touchShapeArrayNum[i] != null) {
                        unregisterTouchArea(touchShapeArrayNum[i]);
                    }
                    touchShapeArrayNum[i] = null;
                }

                unregisterTouchArea(touchCloseKeyboard);
                isKeyboardNumAnimate = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                if (!StateLocationHelper.KIDROOM.COMPUTER_PASS_INPUT) {
                    registerTouchArea(touchCity);
                    registerTouchArea(touchZip);
                }
                MainState.instance.mGameScene.getGameHud().show();
                spKeyboardNum.setVisible(false);
                spKeyboardNum.setIgnoreUpdate(true);
                isKeyboardNumShow = false;
                isKeyboardNumAnimate = false;
                super.onModifierFinished(pItem);
            }
        });
    }

    /**
     * Builds 26 key areas of 80 by 80 in three rows, each row 80 pixels lower. The rows start at x
     * 0, 42 and 120. For example, the third key of the middle row (i = 2) sits at x 42 + 160 = 202
     * and sends ALPH_KEYBOARD.charAt(12), which is 'D'.
     */
    private void loadKeyboardAlphTouch() {

        for (int i = 0; i < 10; i++) {
            // The loop variable is copied into a final local so each anonymous key keeps its own
            // index.
            final int index = i;
            EasyTouchShape touchShape = new EasyTouchShape(80 * i, spKeyboardAlph.getY(), 80, 80) {
                @Override
                protected void onButtonPress() {
                    onInputCity(ALPH_KEYBOARD.charAt(index));
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchShape);
            touchShapeArrayAlph[i] = touchShape;
        }

        for (int i = 0; i < 9; i++) {
            final int index = i;
            EasyTouchShape touchShape = new EasyTouchShape(42 + 80 * i, spKeyboardAlph.getY() + 80, 80, 80) {
                @Override
                protected void onButtonPress() {
                    onInputCity(ALPH_KEYBOARD.charAt(index + 10));
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchShape);
            touchShapeArrayAlph[i + 10] = touchShape;
        }

        for (int i = 0; i < 7; i++) {
            final int index = i;
            EasyTouchShape touchShape = new EasyTouchShape(120 + 80 * i, 160 + spKeyboardAlph.getY(), 80, 80) {
                @Override
                protected void onButtonPress() {
                    onInputCity(ALPH_KEYBOARD.charAt(index + 19));
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchShape);
            touchShapeArrayAlph[i + 19] = touchShape;
        }
    }

    /**
     * Builds ten keys of 215 by 80 in rows of 3, 4 and 3. The row offsets 0, 3 and 7 turn a
     * position into an index into NUM_KEYBOARD. For example, the second key of the middle row is
     * index 1 + 3 = 4.
     */
    private void loadKeyboardNumTouch() {

        for (int i = 0; i < 3; i++) {
            final int index = i;
            EasyTouchShape touchShape = new EasyTouchShape(i * 215.0f, spKeyboardNum.getY(), 215, 80) {
                @Override
                protected void onButtonPress() {
                    onInputZip(NUM_KEYBOARD.charAt(index));
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchShape);
            touchShapeArrayNum[i] = touchShape;
        }

        for (int i = 0; i < 4; i++) {
            final int index = i;
            EasyTouchShape touchShape = new EasyTouchShape(i * 215.0f, spKeyboardNum.getY() + 80, 215, 80) {
                @Override
                protected void onButtonPress() {
                    onInputZip(NUM_KEYBOARD.charAt(index + 3));
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchShape);
            touchShapeArrayNum[i + 3] = touchShape;
        }

        for (int i = 0; i < 3; i++) {
            final int index = i;
            EasyTouchShape touchShape = new EasyTouchShape(i * 215.0f, 160 + spKeyboardNum.getY(), 215, 80) {
                @Override
                protected void onButtonPress() {
                    onInputZip(NUM_KEYBOARD.charAt(index + 7));
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchShape);
            touchShapeArrayNum[i + 7] = touchShape;
        }
    }

    /**
     * A key press on a full field clears it and drops that key's letter. For example, after
     * "ORLANDX" (seven letters) the next tap gives "" and not eight letters. checkPassword runs
     * only after a letter is added.
     */
    private void onInputCity(char symbol) {
        MainStateAudio.getSoundPacker().play(SoundManagerPack.BUTTON_CLICK);
        if (textCity.getText().length() >= RIGHT_CITY.length()) {
            textCity.setText("");
        } else {
            textCity.setText(textCity.getText() + Character.toString(symbol));
            checkPassword();
        }
    }

    /**
     * Works the same as onInputCity, capped at the five-character ZIP length.
     */
    private void onInputZip(char symbol) {
        MainStateAudio.getSoundPacker().play(SoundManagerPack.BUTTON_CLICK);
        if (textZip.getText().length() >= RIGHT_ZIP_CODE.length()) {
            textZip.setText("");
        } else {
            textZip.setText(textZip.getText() + Character.toString(symbol));
            checkPassword();
        }
    }

    /**
     * Needs both fields to match exactly at once. The last key typed can complete either field.
     */
    private void checkPassword() {
        if (textCity.getText().toString().equals(RIGHT_CITY) && textZip.getText().toString().equals(RIGHT_ZIP_CODE)) {
            // The flag is set before any keyboard is hidden. The hide callbacks read it and so
            // leave the field touch areas unregistered.
            StateLocationHelper.KIDROOM.COMPUTER_PASS_INPUT = true;
            locationManager.onThrownItem(ItemHelper.getItem("mail"));
            // All touch areas are cleared here, including the open keyboard's keys. The hide that
            // follows then only unregisters entries that are already gone.
            clearTouchAreas();
            loadPass();
            if (isKeyboardAlphShow) {
                hideKeyboardAlph();
            } else if (isKeyboardNumShow) {
                hideKeyboardNum();
            }
        }
    }

    /**
     * Attaches the pass text and toggles its visibility every 0.6 s with a repeating timer, so it
     * blinks for as long as the location is attached.
     */
    private void loadPass() {
        textAnswer = new TextFontOne(250, 250, "PASS: 0213", 60, Color.BLACK);
        attachChild(textAnswer);
        textAnswer.registerUpdateHandler(new TimerHandler(0.6f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                if (textAnswer.isVisible()) {
                    textAnswer.setVisible(false);
                } else {
                    textAnswer.setVisible(true);
                }
            }
        }));
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("kidroom_room");
    }

    @Override
    public boolean isRightButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationRightButton() {}

    @Override
    public boolean isLeftButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationLeftButton() {}

    @Override
    protected void onLoad() {
        textureBackground = new EasyTexture("scenes/kidroom/computer.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The fields start with the correct answers, so a reload after solving shows them filled
        // in. The unsolved branch clears them.
        textCity = new TextFontOne(320, 75, RIGHT_CITY, 60, Color.BLACK);
        attachChild(textCity);
        textZip = new TextFontOne(320, 130, RIGHT_ZIP_CODE, 60, Color.BLACK);
        attachChild(textZip);
        textStaticCity = new TextFontOne(160, 75, "CITY:", 60, Color.BLACK);
        attachChild(textStaticCity);
        textStaticZip = new TextFontOne(160, 130, "ZIP:", 60, Color.BLACK);
        attachChild(textStaticZip);

        // When already solved, no keyboards or touch areas are built, only the blinking pass.
        if (StateLocationHelper.KIDROOM.COMPUTER_PASS_INPUT) {
            loadPass();
        } else {
            textCity.setText("");
            textZip.setText("");

            textureKeyboardAlph = new EasyTexture("scenes/kidroom/things/keyboard_alph.jpg");
            textureKeyboardAlph.load();
            spKeyboardAlph = new Sprite(0, 0, textureKeyboardAlph.getTextureRegion());
            spKeyboardAlph.setVisible(false);
            spKeyboardAlph.setIgnoreUpdate(true);
            attachChild(spKeyboardAlph);

            textureKeyboardNum = new EasyTexture("scenes/kidroom/things/keyboard_num.jpg");
            textureKeyboardNum.load();
            spKeyboardNum = new Sprite(0, 0, textureKeyboardNum.getTextureRegion());
            spKeyboardNum.setVisible(false);
            spKeyboardNum.setIgnoreUpdate(true);
            attachChild(spKeyboardNum);

            touchCity = new EasyTouchShape(210, 75, 370, 55) {
                @Override
                protected void onButtonPress() {
                    // A field tap opens its keyboard only when neither keyboard is open or moving.
                    // This stops two keyboards from overlapping.
                    if (!isKeyboardAlphAnimate && !isKeyboardAlphShow && !isKeyboardNumAnimate && !isKeyboardNumShow) {
                        showKeyboardAlph();
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchCity);

            touchZip = new EasyTouchShape(210, 130, 370, 55) {
                @Override
                protected void onButtonPress() {
                    if (!isKeyboardAlphAnimate && !isKeyboardAlphShow && !isKeyboardNumAnimate && !isKeyboardNumShow) {
                        showKeyboardNum();
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchZip);
            
            // Covers the top 240 pixels across the full width. It is registered only by a finished
            // show and acts only when no slide is running.
            touchCloseKeyboard = new EasyTouchShape(0, 0, Data.CAMERA.CAMERA_WIDTH, 240) {
                @Override
                protected void onButtonPress() {
                    if (!isKeyboardAlphAnimate && !isKeyboardNumAnimate) {
                        if (isKeyboardAlphShow) {
                            hideKeyboardAlph();
                        } else if (isKeyboardNumShow) {
                            hideKeyboardNum();
                        }
                    }
                    super.onButtonPress();
                }
            };
        }
        // Only the background batch goes on the unload list. The keyboard images are plain Sprite
        // objects.
        unloadSpriteBatchList.add(spBackground);
    }

    @Override
    protected void onUnload() {
        super.onUnload();
    }

}
