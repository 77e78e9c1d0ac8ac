/*
 * Shows the second-floor zombie close-up, where the player kills the zombie with a hammer item. A
 * repeating one-second timer toggles the open-mouth sprite to animate the zombie. Tapping the
 * zombie with the "hummer" toolbar item active loads the hammer animation and arms a small step
 * counter, which the touch shape's own update loop uses to start the animation a couple of frames
 * later. When the animation ends, ZOMBIE_DEAD is set and the zombie, mouth, blood screen and touch
 * area are removed, which changes how the room location builds itself on its next load.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.secondfloor;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class ZombieSceneSecondfloor extends AbstractGameLocation{
    private SpriteBloodScreen bloodScreen;
    private EasySpriteBatch spBackground, spZombie, spZombieMouth, spZombieBlood1, spZombieBlood2, spZombieBlood3;
    private EasyTexture textureBackground, textureZombie, textureZombieMouth, textureZombieBlood1, textureZombieBlood2, textureZombieBlood3;
    /**
     * Kept as a field so the animation-end callback can unregister it.
     */
    EasyTouchShape touchEventZombieHammer;
    /**
     * Created in onLoad, but its textures load lazily on the first valid hammer tap.
     */
    EasyAnimationTextureRegion animationHammer;

    public ZombieSceneSecondfloor(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("secondfloor_room");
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
        textureBackground = new EasyTexture("scenes/second_floor/zombie_scene.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        textureZombie = new EasyTexture("scenes/second_floor/things/zombie_scene_zomb.png");
        textureZombie.load();
        spZombie = new EasySpriteBatch(textureZombie.getTextureRegion().getTexture(), 1);
        spZombie.easyDraw(textureZombie.getTextureRegion());
        spZombie.submit();
        attachChild(spZombie);

        textureZombieMouth = new EasyTexture("scenes/second_floor/things/zombie_mouth_open.png", 256, 256);
        textureZombieMouth.load();
        spZombieMouth = new EasySpriteBatch(textureZombieMouth.getTextureRegion().getTexture(), 1);
        spZombieMouth.easyDraw(textureZombieMouth.getTextureRegion(), 280, 137);
        spZombieMouth.submit();
        attachChild(spZombieMouth);
        // The mouth starts hidden; the timer below shows and hides it on alternate ticks.
        spZombieMouth.setVisible(false);

        // A repeating one-second timer, so with the mouth starting hidden it is visible every
        // other second.
        registerUpdateHandler(new TimerHandler(1, true, new ITimerCallback() {
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                if (spZombieMouth.isVisible())
                    spZombieMouth.setVisible(false);
                else
                    spZombieMouth.setVisible(true);
            }
        }));

        animationHammer = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/second_floor/animation/0.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/second_floor/animation/1.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/second_floor/animation/2.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/second_floor/animation/3.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/second_floor/animation/4.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/second_floor/animation/5.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/second_floor/animation/6.jpg", 1024, 512, 0, 0)
        ){
            @Override
            protected void onAnimationEnd() {
                // The flag change and the detaches are queued onto the engine update thread, so
                // the scene graph is changed from the thread that updates and draws it.
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable(){
                    @Override
                    public void run() {
                        // Setting this before leaving makes the room location, reached by the back
                        // button, build its dead-zombie layout.
                        StateLocationHelper.SECOND_FLOOR.ZOMBIE_DEAD = true;

                        unregisterTouchArea(touchEventZombieHammer);
                        animationHammer.hide();
                        spZombieMouth.detachSelf();
                        spZombie.detachSelf();
                        bloodScreen.detachSelf();
                    }
                });

                super.onAnimationEnd();
            }
        };
        attachChild(animationHammer);

        touchEventZombieHammer = new EasyTouchShape(290, 80, 235, 220) {
            // Zero means idle. A valid press sets it to 1, the next update raises it to 2, and the
            // update after that starts the animation and resets it to 0.
            private int animationStartStep = 0;

            @Override
            protected void onActionDown() {
                super.onActionDown();
            }

            @Override
            protected void onButtonPress() {
                ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                if (toolbarItem != null) {
                    // Only the "hummer" item does anything. A press with another item or no item
                    // active still reaches super.onButtonPress but leaves the step at 0.
                    if (toolbarItem.item.type == "hummer") {

                        // The textures load here on the first valid tap, not in onLoad, so a later
                        // tap does not reload them.
                        if (!animationHammer.isLoad())
                            animationHammer.load();

                        animationStartStep = 1;
                    }
                }

                super.onButtonPress();
            }

            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);

                // Start the animation one update after the press so the loaded textures are ready
                if (animationStartStep == 1){
                    animationStartStep++;

                } else if (animationStartStep == 2) {

                    // The animation starts only if it is paused, so a tap while it plays resets
                    // the counter without restarting it.
                    if (animationHammer.isPause()){
                        animationHammer.startAnimation(0.2f, false, false);
                        animationHammer.show();
                    }

                    animationStartStep = 0;
                }
            }
        };
        // The shape is attached as well as registered; its onManagedUpdate, which drives the step
        // counter, only runs for an attached entity.
        attachChild(touchEventZombieHammer);
        registerTouchArea(touchEventZombieHammer);

        bloodScreen = new SpriteBloodScreen();
        // Attached last, so it draws above the zombie and the animation until the animation end
        // detaches it.
        attachChild(bloodScreen);

        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spZombie);
        unloadSpriteBatchList.add(spZombieMouth);
        unloadSpriteBatchList.add(spZombieBlood1);
        unloadSpriteBatchList.add(spZombieBlood2);
        unloadSpriteBatchList.add(spZombieBlood3);
    }

    @Override
    protected void onUnload() {
        // The fields are nulled after release, so a repeated unload skips them.
        if (animationHammer != null){
            animationHammer.unload();
            animationHammer.detachSelf();
            animationHammer = null;
        }

        if (bloodScreen != null){
            bloodScreen.unload();
            bloodScreen.detachSelf();
            bloodScreen = null;
        }

        // The base unload runs after the animation and blood screen are released.
        super.onUnload();
    }

}
