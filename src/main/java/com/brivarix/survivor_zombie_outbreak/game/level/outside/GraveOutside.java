/*
 * Shows the outside grave and turns it from closed to open when the shovel is used, recording that
 * in the shared StateLocationHelper.OUTSIDE.GRAVE_BUG flag. onLoad reads the flag to pick the
 * background, and to decide whether the open-grave batch is attached at once or the shovel texture
 * is loaded. Tapping the grave with the shovel active while the flag is false attaches the open
 * grave, reports the shovel as thrown and sets the flag. Once the flag is set, the same tap moves
 * to the "outside_graveclose" location. loadAndShowShovelAnimation offers a timed digging sprite
 * that ends in the same three state changes.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.outside;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class GraveOutside extends AbstractGameLocation {

    private boolean isShovelAnimate = false;

    private EasySpriteBatch spBackground;
    private EasySpriteBatch spGrave;
    private Sprite spShovel;

    /**
     * Each move lasts 0.5 s and the down-up pair repeats 3 times, so the digging sprite runs for 3
     * s.
     */
    private static final float SHOVEL_ANIMATION_TIME = 0.5f;
    private static final int SHOVEL_LOOP_ANIMATION_VALUE = 3;
    private EasyTexture textureBackground, textureGrave, textureShovel;

    public GraveOutside(Camera pCamera) {
        super(pCamera);
    }

    private void loadAndShowShovelAnimation() {
        spShovel = new Sprite(0, 0, textureShovel.getTextureRegion());

        MoveModifier moveDown = new MoveModifier(SHOVEL_ANIMATION_TIME, 488, 415, 80, 130,
                EaseCubicIn.getInstance());
        MoveModifier moveUp = new MoveModifier(SHOVEL_ANIMATION_TIME, 415, 488, 130, 80,
                EaseCubicInOut.getInstance());
        SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(moveDown, moveUp);
        // When the whole loop finishes, it sets the flag, shows the open grave, removes the shovel
        // and reports it thrown, the same changes the touch handler makes directly.
        LoopEntityModifier loopEntityModifier = new LoopEntityModifier(sequenceEntityModifier, SHOVEL_LOOP_ANIMATION_VALUE){
            @Override
            protected void onModifierFinished(IEntity pItem) {
                StateLocationHelper.OUTSIDE.GRAVE_BUG = true;
                attachChild(spGrave);
                spShovel.detachSelf();
                locationManager.onThrownItem(ItemHelper.getItem("shovel"));
                super.onModifierFinished(pItem);
            }
        };
        spShovel.registerEntityModifier(loopEntityModifier);

        attachChild(spShovel);
        // The DIG sound plays once, when the loop is registered, not on every stroke.
        MainStateAudio.getSoundPacker().play(SoundManagerPack.DIG);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // Back returns to the location keyed "outside_room".
        locationManager.onChangeLocation("outside_room");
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
        // The flag decides the background image, so after digging, a reload starts from
        // grave_open.jpg.
        if(!StateLocationHelper.OUTSIDE.GRAVE_BUG) {
            textureBackground = new EasyTexture("scenes/outside/grave.jpg");
        } else {
            textureBackground = new EasyTexture("scenes/outside/grave_open.jpg");
        }
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The open-grave batch is built on every load so it can be attached the moment digging
        // happens, with no texture load during the tap.
        textureGrave = new EasyTexture("scenes/outside/grave_open.jpg", 1024, 512);
        textureGrave.load();
        spGrave = new EasySpriteBatch(textureGrave.getTextureRegion().getTexture(), 1);
        spGrave.easyDraw(textureGrave.getTextureRegion(), 0, 0);
        spGrave.submit();

        // With the grave already open the batch goes straight on screen. Otherwise only the shovel
        // texture is loaded, which leaves textureShovel null whenever the grave was open at load
        // time.
        if(StateLocationHelper.OUTSIDE.GRAVE_BUG){
            attachChild(spGrave);
        } else {
            textureShovel = new EasyTexture("scenes/outside/things/grave_shovel.png", 256, 256);
            textureShovel.load();
        }

        EasyTouchShape touchEventGrave = new EasyTouchShape(335, 190, 465, 290) {
            @Override
            protected void onButtonPress() {
                // Before digging, a tap counts only when the shovel is active. Setting the flag
                // means the next tap takes the else branch and leaves for the close-up.
                if(!StateLocationHelper.OUTSIDE.GRAVE_BUG) {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if (toolbarItem != null && toolbarItem.item.type == "shovel") {
                        if (!isShovelAnimate) {
                            GraveOutside.this.attachChild(spGrave);
                            locationManager.onThrownItem(ItemHelper.getItem("shovel"));
                            StateLocationHelper.OUTSIDE.GRAVE_BUG = true;
                        }
                    }
                } else {
                    locationManager.onChangeLocation("outside_graveclose");
                }
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventGrave);

        // Both batches go to the inherited unload list, including spGrave whether or not it was
        // attached.
        unloadSpriteBatchList.add(spGrave);
        unloadSpriteBatchList.add(spBackground);
    }

    /**
     * spShovel exists only if the digging animation was started, and textureShovel only if the
     * grave was closed at load time, hence the null checks.
     */
    @Override
    protected void onUnload() {
        if(spShovel != null) {
            spShovel.detachSelf();
            spShovel.dispose();
            spShovel = null;
        }
        if(textureShovel != null) textureShovel.unload();
        super.onUnload();
    }
}
