/*
 * Shows the barn from outside and lets the player unlock it and then go in. The background image
 * is picked from the shared StateLocationHelper.OUTSIDE.BARN_OPEN flag when the location loads. An
 * open-door layer is always built but is attached only when the barn is open. One touch area over
 * the door does one of two things: while the barn is locked, it tries the active toolbar item
 * "key_4", and once the barn is open, it moves to "barn_room". The back button returns to
 * "outside_room", and the left and right buttons are disabled.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.outside;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class BarnOutside extends AbstractGameLocation {

    private EasySpriteBatch spBackground;
    private EasySpriteBatch spDoorOpen;

    private EasyTexture textureBackground;
    private EasyTexture textureDoorOpen;

    public BarnOutside(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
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

        // The background is chosen once per load, so an unlock during this visit is shown by
        // attaching spDoorOpen rather than by swapping this texture.
        if(!StateLocationHelper.OUTSIDE.BARN_OPEN) textureBackground = new EasyTexture("scenes/outside/barn.jpg");
        else textureBackground = new EasyTexture("scenes/outside/barn_open.jpg");
        textureBackground.load();

        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // This layer is loaded even while the barn is locked, so the unlock branch can attach it
        // at once without loading a texture inside the touch handler.
        textureDoorOpen = new EasyTexture("scenes/outside/barn_open.jpg", 1024, 512);
        textureDoorOpen.load();

        spDoorOpen = new EasySpriteBatch(textureDoorOpen.getTextureRegion().getTexture(), 1);
        spDoorOpen.easyDraw(textureDoorOpen.getTextureRegion(), 0, 0);
        spDoorOpen.submit();
        if(StateLocationHelper.OUTSIDE.BARN_OPEN) attachChild(spDoorOpen);

        // The touch rectangle starts at (383, 45) and is 300 wide and 360 high, covering the door.
        EasyTouchShape touchEventDoor = new EasyTouchShape(383, 45, 300, 360) {
            @Override
            protected void onButtonPress() {
                if(!StateLocationHelper.OUTSIDE.BARN_OPEN) {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    // getToolbarItemActive can return null when no item is selected, so null is
                    // checked before item.type is read.
                    if (toolbarItem != null && toolbarItem.item.type == "key_4") {
                        // The flag lives in StateLocationHelper, so later loads of this location
                        // start with the open image, and the next press here takes the barn_room
                        // branch.
                        StateLocationHelper.OUTSIDE.BARN_OPEN = true;
                        BarnOutside.this.attachChild(spDoorOpen);
                        locationManager.onThrownItem(ItemHelper.getItem("key_4"));
                        // CREAKY_DOOR plays on a successful unlock. LOCK_CLOSED plays when no item or
                        // the wrong item is active.
                        MainStateAudio.getSoundPacker().play(SoundManagerPack.CREAKY_DOOR);
                    } else MainStateAudio.getSoundPacker().play(SoundManagerPack.LOCK_CLOSED);
                } else locationManager.onChangeLocation("barn_room");
                // The base handler runs after every outcome: unlock, locked sound or entering the
                // barn.
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventDoor);

        // Both batches are queued for unloading, including spDoorOpen when it was never attached.
        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spDoorOpen);
    }
}
