/*
 * Builds the main room from the persistent flags in StateLocationHelper.MAIN_ROOM: a burning
 * background with animated flames while the fire is set but not put out, and overlays for the open
 * chest, the open cupboard and the pliers according to their own flags. Touch areas send the
 * player through locationManager to the chess, nightstand, fireplace, cupboard, kitchen and
 * outside locations, and the door area also runs a lock that needs key_5 as the active toolbar
 * item. Only the left button is enabled, and it leads to the hallway. Apart from the door, the
 * scene is fixed when it loads, so flags changed in other locations show only on the next load.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.mainroom;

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

public class RoomMainroom extends AbstractGameLocation {

    /**
     * Each overlay has its own one-sprite batch, so it can be attached or left off on its own
     * while still being released through unloadSpriteBatchList.
     */
    private EasySpriteBatch spBackground, spCupboardOpen, spChessOpen, spPliers, spDoor;

    /**
     * Assigned only when the fire condition holds at load, which is why onUnload checks it for
     * null.
     */
    private EasyAnimationTextureRegion fireplaceFireAnim;

    private EasyTexture textureBackground, textureCupboardOpen, textureChessOpen, texturePliers, textureDoor;

    public RoomMainroom(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationBackButton() {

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
        return true;
    }

    @Override
    public void changeLocationLeftButton() {
        locationManager.onChangeLocation("hallway_hallway");
    }

    @Override
    protected void onLoad() {
        // The same fire condition is tested again below to decide whether the flame animation is
        // created.
        if(StateLocationHelper.MAIN_ROOM.SET_FIRE && !StateLocationHelper.MAIN_ROOM.SET_EXTINGUISH){
            textureBackground = new EasyTexture("scenes/main_room/room_fire.jpg");
        }else{
            textureBackground = new EasyTexture("scenes/main_room/room.jpg");
        }
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        if(StateLocationHelper.MAIN_ROOM.SET_FIRE && !StateLocationHelper.MAIN_ROOM.SET_EXTINGUISH){
            fireplaceFireAnim = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/main_room/animation_room_fire/0.png", 128, 128, 187, 233),
                    new EasyAnimationMain.TextureInfo("scenes/main_room/animation_room_fire/1.png", 128, 128, 187, 227),
                    new EasyAnimationMain.TextureInfo("scenes/main_room/animation_room_fire/2.png", 128, 128, 188, 230),
                    new EasyAnimationMain.TextureInfo("scenes/main_room/animation_room_fire/3.png", 128, 128, 187, 229),
                    new EasyAnimationMain.TextureInfo("scenes/main_room/animation_room_fire/4.png", 128, 128, 188, 230),
                    new EasyAnimationMain.TextureInfo("scenes/main_room/animation_room_fire/5.png", 128, 128, 187, 231));

            fireplaceFireAnim.load();
            fireplaceFireAnim.show();
            attachChild(fireplaceFireAnim);
            fireplaceFireAnim.startAnimation(0.1f, true, false);
        }

        // The chest overlay is always loaded and built but attached only when OPEN_CHESS is set;
        // the unload list releases it either way.
        textureChessOpen = new EasyTexture("scenes/main_room/things/room_chess_open.png", 128, 64);
        textureChessOpen.load();
        spChessOpen = new EasySpriteBatch(textureChessOpen.getTextureRegion().getTexture(), 1);
        spChessOpen.easyDraw(textureChessOpen.getTextureRegion(), 437, 310);
        spChessOpen.submit();
        if(StateLocationHelper.MAIN_ROOM.OPEN_CHESS) attachChild(spChessOpen);

        // Covers x 370 to 560 and y 300 to 480, which includes the chest overlay drawn at 437,
        // 310.
        EasyTouchShape touchEventChess = new EasyTouchShape(370, 300, 190, 180) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("mainroom_chess");
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventChess);

        texturePliers = new EasyTexture("scenes/main_room/things/room_pliers.png", 64, 32);
        texturePliers.load();
        spPliers = new EasySpriteBatch(texturePliers.getTextureRegion().getTexture(), 1);
        spPliers.easyDraw(texturePliers.getTextureRegion(), 565, 200);
        spPliers.submit();
        // The pliers stay visible until GET_PLIERS is set.
        if(!StateLocationHelper.MAIN_ROOM.GET_PLIERS) attachChild(spPliers);

        // Covers x 530 to 670 and y 120 to 320, which contains the pliers drawn at 565, 200.
        EasyTouchShape touchEventNightstand = new EasyTouchShape(530, 120, 140, 200) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("mainroom_nightstand");
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventNightstand);

        EasyTouchShape touchEventFireplace = new EasyTouchShape(150, 170, 175, 190) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("mainroom_fireplace");
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventFireplace);

        textureCupboardOpen = new EasyTexture("scenes/main_room/things/room_cupboard_open.png", 128, 128);
        textureCupboardOpen.load();
        spCupboardOpen = new EasySpriteBatch(textureCupboardOpen.getTextureRegion().getTexture(), 1);
        spCupboardOpen.easyDraw(textureCupboardOpen.getTextureRegion(), 0, 261);
        spCupboardOpen.submit();
        // Shown only when OPEN_CUPBOARD is set; the touch area below is always active.
        if(StateLocationHelper.MAIN_ROOM.OPEN_CUPBOARD) attachChild(spCupboardOpen);

        EasyTouchShape touchEventCupboard = new EasyTouchShape(0, 0, 110, 370) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("mainroom_cupboard");
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventCupboard);

        // The open-door overlay is never attached at load, even when OPEN_DOOR is already true;
        // the door handler attaches it on a tap.
        textureDoor = new EasyTexture("scenes/main_room/things/room_door_open.png", 128, 512);
        textureDoor.load();
        spDoor = new EasySpriteBatch(textureDoor.getTextureRegion().getTexture(), 1);
        spDoor.easyDraw(textureDoor.getTextureRegion(), 685, 0);
        spDoor.submit();

        EasyTouchShape touchEventDoor = new EasyTouchShape(688, 0, 110, 400) {
            @Override
            protected void onButtonPress() {
                // Three cases: while locked, a tap with key_5 active unlocks the door, uses up the
                // key and shows it open, and any other tap plays the lock sound. Once unlocked, a
                // tap on a door not yet shown (after a reload) creaks it open, and a tap on an
                // open door leads outside. So after a reload the door needs one extra tap before
                // it can be left through.
                if(!StateLocationHelper.MAIN_ROOM.OPEN_DOOR){
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if(toolbarItem != null && toolbarItem.item.type == "key_5"){
                        StateLocationHelper.MAIN_ROOM.OPEN_DOOR = true;
                        locationManager.onThrownItem(ItemHelper.getItem("key_5"));
                        // Attached right here, without the creak sound, so the door appears open
                        // the moment it is unlocked.
                        RoomMainroom.this.attachChild(spDoor);
                    }else{
                        MainStateAudio.getSoundPacker().play(SoundManagerPack.LOCK_CLOSED);
                    }
                }else{
                    if(!spDoor.hasParent()){
                        MainStateAudio.getSoundPacker().play(SoundManagerPack.CREAKY_DOOR);
                        RoomMainroom.this.attachChild(spDoor);
                    }else{
                        locationManager.onChangeLocation("outside_room");
                    }
                }
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventDoor);

        // Covers x 350 to 490 and y 35 to 305; its bottom edge overlaps the chess area for x 370
        // to 490 and y 300 to 305.
        EasyTouchShape touchEventKitchen = new EasyTouchShape(350, 35, 140, 270) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("kitchen_room");
            }
        };
        registerTouchArea(touchEventKitchen);

        // All five batches are queued for release whether or not they were attached; the flame
        // animation is released separately in onUnload.
        unloadSpriteBatchList.add(spPliers);
        unloadSpriteBatchList.add(spChessOpen);
        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spCupboardOpen);
        unloadSpriteBatchList.add(spDoor);
    }

    @Override
    protected void onUnload() {
        // Null when this room was loaded without the fire, so there is nothing to unload in that
        // case.
        if (fireplaceFireAnim != null) fireplaceFireAnim.unload();
        super.onUnload();
    }
}
