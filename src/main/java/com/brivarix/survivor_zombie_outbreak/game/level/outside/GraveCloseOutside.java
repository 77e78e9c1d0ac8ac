/*
 * Runs the close-up grave scene as a chain of staged animations driven by tool use. Tapping the
 * grave with the crowbar active swings a crowbar sprite. After its last loop,
 * loadAndShowZombieAnimation loads the frame sets and sets animationStartStep, which
 * onManagedUpdate turns into the grave-opening animation plus the blood screen. When the grave
 * animation stops on frame 7 the zombie loop starts, and tapping with the axe while it shows plays
 * the end animation. The end of that animation adds a white rectangle whose shared alpha modifier,
 * on finishing, removes the blood screen, opens the finish paper and plays a scream.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.outside;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainState;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.LoopModifier;
import org.andengine.util.modifier.ease.EaseCubicIn;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class GraveCloseOutside extends AbstractGameLocation {

    /**
     * Base durations passed to startAnimation: the grave opening runs with 0.2, the end animation
     * with twice ANIMATION_ZOMBIE_TIME (0.4), and the zombie loop with ANIMATION_MOUTH_TIME scaled
     * by 0.6 (0.6).
     */
    static final float ANIMATION_GRAVE_TIME = 0.2f;
    static final float ANIMATION_ZOMBIE_TIME = 0.2f;
    static final float ANIMATION_MOUTH_TIME = 1;

    private EasySpriteBatch spBackground;
    /**
     * Frame sets for the three stages. They are built and attached in onLoad, but their frames are
     * loaded only when the crowbar stage finishes, and onUnload releases and nulls each one.
     */
    private EasyAnimationTextureRegion animationZombie, animationGrave, animationEnd;
    private SpriteBloodScreen bloodScreen;
    private Rectangle whiteRectangle;

    private static final float CROWBAR_ANIMATION_TIME = 0.5f;
    private EasyTexture textureBackground, textureCrowbar;
    /**
     * Stays non-null after the crowbar is detached, so the null test in the touch handler lets the
     * crowbar sequence start only once per load.
     */
    private Sprite spCrowbar;
    /**
     * Small state machine read by onManagedUpdate. 0 means idle, 1 is set when the crowbar stage
     * ends, and 2 comes one update later; at 2 the grave animation starts and the value drops back
     * to 0.
     */
    private int animationStartStep;

    public GraveCloseOutside(Camera pCamera) {
        super(pCamera);
    }

    /**
     * Builds the crowbar sprite and registers a three-pass swing loop on it; the zombie stage is
     * triggered from the loop listener, not from a timer.
     */
    private void loadAndShowCrowbarAnimation() {
        spCrowbar = new Sprite(240, 131, textureCrowbar.getTextureRegion());

        // Each half-swing lasts 0.5 s. Three loops of down and up take 3 s in total, and the GROB
        // sound plays at the end of every down stroke.
        RotationModifier rotationDown = new RotationModifier(CROWBAR_ANIMATION_TIME, -25, 6, EaseCubicIn.getInstance()) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                MainStateAudio.getSoundPacker().play(SoundManagerPack.GROB);
                super.onModifierFinished(pItem);
            }
        };
        // Mirrors the down stroke, going from 6 back to -25 degrees, so each pass ends where the
        // next one starts.
        RotationModifier rotationUp = new RotationModifier(CROWBAR_ANIMATION_TIME, 6, -25, EaseCubicInOut.getInstance());
        SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier(rotationDown, rotationUp);
        LoopEntityModifier loopEntityModifier = new LoopEntityModifier(sequenceEntityModifier, 3,
                new LoopEntityModifier.ILoopEntityModifierListener() {
                    @Override
                    public void onLoopStarted(LoopModifier<IEntity> pLoopModifier, int pLoop, int pLoopCount) {

                    }

                    @Override
                    public void onLoopFinished(LoopModifier<IEntity> pLoopModifier, int pLoop, int pLoopCount) {
                        // Compared against pLoopCount - 1, so with a count of 3 only the pass
                        // numbered 2 moves on to the zombie stage, after the last swing.
                        if (pLoop == pLoopCount - 1) {
                            loadAndShowZombieAnimation();
                        }
                    }
                }) {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                super.onModifierStarted(pModifier, pItem);
            }
        };

        spCrowbar.registerEntityModifier(loopEntityModifier);
        attachChild(spCrowbar);
    }

    /**
     * Ends the crowbar stage: removes the sprite, loads the three frame sets and creates the blood
     * screen. It then hands off to onManagedUpdate through animationStartStep instead of starting
     * the grave animation here.
     */
    private void loadAndShowZombieAnimation() {
        spCrowbar.detachSelf();
        animationZombie.load();
        animationGrave.load();
        animationEnd.load();
        bloodScreen = new SpriteBloodScreen();
        animationStartStep = 1;
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // Back leads to the location keyed "outside_grave"; the right and left buttons are
        // disabled below.
        locationManager.onChangeLocation("outside_grave");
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
     * Sets up the background batch, the crowbar texture, the three animation stages and the touch
     * area; of these, only the background and crowbar textures are loaded at this point.
     */
    @Override
    protected void onLoad() {
        textureBackground = new EasyTexture("scenes/outside/grave_close.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        textureCrowbar = new EasyTexture("scenes/outside/things/grave_close_crowbar.png", 128, 512);
        textureCrowbar.load();

        animationGrave = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/0.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/1.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/2.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/3.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/4.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/5.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/6.jpg", 1024, 512, 0, 0)) {
            @Override
            public void stop(int frame) {
                // Reacts only to a stop on frame 7: it shows the zombie and starts its loop at 0.6
                // (ANIMATION_MOUTH_TIME * 0.6) before the base stop logic runs.
                if (frame == 7) {
                    animationZombie.show();
                    animationZombie.startAnimation(ANIMATION_MOUTH_TIME * 0.6f, true, false);
                }
                super.stop(frame);
            }
        };
        attachChild(animationGrave);

        animationZombie = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/7.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/8.jpg", 1024, 512, 0, 0));
        attachChild(animationZombie);

        animationEnd = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/9.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/10.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/11.jpg", 1024, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/outside/animation_grave/12.jpg", 1024, 512, 0, 0)){

            @Override
            public void startAnimation(float pDuration, boolean pAutoReset, boolean pAutoPause, int startIndex, Runnable onAutoPause) {
                // Hides the game HUD before the end frames play, so it is not visible during the
                // closing sequence.
                MainState.instance.mGameScene.getGameHud().hide();
                super.startAnimation(pDuration, pAutoReset, pAutoPause, startIndex, onAutoPause);
            }

            @Override
            protected void onAnimationEnd() {
                // Building and attaching the rectangle is posted to the engine's update thread
                // instead of happening inside this callback, and super.onAnimationEnd is not held
                // back by it.
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Covers the full 800x480 screen in white. The alpha modifier fades it in
                        // over 5 s.
                        whiteRectangle = new Rectangle(0, 0, 800, 480, ZombieActivity.vertexBufferObjectManager);
                        whiteRectangle.setColor(new Color(1, 1, 1));
                        // Every rectangle gets the same alpha instance, and its finish handler is
                        // what leads to the finish paper.
                        whiteRectangle.registerEntityModifier(alpha);
                        GraveCloseOutside.this.attachChild(whiteRectangle);
                    }
                });
                super.onAnimationEnd();
            }
        };
        attachChild(animationEnd);



        // A tap dispatches on the active toolbar item. The crowbar starts the crowbar stage once,
        // and the axe ends the scene only while the zombie loop is shown, so an axe tap before the
        // grave opens does nothing. With no active item, nothing happens.
        EasyTouchShape touchEventGrave = new EasyTouchShape(180, 40, 440, 420) {
            @Override
            protected void onButtonPress() {
                ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                if(toolbarItem != null && toolbarItem.item.type == "crowbar") {
                    if (spCrowbar == null) {
                        loadAndShowCrowbarAnimation();
                    }
                } else if(animationZombie.isShow() && toolbarItem != null && toolbarItem.item.type == "axe"){
                    animationZombie.hide();
                    animationEnd.show();
                    // Runs the four end frames at 0.4 (ANIMATION_ZOMBIE_TIME * 2); the anonymous
                    // subclass above adds the HUD hiding and the white fade.
                    animationEnd.startAnimation(ANIMATION_ZOMBIE_TIME*2, false, false);
                }

            }
        };
        registerTouchArea(touchEventGrave);

        // Registers only the background batch in the inherited unloadSpriteBatchList; the
        // animations, crowbar texture and blood screen are freed in onUnload below.
        unloadSpriteBatchList.add(spBackground);

    }

    /**
     * Releases each stage in the order unload, dispose, detach, then nulls the field so a later
     * call skips it. The null checks also cover a scene unloaded before the crowbar stage has
     * loaded anything.
     */
    protected void onUnload() {
        if (animationZombie != null) {
            animationZombie.unload();
            animationZombie.dispose();
            detachChild(animationZombie);
            animationZombie = null;
        }
        if (animationGrave != null) {
            animationGrave.unload();
            animationGrave.dispose();
            detachChild(animationGrave);
            animationGrave = null;
        }
        if (animationEnd != null) {
            animationEnd.unload();
            animationEnd.dispose();
            detachChild(animationEnd);
            animationEnd = null;
        }
        if (textureCrowbar != null) textureCrowbar.unload();

        if(bloodScreen != null) {
            bloodScreen.unload();
            bloodScreen.dispose();
            bloodScreen.detachSelf();
            bloodScreen = null;
        }

        if(bloodScreen != null) {
            bloodScreen.dispose();
            bloodScreen.detachSelf();
            bloodScreen = null;
        }
        super.onUnload();
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // A value of 1 is only advanced to 2, so the grave animation starts on the second update
        // after the crowbar stage ends, not in the same tick as the frame loads.
        if(animationStartStep == 1) {
            animationStartStep++;
        } else if(animationStartStep == 2) {
            animationGrave.show();
            animationGrave.startAnimation(ANIMATION_GRAVE_TIME, false, false);
            // The blood screen is attached when the grave animation starts, and it is detached
            // again by alpha when the white fade completes.
            attachChild(bloodScreen);
            // Resetting to 0 keeps later updates from restarting the animation or attaching the
            // blood screen a second time.
            animationStartStep = 0;
        }
    }

    /**
     * A single shared modifier. When the 5 s fade in ends, it detaches the blood screen, opens the
     * finish paper and plays the SCREAM sound.
     */
    AlphaModifier alpha = new AlphaModifier(5, 0, 1){
        @Override
        protected void onModifierFinished(IEntity pItem) {
            // bloodScreen is created in loadAndShowZombieAnimation, the step that leads to the
            // grave, zombie and end animations that bring the code here.
            bloodScreen.detachSelf();
            MainState.instance.mGameScene.getManagerGameScene().loadAndShowFinishPaper();
            MainStateAudio.getSoundPacker().play(SoundManagerPack.SCREAM);
            super.onModifierFinished(pItem);
        }
    };


}
