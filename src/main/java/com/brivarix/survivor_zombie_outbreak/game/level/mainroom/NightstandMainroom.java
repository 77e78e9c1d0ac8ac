/*
 * Builds the nightstand close-up in the main room: a background plus a bullet sprite and a pliers
 * sprite, each drawn and made tappable only while its flag in StateLocationHelper.MAIN_ROOM is
 * still false. Tapping an item sets that shared flag, detaches the sprite and hands the matching
 * ItemHelper item to the location manager, so the item stays gone on every later load. Only the
 * back button is enabled, and it returns to "mainroom_room"; the left and right handlers are
 * empty.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.mainroom;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class NightstandMainroom extends AbstractGameLocation{

    /**
     * Each batch holds one draw; spPliers and spBullet stay null when their item was already taken
     * before this load.
     */
    private EasySpriteBatch spBackground;
    private EasySpriteBatch spPliers;
    private EasySpriteBatch spBullet;

    private EasyTexture textureBackground;
    private EasyTexture texturePliers;
    private EasyTexture textureBullet;


    public NightstandMainroom(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("mainroom_room");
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
        textureBackground = new EasyTexture("scenes/main_room/nightstand.jpg");
        textureBackground.load();
        // The capacity of 1 matches the single easyDraw call that follows.
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // Checked once at load time, so an item taken earlier gets no texture, sprite or touch
        // area at all.
        if(!StateLocationHelper.MAIN_ROOM.GET_BULLET) {
            textureBullet = new EasyTexture("scenes/main_room/things/nightstand_bullet.png", 64, 64);
            textureBullet.load();
            spBullet = new EasySpriteBatch(textureBullet.getTextureRegion().getTexture(), 1);
            spBullet.easyDraw(textureBullet.getTextureRegion(), 567f, 242f);
            spBullet.submit();
            attachChild(spBullet);

            EasyTouchShape touchEventBullet = new EasyTouchShape(565f, 240f, 70f, 70f) {
                @Override
                protected void onButtonPress() {
                    // The flag is checked again inside the handler because the touch area stays
                    // registered after the first tap; a second tap skips the pickup and only runs
                    // the base press behaviour.
                    if (!StateLocationHelper.MAIN_ROOM.GET_BULLET) {
                        StateLocationHelper.MAIN_ROOM.GET_BULLET = true;
                        NightstandMainroom.this.detachChild(spBullet);
                        locationManager.onPickUpThings(ItemHelper.getItem("bullet"));
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventBullet);
        }

        if(!StateLocationHelper.MAIN_ROOM.GET_PLIERS) {
            texturePliers = new EasyTexture("scenes/main_room/things/nightstand_pliers.png", 128, 64);
            texturePliers.load();
            spPliers = new EasySpriteBatch(texturePliers.getTextureRegion().getTexture(), 1);
            spPliers.easyDraw(texturePliers.getTextureRegion(), 452f, 223f);
            spPliers.submit();
            attachChild(spPliers);

            EasyTouchShape touchEventPliers = new EasyTouchShape(452f, 223f, 117f, 64f) {
                @Override
                protected void onButtonPress() {
                    if (!StateLocationHelper.MAIN_ROOM.GET_PLIERS) {
                        StateLocationHelper.MAIN_ROOM.GET_PLIERS = true;
                        NightstandMainroom.this.detachChild(spPliers);
                        locationManager.onPickUpThings(ItemHelper.getItem("pliers"));
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventPliers);
        }

        // Batches go to the inherited unloadSpriteBatchList instead of being released here, since
        // onUnload in this class is empty.
        unloadSpriteBatchList.add(spPliers);
        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spBullet);
    }

    @Override
    protected void onUnload() {

    }
}
