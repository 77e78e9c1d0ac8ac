/*
 * Runs the kid-room flower-pot location: the player picks up a magnet, plants a held "flower" item
 * in the pot, and then picks up a key that appears with the flower. Progress is kept in
 * StateLocationHelper.KIDROOM flags (GET_MAGNET, FLOWER_INPUT, GET_KEY_4), and onLoad rebuilds the
 * scene from them, so items already taken are not drawn and finished steps show their result. The
 * touch handlers set those flags, tell locationManager about the item change, and attach or detach
 * sprites directly.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kidroom;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class FlowerKidroom extends AbstractGameLocation {

    private EasySpriteBatch spBackground;
    private EasyTexture textureBackground;
    private EasyTexture textureMagnet;
    private EasySpriteBatch spMagnet;
    private EasyTexture textureFlower;
    private EasySpriteBatch spFlower;
    private EasyTexture textureKey;
    private EasySpriteBatch spKey;

    public FlowerKidroom(Camera pCamera) {
        super(pCamera);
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
        textureBackground = new EasyTexture("scenes/kidroom/flower.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The magnet sprite and its touch area are built only if the magnet has not been picked up
        // yet.
        if (!StateLocationHelper.KIDROOM.GET_MAGNET) {
            textureMagnet = new EasyTexture("scenes/kidroom/things/flower_magnet.png", 128, 128);
            textureMagnet.load();
            spMagnet = new EasySpriteBatch(textureMagnet.getTextureRegion().getTexture(), 1);
            spMagnet.easyDraw(textureMagnet.getTextureRegion(), 499, 326);
            spMagnet.submit();
            attachChild(spMagnet);

            EasyTouchShape touchEventMagnet = new EasyTouchShape(500, 327, 100, 100) {
                @Override
                protected void onButtonPress() {
                    // The flag is checked again because the touch area stays registered after
                    // pickup, so later presses do nothing.
                    if (!StateLocationHelper.KIDROOM.GET_MAGNET) {
                        FlowerKidroom.this.locationManager.onPickUpThings(ItemHelper.getItem("magnet"));
                        StateLocationHelper.KIDROOM.GET_MAGNET = true;
                        FlowerKidroom.this.detachChild(spMagnet);
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventMagnet);
        }

        if (!StateLocationHelper.KIDROOM.FLOWER_INPUT) {
            // The pot area counts only when the active toolbar item's type is "flower". Any other
            // item, or none, is ignored.
            EasyTouchShape touchEventFlower = new EasyTouchShape(336, 0, 150, 300) {
                @Override
                protected void onButtonPress() {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if (toolbarItem != null && "flower".equals(toolbarItem.item.type)) {
                        StateLocationHelper.KIDROOM.FLOWER_INPUT = true;
                        FlowerKidroom.this.locationManager.onThrownItem(ItemHelper.getItem("flower"));
                        // spFlower and spKey are assigned further down in onLoad. This handler
                        // only runs on a press after onLoad has finished.
                        FlowerKidroom.this.attachChild(spFlower);
                        FlowerKidroom.this.attachChild(spKey);
                        // The pot unregisters itself, so the flower can be planted only once.
                        FlowerKidroom.this.unregisterTouchArea(this);
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventFlower);
        }

        // The flower sprite is always built, but it is attached here only after planting.
        // Otherwise the pot handler attaches it.
        textureFlower = new EasyTexture("scenes/kidroom/things/flower_flower.png", 512, 512);
        textureFlower.load();
        spFlower = new EasySpriteBatch(textureFlower.getTextureRegion().getTexture(), 1);
        spFlower.easyDraw(textureFlower.getTextureRegion(), 324, 16);
        spFlower.submit();

        if (StateLocationHelper.KIDROOM.FLOWER_INPUT) {
            attachChild(spFlower);
        }

        if (!StateLocationHelper.KIDROOM.GET_KEY_4) {
            textureKey = new EasyTexture("scenes/kidroom/things/flower_key.png", 128, 64);
            textureKey.load();
            spKey = new EasySpriteBatch(textureKey.getTextureRegion().getTexture(), 1);
            spKey.easyDraw(textureKey.getTextureRegion(), 448, 405);
            spKey.submit();

            if (StateLocationHelper.KIDROOM.FLOWER_INPUT) {
                attachChild(spKey);
            }

            // Registered before planting, but a press works only once FLOWER_INPUT is set and the
            // key is still there.
            EasyTouchShape touchEventKey = new EasyTouchShape(320, 340, 250, 140) {
                @Override
                protected void onButtonPress() {
                    if (StateLocationHelper.KIDROOM.FLOWER_INPUT && !StateLocationHelper.KIDROOM.GET_KEY_4) {
                        StateLocationHelper.KIDROOM.GET_KEY_4 = true;
                        FlowerKidroom.this.locationManager.onPickUpThings(ItemHelper.getItem("key_4"));
                        FlowerKidroom.this.detachChild(spKey);
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventKey);
        }

        unloadSpriteBatchList.add(spMagnet);
        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spFlower);
        unloadSpriteBatchList.add(spKey);
    }

}
