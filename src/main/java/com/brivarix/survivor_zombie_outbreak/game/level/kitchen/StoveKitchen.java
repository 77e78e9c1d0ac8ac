/*
 * Runs the stove close-up scene, where the player takes a rag and cuts a wire with pliers. onLoad
 * picks the background from whether the log fire is lit. It then adds the wire and rag sprites and
 * touch areas according to the static flags in StateLocationHelper.KITCHEN, which persist between
 * loads. Each pickup handler sets its flag, updates the inventory through locationManager and
 * unregisters its own touch area, so it fires at most once per load and is not created on later
 * loads.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kitchen;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class StoveKitchen extends AbstractGameLocation {

    private EasySpriteBatch spBackground;
    private EasyTexture textureBackground;
    private EasySpriteBatch spRag;
    private EasyTexture textureRag;
    private EasySpriteBatch spWire;
    private EasyTexture textureWire;

    public StoveKitchen(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("kitchen_room");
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

        // LOG_FIRE is read only here, so if it changes while this scene is open, the change shows
        // on the next load.
        if (!StateLocationHelper.KITCHEN.LOG_FIRE) {
            textureBackground = new EasyTexture("scenes/kitchen/stove.jpg");
        } else {
            textureBackground = new EasyTexture("scenes/kitchen/stove_fire.jpg");
        }
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // Before the wire is cut there is only a touch area and no wire sprite; the sprite appears
        // once the cut succeeds.
        if (!StateLocationHelper.KITCHEN.GET_WIRE) {
            EasyTouchShape touchEventWire = new EasyTouchShape(525, 0, 100, 240) {
                @Override
                protected void onButtonPress() {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    // Cutting needs pliers as the active toolbar item; a tap with anything else
                    // does nothing, and the area stays registered for another try.
                    if (toolbarItem != null && ("pliers".equals(toolbarItem.item.type))) {
                        StateLocationHelper.KITCHEN.GET_WIRE = true;
                        locationManager.onPickUpThings(ItemHelper.getItem("wire"));
                        // The pliers leave the inventory once used.
                        locationManager.onThrownItem(ItemHelper.getItem("pliers"));
                        // Same texture, size and position as the already-cut branch below, so the
                        // stove looks the same whether the wire was cut now or on an earlier
                        // visit; change both together.
                        textureWire = new EasyTexture("scenes/kitchen/things/stove_wire.png", 64, 512);
                        textureWire.load();
                        spWire = new EasySpriteBatch(textureWire.getTextureRegion().getTexture(), 1);
                        spWire.easyDraw(textureWire.getTextureRegion(), 534, 0);
                        spWire.submit();
                        StoveKitchen.this.attachChild(spWire);
                        // Added here because the list fill at the end of onLoad ran while spWire
                        // was still null.
                        StoveKitchen.this.unloadSpriteBatchList.add(spWire);
                        StoveKitchen.this.unregisterTouchArea(this);
                    }
                }
            };
            registerTouchArea(touchEventWire);
        } else {
            textureWire = new EasyTexture("scenes/kitchen/things/stove_wire.png", 64, 512);
            textureWire.load();
            spWire = new EasySpriteBatch(textureWire.getTextureRegion().getTexture(), 1);
            spWire.easyDraw(textureWire.getTextureRegion(), 534, 0);
            spWire.submit();
            attachChild(spWire);
        }

        // The rag sprite and its touch area exist only while the rag is untaken.
        if (!StateLocationHelper.KITCHEN.GET_RAG) {
            textureRag = new EasyTexture("scenes/kitchen/things/stove_rag.png", 256, 256);
            textureRag.load();
            spRag = new EasySpriteBatch(textureRag.getTextureRegion().getTexture(), 1);
            spRag.easyDraw(textureRag.getTextureRegion(), 0, 54);
            spRag.submit();

            attachChild(spRag);

            EasyTouchShape touchEventRag = new EasyTouchShape(0, 50, 180, 270) {
                @Override
                protected void onButtonPress() {
                    // Taking the rag needs no tool. The flag is set first, then the item is added,
                    // and the sprite and touch area are removed so the tap can't repeat.
                    StateLocationHelper.KITCHEN.GET_RAG = true;
                    locationManager.onPickUpThings(ItemHelper.getItem("rag"));
                    StoveKitchen.this.detachChild(spRag);
                    StoveKitchen.this.unregisterTouchArea(this);
                }
            };
            registerTouchArea(touchEventRag);

        }

        // spRag is null when the rag was already taken. spWire is null until the wire is cut; a
        // wire cut later in this visit is added to this list by the wire handler.
        unloadSpriteBatchList.add(spRag);
        unloadSpriteBatchList.add(spWire);
        unloadSpriteBatchList.add(spBackground);
    }
}
