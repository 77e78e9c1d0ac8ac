/*
 * Builds the bath close-up, where a blood overlay hides a key, and chooses what to show from the
 * persistent flags StateLocationHelper.BATHROOM.BATH_CLEAR and GET_KEY_5. onLoad draws each layer
 * into its own one-sprite batch, attaches the layers the flags call for, and registers touch
 * shapes. Pressing the blood with the hook active sets BATH_CLEAR, throws away the hook, and swaps
 * the blood's sprite and touch area for the key's. Pressing the key sets GET_KEY_5 and hands key_5
 * to the location manager. The back button leads to "bathroom_room", and the side buttons are
 * disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.bathroom;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class BathBathroom  extends AbstractGameLocation {

    private EasyTexture textureBackground;
    private EasySpriteBatch spBackground;

    private EasyTexture textureBlood;
    private EasySpriteBatch spBlood;

    private EasyTexture textureKey;
    private EasySpriteBatch spKey;
    /**
     * Held as a field so the blood handler can register it once the bath is cleared; until then it
     * exists but receives no touches.
     */
    private EasyTouchShape touchEventKey;

    public BathBathroom(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("bathroom_room");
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
        textureBackground = new EasyTexture("scenes/bathroom/bath.jpg");
        textureBackground.load();
        // Each layer gets its own batch of capacity 1, built on the texture behind its region, so
        // it can be attached, detached and unloaded on its own.
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(),1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The blood layer and its touch area are built only while the bath is dirty, so any load
        // after BATH_CLEAR is set skips both.
        if (!StateLocationHelper.BATHROOM.BATH_CLEAR){
            textureBlood = new EasyTexture("scenes/bathroom/things/bath_blood.png",1024,256);
            textureBlood.load();
            spBlood = new EasySpriteBatch(textureBlood.getTextureRegion().getTexture(),1);
            spBlood.easyDraw(textureBlood.getTextureRegion(),80,187);
            spBlood.submit();
            attachChild(spBlood);

            EasyTouchShape touchEventBlood = new EasyTouchShape(134,80,600,200){

                @Override
                protected void onButtonPress() {
                    // The active item is whatever is selected in the game HUD's toolbar; null
                    // means nothing is selected, and the press then does nothing beyond the base
                    // handling.
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();

                    // Using the hook clears the blood and reveals the key
                    if (toolbarItem!=null) {
                        if (toolbarItem.item.type == "hook") {
                            // The flag is set before the visual swap, so a later reload of this
                            // location builds the visible key instead of the blood.
                            StateLocationHelper.BATHROOM.BATH_CLEAR = true;
                            locationManager.onThrownItem(ItemHelper.getItem("hook"));
                            // The blood sprite and this touch area are removed and the key's
                            // sprite and touch area take their place, so further presses in that
                            // spot reach the key handler.
                            BathBathroom.this.detachChild(spBlood);
                            BathBathroom.this.attachChild(spKey);
                            BathBathroom.this.unregisterTouchArea(this);
                            BathBathroom.this.registerTouchArea(touchEventKey);
                        }
                    }

                    // Base press handling runs on every press, whether or not the hook was used.
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventBlood);
        }

        // The key is prepared unless it was already picked up, but it is shown and made touchable
        // only when the bath is clear; otherwise it waits for the blood handler to attach it.
        if (!StateLocationHelper.BATHROOM.GET_KEY_5){
            textureKey = new EasyTexture("scenes/bathroom/things/bath_key.png",32,64);
            textureKey.load();
            spKey = new EasySpriteBatch(textureKey.getTextureRegion().getTexture(),1);
            spKey.easyDraw(textureKey.getTextureRegion(),297,316);
            spKey.submit();

            if (StateLocationHelper.BATHROOM.BATH_CLEAR) {
                attachChild(spKey);
            }

            touchEventKey = new EasyTouchShape(259,292,100,100){

                @Override
                protected void onButtonPress() {

                    // The flag is set first so reloads skip the key; then the sprite and this
                    // touch area are removed so the key cannot be picked twice, and key_5 is
                    // handed over.
                    StateLocationHelper.BATHROOM.GET_KEY_5 = true;
                    BathBathroom.this.detachChild(spKey);
                    BathBathroom.this.unregisterTouchArea(this);
                    locationManager.onPickUpThings(ItemHelper.getItem("key_5"));
                    super.onButtonPress();
                }
            };
            if (StateLocationHelper.BATHROOM.BATH_CLEAR) {
                registerTouchArea(touchEventKey);
            }
        }

        // The blood batch stays in this list even after the hook detaches it, so its texture is
        // still released when the location unloads.
        unloadSpriteBatchList.add(spKey);
        unloadSpriteBatchList.add(spBlood);
        unloadSpriteBatchList.add(spBackground);
    }
}
