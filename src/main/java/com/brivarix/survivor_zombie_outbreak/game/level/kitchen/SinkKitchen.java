/*
 * Runs the kitchen sink close-up scene. Here the player takes a chess figure, sets down an empty
 * jar, fills it from the tap and takes it back full. onLoad builds every sprite and both touch
 * areas once, and chooses what to attach from the static flags in StateLocationHelper.KITCHEN, so
 * the scene reopens in the state the last visit left. A tap on the basin takes the chess figure
 * first, then takes or places the jar. A tap on the tap starts the water animation, whose end
 * handler marks the jar full and swaps the jar sprites.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kitchen;

import android.util.Log;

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

public class SinkKitchen extends AbstractGameLocation {

    private static final float WATER_FRAME_TIME = 0.2f;
    private static final float JAR_FULL_FADE_IN_TIME = 1.0f;

    private EasySpriteBatch spBackground;
    private EasyTexture textureBackground;
    private EasySpriteBatch spChessFigure;
    private EasyTexture textureChessFigure;
    private EasySpriteBatch spJar;
    private EasyTexture textureJar;
    private EasySpriteBatch spJarFull;
    private EasyTexture textureJarFull;
    /**
     * Water stream animation. While it is showing, its visibility blocks the basin touch area.
     */
    private EasyAnimationTextureRegion animationWater;

    public SinkKitchen(Camera pCamera) {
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

        textureBackground = new EasyTexture("scenes/kitchen/sink.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The chess figure sprite is built only while the figure is untaken; once GET_CHESS_FIGURE
        // is set, spChessFigure stays null for this load.
        if (!StateLocationHelper.KITCHEN.GET_CHESS_FIGURE) {
            textureChessFigure = new EasyTexture("scenes/kitchen/things/sink_chess_figure.png", 64, 64);
            textureChessFigure.load();
            spChessFigure = new EasySpriteBatch(textureChessFigure.getTextureRegion().getTexture(), 1);
            spChessFigure.easyDraw(textureChessFigure.getTextureRegion(), 453, 262);
            spChessFigure.submit();
            attachChild(spChessFigure);
        }

        // Both jar sprites are built on every load, even when not attached, so the touch handlers
        // can attach or detach them later without loading textures mid-scene.
        textureJar = new EasyTexture("scenes/kitchen/things/sink_jar.png", 128, 256);
        textureJar.load();
        spJar = new EasySpriteBatch(textureJar.getTextureRegion().getTexture(), 1);
        spJar.easyDraw(textureJar.getTextureRegion(), 460, 156);
        spJar.submit();
        // The empty jar is shown only when a jar sits in the sink and is still unfilled.
        if (StateLocationHelper.KITCHEN.INPUT_JAR && !StateLocationHelper.KITCHEN.JAR_FULL) {
            attachChild(spJar);
        }

        textureJarFull = new EasyTexture("scenes/kitchen/things/sink_jar_full.png", 256, 512);
        textureJarFull.load();
        spJarFull = new EasySpriteBatch(textureJarFull.getTextureRegion().getTexture(), 1);
        spJarFull.easyDraw(textureJarFull.getTextureRegion(), 459, 158);
        spJarFull.submit();
        // Together with the check above, this attaches exactly one jar sprite while INPUT_JAR is
        // true and neither while it is false.
        if (StateLocationHelper.KITCHEN.INPUT_JAR && StateLocationHelper.KITCHEN.JAR_FULL) {
            attachChild(spJarFull);
        }

        animationWater = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_water/0.png", 256, 512, 457, 36),
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_water/1.png", 256, 512, 461, 36),
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_water/2.png", 256, 512, 460, 35),
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_water/3.png", 256, 512, 460, 37),
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_water/4.png", 128, 512, 466, 31),
                new EasyAnimationMain.TextureInfo("scenes/kitchen/animation_water/5.png", 256, 512, 463, 35)
        ) {
            @Override
            protected void onAnimationEnd() {
                // Runs when the stream finishes. The flag is set before the sprites swap, so a tap
                // from here on takes the full jar, and hiding the animation lets the basin touch
                // area respond again.
                StateLocationHelper.KITCHEN.JAR_FULL = true;
                animationWater.hide();
                SinkKitchen.this.detachChild(spJar);
                SinkKitchen.this.attachChild(spJarFull);
                super.onAnimationEnd();
            }
        };
        animationWater.load();

        EasyTouchShape touchEvent = new EasyTouchShape(340, 170, 300, 200) {
            @Override
            protected void onButtonPress() {
                // Taps are ignored while the water animation is showing, so the jar can't be taken
                // mid-fill.
                if (animationWater == null || (animationWater != null && !animationWater.isShow())) {
                    // The figure must be taken before any jar action: if the figure is still there
                    // and a jar is active in the toolbar, the first tap takes the figure and only
                    // a second tap places the jar.
                    if (!StateLocationHelper.KITCHEN.GET_CHESS_FIGURE) {
                        SinkKitchen.this.detachChild(spChessFigure);
                        StateLocationHelper.KITCHEN.GET_CHESS_FIGURE = true;
                    /* add chess figure to backpack */
                        locationManager.onPickUpThings(ItemHelper.getItem("chess_figure"));
                    } else if (StateLocationHelper.KITCHEN.INPUT_JAR) {
                        // Takes back whichever jar is in the sink; clearing INPUT_JAR below leaves
                        // JAR_FULL as it was, and GET_JAR_FULL is not reset here.
                        if (!StateLocationHelper.KITCHEN.JAR_FULL) {
                            locationManager.onPickUpThings(ItemHelper.getItem("jar"));
                            SinkKitchen.this.detachChild(spJar);
                        } else {
                            locationManager.onPickUpThings(ItemHelper.getItem("jar_full"));
                            SinkKitchen.this.detachChild(spJarFull);
                            StateLocationHelper.KITCHEN.GET_JAR_FULL = true;
                        }
                        StateLocationHelper.KITCHEN.INPUT_JAR = false;
                    } else {
                        // With no jar in the sink, placing one needs the jar as the active toolbar
                        // item; any other item or none leaves the scene unchanged.
                        ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                        if (toolbarItem != null && ("jar".equals(toolbarItem.item.type))) {

                            // JAR_FULL is reset so a flag left true by an earlier filled jar does
                            // not make this new jar load as full.
                            StateLocationHelper.KITCHEN.INPUT_JAR = true;
                            StateLocationHelper.KITCHEN.JAR_FULL = false;
                            Log.d("DebugDev", "JAR_THROW=====================");
                            locationManager.onThrownItem(ItemHelper.getItem("jar"));
                            SinkKitchen.this.attachChild(spJar);
                        }
                    }
                }

            }
        };
        registerTouchArea(touchEvent);

        // Touch area over the tap; it fills only when an empty jar is in the sink.
        EasyTouchShape touchEventWater = new EasyTouchShape(460, 0, 170, 130) {
            @Override
            protected void onButtonPress() {
                if (StateLocationHelper.KITCHEN.INPUT_JAR && !StateLocationHelper.KITCHEN.JAR_FULL) {
                    // Unregistered first so repeated taps can't restart the animation; the tap
                    // stays inactive for the rest of this load, so a second jar placed in the same
                    // visit is filled only after the scene loads again.
                    SinkKitchen.this.unregisterTouchArea(this);
                    MainStateAudio.getSoundPacker().play(SoundManagerPack.RAKOVINA);
                    // Attached only now, after the jar sprites, so it is the last child and draws
                    // over the jar.
                    SinkKitchen.this.attachChild(animationWater);
                    animationWater.startAnimation(WATER_FRAME_TIME, false, false);
                    animationWater.show();
                }
            }
        };
        registerTouchArea(touchEventWater);

        // Sprite batches handed to the base class for release on unload; spChessFigure is null
        // when the figure was taken on an earlier visit.
        unloadSpriteBatchList.add(spJar);
        unloadSpriteBatchList.add(spJarFull);
        unloadSpriteBatchList.add(spChessFigure);
        unloadSpriteBatchList.add(spBackground);

    }
}
