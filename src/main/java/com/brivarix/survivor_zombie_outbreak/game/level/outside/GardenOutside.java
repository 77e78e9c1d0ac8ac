/*
 * Runs the garden scene's three-step puzzle, driven by StateLocationHelper.OUTSIDE flags: pick up
 * the jar, use "jar_full" on the flowerbed to plant flowers, then pick a flower. onLoad rebuilds
 * the visible layers and touch areas from those flags, so re-entering shows the current stage.
 * Planting does not start the jar animation directly. The press loads it and sets
 * animationStartStep, and onManagedUpdate starts it two updates later. While the animation plays
 * and the flowers fade in, mainTouchEvent is unregistered, and it is registered again when the
 * fade finishes.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.outside;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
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
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

public class GardenOutside extends AbstractGameLocation {

    /**
     * Frame interval, in seconds, passed to animationJar.startAnimation.
     */
    private static final float ANIMATION_JAR_TIME = 0.2F;
    /**
     * Length in seconds of the alpha fade from 0 to 1 on spFlowers after the animation pauses.
     */
    private static final float FADE_IN_FLOWERS_TIME = 1.0F;

    //BACKGROUND
    private EasySpriteBatch spBackground;
    private EasyTexture textureBackground;

    //FLOWERS
    private EasySpriteBatch spFlowers;
    private EasyTexture textureFlowers;

    //FLOWER_EMPTY
    private EasySpriteBatch spFlowerEmpty;
    private EasyTexture textureFlowerEmpty;

    //JAR
    private EasySpriteBatch spJar;
    private EasyTexture textureJar;

    //JAR_WITH_FLOWER
    private EasyAnimationTextureRegion animationJar;

    private EasyTouchShape mainTouchEvent;

    /**
     * 0 means idle, and 1 is set by the planting press. onManagedUpdate moves 1 to 2, and on 2 it
     * starts the animation and resets the value to 0.
     */
    private int animationStartStep;

    public GardenOutside(Camera pCamera) {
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
        textureBackground = new EasyTexture("scenes/outside/garden.jpg");
        textureBackground.load();

        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The jar sprite and its touch area are created only while the jar is still in the garden;
        // otherwise spJar stays null.
        if(!StateLocationHelper.OUTSIDE.GET_JAR) {
            textureJar = new EasyTexture("scenes/outside/things/garden_jar.png", 256, 256);
            textureJar.load();

            spJar = new EasySpriteBatch(textureJar.getTextureRegion().getTexture(), 1);
            spJar.easyDraw(textureJar.getTextureRegion(), 580, 202);
            spJar.submit();
            attachChild(spJar);

            EasyTouchShape touchEventJar = new EasyTouchShape(577, 193, 145, 190) {
                @Override
                protected void onButtonPress() {
                    locationManager.onPickUpThings(ItemHelper.getItem("jar"));
                    StateLocationHelper.OUTSIDE.GET_JAR = true;
                    // The jar is detached and its own touch area unregistered inside the handler,
                    // so it can be picked up only once.
                    spJar.detachSelf();
                    GardenOutside.this.unregisterTouchArea(this);
                }
            };
            registerTouchArea(touchEventJar);
        }

        textureFlowers = new EasyTexture("scenes/outside/things/garden_flowers.png", 512, 512);
        textureFlowers.load();

        spFlowers = new EasySpriteBatch(textureFlowers.getTextureRegion().getTexture(), 1);
        spFlowers.easyDraw(textureFlowers.getTextureRegion(), 307, 0);
        spFlowers.submit();
        // Flowers are visible only between planting and picking; after picking, spFlowerEmpty is
        // shown instead.
        if(StateLocationHelper.OUTSIDE.FLOWERS_PLANTED && !StateLocationHelper.OUTSIDE.GET_FLOWER) {
            attachChild(spFlowers);
        }

        textureFlowerEmpty = new EasyTexture("scenes/outside/things/garden_flower_empty.png", 512, 512);
        textureFlowerEmpty.load();

        spFlowerEmpty = new EasySpriteBatch(textureFlowerEmpty.getTextureRegion().getTexture(), 1);
        spFlowerEmpty.easyDraw(textureFlowerEmpty.getTextureRegion(), 311, 0);
        spFlowerEmpty.submit();
        if(StateLocationHelper.OUTSIDE.GET_FLOWER) {
            attachChild(spFlowerEmpty);
        }

        // The animation is attached on every load, but its frame textures are loaded only by the
        // planting press, and onUnload releases them.
        animationJar = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_jar/0.png", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_jar/1.png", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_jar/2.png", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_jar/3.png", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_jar/3.png", 1024, 512, 0, 0)) {

            @Override
            public void startAnimation(float interval, boolean isAutoReset, boolean isAutoResetReverse, int frames, Runnable onAutoPause) {
                // Removes the flowerbed touch area for the length of the animation, so a press can
                // neither plant again nor pick a flower mid-animation.
                GardenOutside.this.unregisterTouchArea(mainTouchEvent);
                super.startAnimation(interval, isAutoReset, isAutoResetReverse, frames, onAutoPause);
            }

            @Override
            protected void onAutoPause() {
                // The fade is registered before the flowers are attached. The flowerbed area
                // returns only in onModifierFinished, so picking is possible only once the flowers
                // are fully shown.
                spFlowers.registerEntityModifier(new AlphaModifier(FADE_IN_FLOWERS_TIME, 0, 1) {
                    @Override
                    protected void onModifierFinished(IEntity pItem) {
                        GardenOutside.this.registerTouchArea(mainTouchEvent);
                        // Puts the jar back in the inventory unless MAIN_ROOM.SET_EXTINGUISH is
                        // already set.
                        if(!StateLocationHelper.MAIN_ROOM.SET_EXTINGUISH) {
                            locationManager.onPickUpThings(ItemHelper.getItem("jar"));
                        }
                        super.onModifierFinished(pItem);
                    }
                });
                // Alpha starts at 0 so the flowers appear through the fade instead of at full
                // opacity.
                spFlowers.setAlpha(0f);
                GardenOutside.this.attachChild(spFlowers);
                // Hides the paused animation, leaving the flower layer as the visible result.
                hide();
                super.onAutoPause();
            }
        };
        attachChild(animationJar);

        // The area is needed unless flowers are both planted and picked; in that final stage
        // mainTouchEvent stays null and nothing is registered.
        if(!StateLocationHelper.OUTSIDE.FLOWERS_PLANTED ||
                !StateLocationHelper.OUTSIDE.GET_FLOWER) {
            mainTouchEvent = new EasyTouchShape(316, 74, 270, 215) {
                @Override
                protected void onButtonPress() {
                    if(!StateLocationHelper.OUTSIDE.FLOWERS_PLANTED) {
                        ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                        // An empty or different selection does nothing, with no sound or feedback.
                        if(toolbarItem != null && toolbarItem.item.type == "jar_full") {
                            StateLocationHelper.OUTSIDE.FLOWERS_PLANTED = true;
                            // Loads the frames here; starting is deferred through
                            // animationStartStep instead of being called in the press.
                            animationJar.load();
                            animationStartStep = 1;
                            locationManager.onThrownItem(ItemHelper.getItem("jar_full"));
                        }
                    } else {
                        if(!StateLocationHelper.OUTSIDE.GET_FLOWER) {
                            // Unregisters itself so the flower is taken once; later loads skip
                            // creating the area through the check above.
                            GardenOutside.this.unregisterTouchArea(this);
                            StateLocationHelper.OUTSIDE.GET_FLOWER = true;
                            GardenOutside.this.detachChild(spFlowers);
                            GardenOutside.this.attachChild(spFlowerEmpty);
                            locationManager.onPickUpThings(ItemHelper.getItem("flower"));
                        }
                    }
                }
            };
            registerTouchArea(mainTouchEvent);
        }

        unloadSpriteBatchList.add(spFlowers);
        unloadSpriteBatchList.add(spFlowerEmpty);
        unloadSpriteBatchList.add(spJar);
        unloadSpriteBatchList.add(spBackground);
    }

    @Override
    protected void onUnload() {
        // The null check and reset let this run even when no animation exists or it was already
        // released, before the base class unload.
        if(animationJar != null) {
            animationJar.unload();
            animationJar.dispose();
            this.detachChild(animationJar);
            animationJar = null;
        }
        super.onUnload();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // the animation starts one frame after it was loaded
        if(animationStartStep == 1) animationStartStep++;
        else if(animationStartStep == 2) {
            // Trace: the press sets the step to 1, the next update sets it to 2, and the update
            // after that shows and starts the animation and returns the step to 0.
            animationJar.show();
            animationJar.startAnimation(ANIMATION_JAR_TIME, false, false);
            animationStartStep = 0;
        }
    }
}
