/*
 * Runs the oven close-up in the kitchen, where the player opens the oven, loads a log, lights it
 * and then lights a torch from it, step by step. Progress is kept in the shared
 * StateLocationHelper.KITCHEN flags OVEN_OPEN, INPUT_LOG and LOG_FIRE, which onLoad reads to
 * rebuild the scene and the tap handler advances. While the oven is shut, a PassBoxPanel overlay
 * must be solved before anything else, and it receives every touch while shown. A matches pick-up
 * appears once the oven is open and the fire is not lit, if the player holds neither matches nor a
 * lit torch.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kitchen;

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
import org.andengine.input.touch.TouchEvent;

public class OvenKitchen extends AbstractGameLocation {

    private EasyTexture textureBackground;
    private EasySpriteBatch spBackground;

    private EasyTexture textureMatches;
    private EasySpriteBatch spMatches;

    private EasyTexture textureOvenOpen;
    private EasySpriteBatch spOvenOpen;

    private EasyTexture textureLog;
    private EasySpriteBatch spLog;

    /**
     * Built on every load, but its frames are loaded and started only once LOG_FIRE is set, either
     * here or in the tap handler.
     */
    private EasyAnimationTextureRegion animationFire;

    /**
     * Created only while OVEN_OPEN is false; on a load after the oven is opened it stays null,
     * which onSceneTouchEvent checks.
     */
    private PassBoxPanel passBoxPanel;
    /**
     * The single oven tap area, which drives every stage; createMatches swaps it out while the
     * matches can be picked up.
     */
    private EasyTouchShape mainTouchEvent;

    public OvenKitchen(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // The back button always returns to the "kitchen_room" location; left and right are
        // disabled here.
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

    /**
     * Nothing happens if the player already holds matches or a lit torch, so the matches cannot be
     * picked up twice. Otherwise the matches sprite is shown and mainTouchEvent is swapped for a
     * larger matches area. The first tap in that area detaches the sprite, gives the matches and
     * restores mainTouchEvent, so the oven stages stay blocked until the matches are taken.
     */
    private void createMatches(){
        if(!locationManager.isHadThing(ItemHelper.getItem("torch_fire")) &&
                !locationManager.isHadThing(ItemHelper.getItem("matches"))) {
            textureMatches = new EasyTexture("scenes/kitchen/things/oven_matches.png", 64, 64);
            textureMatches.load();
            spMatches = new EasySpriteBatch(textureMatches.getTextureRegion().getTexture(),1);
            spMatches.easyDraw(textureMatches.getTextureRegion(), 366, 223);
            spMatches.submit();
            attachChild(spMatches);

            EasyTouchShape touchEvent = new EasyTouchShape(280, 145, 220, 220){
                @Override
                protected void onButtonPress() {
                    spMatches.detachSelf();
                    locationManager.onPickUpThings(ItemHelper.getItem("matches"));

                    unregisterTouchArea(this);
                    registerTouchArea(mainTouchEvent);
                }
            };
            // Requires mainTouchEvent to be already registered, so callers must run after onLoad
            // has created and registered it.
            unregisterTouchArea(mainTouchEvent);
            registerTouchArea(touchEvent);
        }
    }

    @Override
    protected void onLoad() {
        // A saved fire state loads the burning-oven background straight away, and the open-door
        // and log sprites below are then never built.
        if(!StateLocationHelper.KITCHEN.LOG_FIRE)
            textureBackground = new EasyTexture("scenes/kitchen/oven.jpg");
        else
            textureBackground = new EasyTexture("scenes/kitchen/oven_fire.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(),1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // Both sprites are built before they are needed so that the handlers can attach them
        // later; each is attached now only if its flag is already set.
        if(!StateLocationHelper.KITCHEN.LOG_FIRE) {
            textureOvenOpen = new EasyTexture("scenes/kitchen/things/oven_open.png", 512, 256);
            textureOvenOpen.load();
            spOvenOpen = new EasySpriteBatch(textureOvenOpen.getTextureRegion().getTexture(), 1);
            spOvenOpen.easyDraw(textureOvenOpen.getTextureRegion(), 224, 146);
            spOvenOpen.submit();
            if (StateLocationHelper.KITCHEN.OVEN_OPEN) {
                attachChild(spOvenOpen);
            }

            textureLog = new EasyTexture("scenes/kitchen/things/oven_log.png", 256, 128);
            textureLog.load();
            spLog = new EasySpriteBatch(textureLog.getTextureRegion().getTexture(), 1);
            spLog.easyDraw(textureLog.getTextureRegion(), 274, 220);
            spLog.submit();
            if (StateLocationHelper.KITCHEN.INPUT_LOG)
                attachChild(spLog);
        }

        animationFire = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_oven_fire/0.png", 256, 256, 273, 163),
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_oven_fire/1.png", 256, 256, 273, 165),
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_oven_fire/2.png", 256, 256, 274, 166),
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_oven_fire/3.png", 256, 256, 269, 165)
        );
        // The frame offsets in each TextureInfo place the flame inside the oven; the animation
        // loops at 0.1 per frame.
        if(StateLocationHelper.KITCHEN.LOG_FIRE) {
            animationFire.load();
            animationFire.show();
            attachChild(animationFire);
            animationFire.startAnimation(0.1f, true, false);
        }

        if(!StateLocationHelper.KITCHEN.OVEN_OPEN) {
            // The overlay hides the game HUD while it is shown and brings it back when hidden, so
            // the toolbar cannot be used during the code entry.
            passBoxPanel = new PassBoxPanel(ZombieActivity.mCamera) {
                @Override
                protected void onShow() {
                    ZombieActivity.mainState.mGameScene.getGameHud().hide();
                    super.onShow();
                }

                @Override
                protected void onHide() {
                    ZombieActivity.mainState.mGameScene.getGameHud().show();
                    super.onHide();
                }

                @Override
                protected void onButtonExitPress() {
                    hide();
                    super.onButtonExitPress();
                }

                // Runs when the wheels match the code: it closes the panel, saves OVEN_OPEN, shows
                // the open door and plays the door sound. It then offers the matches and lists
                // their sprite for release.
                @Override
                protected void onEnterRightKey() {
                    hide();
                    StateLocationHelper.KITCHEN.OVEN_OPEN = true;
                    OvenKitchen.this.attachChild(spOvenOpen);
                    MainStateAudio.getSoundPacker().play(SoundManagerPack.METAL_DOOR);
                    createMatches();
                    OvenKitchen.this.unloadSpriteBatchList.add(spMatches);
                    super.onEnterRightKey();
                }
            };
            passBoxPanel.load();
            attachChild(passBoxPanel);
        }

        // Each tap advances at most one stage, chosen from the flags in order. A closed oven shows
        // the code panel; an open oven with no log accepts an active "log" item; a loaded log is
        // lit by active "matches" or "torch_fire". A burning oven turns an active "torch" into
        // "torch_fire".
        mainTouchEvent = new EasyTouchShape(322, 30, 315, 315){
            @Override
            protected void onButtonPress() {
                if (!StateLocationHelper.KITCHEN.OVEN_OPEN) {
                    passBoxPanel.show();
                }else
                    if (!StateLocationHelper.KITCHEN.INPUT_LOG) {
                        ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                        if (toolbarItem!=null && toolbarItem.item.type=="log") {
                            // The flag is set and the log is removed from the inventory before the
                            // sprite is attached, so the next tap goes on to the lighting stage.
                            StateLocationHelper.KITCHEN.INPUT_LOG = true;
                            locationManager.onThrownItem(ItemHelper.getItem("log"));
                            OvenKitchen.this.attachChild(spLog);
                        }
                    }else
                    if (!StateLocationHelper.KITCHEN.LOG_FIRE) {
                        ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                        if (toolbarItem!=null && (toolbarItem.item.type == "matches" || toolbarItem.item.type == "torch_fire")) {
                            // Attaches a new full-screen background above the old one. The old
                            // batch is not detached; both are in unloadSpriteBatchList.
                            OvenKitchen.this.textureBackground = new EasyTexture("scenes/kitchen/oven_fire.jpg");
                            OvenKitchen.this.textureBackground.load();
                            OvenKitchen.this.spBackground = new EasySpriteBatch(OvenKitchen.this.textureBackground.getTextureRegion().getTexture(), 1);
                            OvenKitchen.this.spBackground.easyDraw(OvenKitchen.this.textureBackground.getTextureRegion());
                            OvenKitchen.this.spBackground.submit();
                            OvenKitchen.this.attachChild(OvenKitchen.this.spBackground);
                            OvenKitchen.this.unloadSpriteBatchList.add(OvenKitchen.this.spBackground);

                            StateLocationHelper.KITCHEN.LOG_FIRE = true;
                            // Once the fire background is drawn, the open-door and log sprites are
                            // no longer shown.
                            OvenKitchen.this.detachChild(spOvenOpen);
                            OvenKitchen.this.detachChild(spLog);
                            animationFire.load();
                            animationFire.show();
                            OvenKitchen.this.attachChild(animationFire);
                            animationFire.startAnimation(0.1f, true, false);
                            MainStateAudio.getSoundPacker().play(SoundManagerPack.FLAME);
                            // Either matches or a lit torch can light the log; only matches are
                            // used up, and the lit torch is kept.
                            if (toolbarItem.item.type == "matches")
                                locationManager.onThrownItem(ItemHelper.getItem("matches"));
                        }
                    }else {
                        ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                        // The torch can be lit any number of times; each time one "torch" is
                        // swapped for one "torch_fire".
                        if(toolbarItem!=null && toolbarItem.item.type=="torch"){
                            locationManager.onThrownItem(ItemHelper.getItem("torch"));
                            locationManager.onPickUpThings(ItemHelper.getItem("torch_fire"));
                            MainStateAudio.getSoundPacker().play(SoundManagerPack.FLAME);
                        }
                    }
            }
        };
        registerTouchArea(mainTouchEvent);


        // Reloading with the oven open but unlit shows the matches again, unless createMatches
        // finds them already taken.
        if((!StateLocationHelper.KITCHEN.LOG_FIRE) && (StateLocationHelper.KITCHEN.OVEN_OPEN)) {
            createMatches();
        }

        // These batches are not released in onUnload; they are only added to
        // unloadSpriteBatchList.
        unloadSpriteBatchList.add(spLog);
        unloadSpriteBatchList.add(spOvenOpen);
        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spMatches);
    }

    @Override
    protected void onUnload() {
        // Each part is null-checked and set to null after release, so a second unload skips it.
        if(animationFire!=null) {
            animationFire.unload();
            animationFire.dispose();
            detachChild(animationFire);
            animationFire = null;
        }
        if(passBoxPanel!=null){
            passBoxPanel.unload();
            passBoxPanel = null;
        }
        super.onUnload();
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // While the code panel is shown, every touch goes only to the panel, and false is returned
        // so the oven's own areas do not react underneath.
        if ((passBoxPanel!=null) && (passBoxPanel.isShow())){
            passBoxPanel.onSceneTouchEvent(pSceneTouchEvent);
            return false;
        }else{
            return super.onSceneTouchEvent(pSceneTouchEvent);
        }
    }
}
