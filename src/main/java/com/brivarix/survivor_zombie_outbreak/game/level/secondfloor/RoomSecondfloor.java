/*
 * Builds the second-floor room scene whose contents depend on shared flags in
 * StateLocationHelper.SECOND_FLOOR. While ZOMBIE_DEAD is false, it only shows a looping zombie
 * animation and a touch area that leads to the zombie close-up. Once ZOMBIE_DEAD is set, it shows
 * the dead zombie and registers touch areas for the pumpkin door, the body, the butterfly and a
 * locked side door. Touch handlers flip further flags such as GET_KEY_3, GET_NUMBER and
 * ROOM_DOOR_OPEN, and the next load reads those flags to rebuild the scene in the matching state.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.secondfloor;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class RoomSecondfloor extends AbstractGameLocation {
    /**
     * Sprite batches and textures for the optional props; any of them can stay null when the flags
     * skip that prop.
     */
    private EasySpriteBatch spBackground, spDoor, spZombieDead, spPumpkinDoorFull, spButterflyOpen;
    private EasyTexture textureBackground, textureDoor, textureZombieDead, texturePumpkinDoorFull, textureButterflyOpen;
    /**
     * Only created while the zombie is alive, so onUnload checks it for null.
     */
    private EasyAnimationTextureRegion animationZombie;

    public RoomSecondfloor(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("hallway_hallway");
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
        textureBackground = new EasyTexture("scenes/second_floor/room.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The two branches build different scenes; the zombie scene sets ZOMBIE_DEAD when its
        // hammer animation ends, so returning here then takes the else branch.
        if (!StateLocationHelper.SECOND_FLOOR.ZOMBIE_DEAD) {
            animationZombie = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/second_floor/anim_zombie/0.png", 256, 512, 308, 76),
                    new EasyAnimationMain.TextureInfo("scenes/second_floor/anim_zombie/1.png", 256, 512, 315, 76),
                    new EasyAnimationMain.TextureInfo("scenes/second_floor/anim_zombie/2.png", 256, 512, 315, 68)
            );
            animationZombie.load();
            animationZombie.show();
            attachChild(animationZombie);
            // The animation is stopped on one frame before it starts looping, so it starts from a
            // known frame.
            animationZombie.stop(2);
            animationZombie.startAnimation(0.4f, true, false);

            EasyTouchShape touchEventDoor = new EasyTouchShape(280, 44, 240, 400) {
                @Override
                protected void onButtonPress() {
                    // Tapping the zombie area jumps to the close-up, where the zombie can be
                    // killed.
                    locationManager.onChangeLocation("secondfloor_zombiescene");
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventDoor);

        } else {
            // The open pumpkin door is drawn only after it has been opened elsewhere, but the
            // touch area below is registered either way.
            if (StateLocationHelper.SECOND_FLOOR.PUMPKIN_DOOR_OPEN) {
                texturePumpkinDoorFull = new EasyTexture("scenes/second_floor/things/room_pumpkin_full.png", 512, 512);
                texturePumpkinDoorFull.load();
                spPumpkinDoorFull = new EasySpriteBatch(texturePumpkinDoorFull.getTextureRegion().getTexture(), 1);
                spPumpkinDoorFull.easyDraw(texturePumpkinDoorFull.getTextureRegion(), 104, 51);
                spPumpkinDoorFull.submit();
                attachChild(spPumpkinDoorFull);
            }

            EasyTouchShape touchEventPumpkinDoor = new EasyTouchShape(35, 0, 170, 370) {
                @Override
                protected void onButtonPress() {
                    // The flag is read at tap time, so the choice of sub-location follows the
                    // state when pressed, not at load.
                    if (StateLocationHelper.SECOND_FLOOR.PUMPKIN_DOOR_OPEN)
                        locationManager.onChangeLocation("secondfloor_pumpkinopen");
                    else
                        locationManager.onChangeLocation("secondfloor_pumpkinclose");
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventPumpkinDoor);

            textureZombieDead = new EasyTexture("scenes/second_floor/things/room_zombie_dead.png", 256, 128);
            textureZombieDead.load();
            spZombieDead = new EasySpriteBatch(textureZombieDead.getTextureRegion().getTexture(), 1);
            spZombieDead.easyDraw(textureZombieDead.getTextureRegion(), 162, 279);
            spZombieDead.submit();
            attachChild(spZombieDead);

            // Once the number has been taken, the body is no longer tappable on later visits.
            if (!StateLocationHelper.SECOND_FLOOR.GET_NUMBER) {
                EasyTouchShape touchEventZombie = new EasyTouchShape(190, 280, 200, 90) {
                    @Override
                    protected void onButtonPress() {
                        // Successive taps hand out items in order: the first gives key_3 and the
                        // second gives the number, then the area unregisters itself. If key_3 was
                        // already taken on an earlier visit, the first tap gives the number.
                        if (!StateLocationHelper.SECOND_FLOOR.GET_KEY_3) {
                            locationManager.onPickUpThings(ItemHelper.getItem("key_3"));
                            StateLocationHelper.SECOND_FLOOR.GET_KEY_3 = true;
                        } else {
                            // This check repeats the outer one because the handler can fire many
                            // times after load, after GET_NUMBER has changed.
                            if (!StateLocationHelper.SECOND_FLOOR.GET_NUMBER) {
                                locationManager.onPickUpThings(ItemHelper.getItem("number"));
                                StateLocationHelper.SECOND_FLOOR.GET_NUMBER = true;
                                unregisterTouchArea(this);
                            }
                        }
                        super.onButtonPress();
                    }
                };
                registerTouchArea(touchEventZombie);
            }

            EasyTouchShape touchEventButterfly = new EasyTouchShape(650, 50, 110, 230) {
                @Override
                protected void onButtonPress() {
                    locationManager.onChangeLocation("secondfloor_butterfly");
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventButterfly);

            EasyTouchShape touchEventDoor = new EasyTouchShape(528, 0, 110, 460) {
                @Override
                protected void onButtonPress() {
                    // The door needs two taps. The first tap attaches the open-door sprite, and
                    // the second, with the sprite now attached, moves to the kid room. spDoor is
                    // read at tap time, so building it further down still leaves it set by then.
                    if (!spDoor.hasParent()) {
                        if (!StateLocationHelper.SECOND_FLOOR.ROOM_DOOR_OPEN) {
                            // Opening needs key_3 to be the active toolbar item; the key is then
                            // consumed through onThrownItem, and ROOM_DOOR_OPEN is remembered for
                            // later loads.
                            ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                            if (toolbarItem != null && toolbarItem.item.type == "key_3") {
                                StateLocationHelper.SECOND_FLOOR.ROOM_DOOR_OPEN = true;
                                locationManager.onThrownItem(ItemHelper.getItem("key_3"));
                                MainStateAudio.getSoundPacker().play(SoundManagerPack.CREAKY_DOOR);
                                RoomSecondfloor.this.attachChild(spDoor);
                            } else {
                                MainStateAudio.getSoundPacker().play(SoundManagerPack.LOCK_CLOSED);
                            }
                        } else {
                            MainStateAudio.getSoundPacker().play(SoundManagerPack.CREAKY_DOOR);
                            RoomSecondfloor.this.attachChild(spDoor);
                        }
                    } else {
                        locationManager.onChangeLocation("kidroom_room");
                    }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventDoor);

            // The open-door sprite is prepared but not attached; the door handler attaches it.
            textureDoor = new EasyTexture("scenes/second_floor/things/room_door_open.png", 128, 512);
            textureDoor.load();
            spDoor = new EasySpriteBatch(textureDoor.getTextureRegion().getTexture(), 1);
            spDoor.easyDraw(textureDoor.getTextureRegion(), 528, 1);
            spDoor.submit();

            // The opened butterfly prop appears only once BUTTERFLY_CLEAR is set; its touch area
            // is registered regardless.
            if (StateLocationHelper.SECOND_FLOOR.BUTTERFLY_CLEAR) {
                textureButterflyOpen = new EasyTexture("scenes/second_floor/things/room_butterfly_open.png", 128, 256);
                textureButterflyOpen.load();
                spButterflyOpen = new EasySpriteBatch(textureButterflyOpen.getTextureRegion().getTexture(), 1);
                spButterflyOpen.easyDraw(textureButterflyOpen.getTextureRegion(), 654, 84);
                spButterflyOpen.submit();
                attachChild(spButterflyOpen);
            }
        }

        // Every batch is queued here whichever branch ran, so entries can be null; spDoor is
        // queued even though it may never have been attached.
        unloadSpriteBatchList.add(spDoor);
        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spPumpkinDoorFull);
        unloadSpriteBatchList.add(spZombieDead);
        unloadSpriteBatchList.add(spButterflyOpen);
    }

    @Override
    protected void onUnload() {
        // Only the zombie animation is released here; the sprite batches were queued in
        // unloadSpriteBatchList during onLoad.
        if (animationZombie != null)
            animationZombie.unload();

    }
}
