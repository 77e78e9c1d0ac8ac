/*
 * Builds the outdoor scene: a background, up to four animated zombies, a two-handed pistol
 * animation that kills a tapped zombie, and, once every zombie is dead, a second layer of hotspots
 * for the ladder, tree, garden, barn and grave. onLoad reads the flags in
 * StateLocationHelper.OUTSIDE to decide what to build, so kills, ladder placement, flowers and the
 * barn door are read again on every load. A tap on a living zombie with the "m9" item active sets
 * targetZombie, removes that tap area and calls loadAndShowAnimationGun. The gun's fire-end
 * callback then swaps the zombie for its corpse and sets its flag, and the gun-end callback calls
 * checkZombieClear, which loads the zombie-free layer and drops the blood screen. onUnload
 * releases the animations and leaves the sprite batches in unloadSpriteBatchList to the base
 * class.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.outside;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.animgun.DoubleAnimationGun;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;

/**
 * Children are drawn in the order they are attached, so onLoad attaches background, corpse layer,
 * living zombies, gun and blood screen in that order to stack them from bottom to top.
 */
public class RoomOutside extends AbstractGameLocation {

    private EasyTexture textureBackground;
    private EasySpriteBatch spBackground;

    private EasyTexture textureLadder;
    private EasySpriteBatch spLadder;

    private EasyTexture textureFlowers;
    private EasySpriteBatch spFlowers;

    private EasyTexture textureBarnOpen;
    private EasySpriteBatch spBarnOpen;

    private EasyTexture textureZombieDead1;
    private EasySpriteBatch spZombieDead1;

    private EasyTexture textureZombieDead2;
    private EasySpriteBatch spZombieDead2;

    /**
     * Each stays null when its zombie's dead flag was already set at load, because onLoad then
     * skips building it; onUnload checks for null for this reason.
     */
    private EasyAnimationTextureRegion animationZombie1;
    private EasyAnimationTextureRegion animationZombie2;
    private EasyAnimationTextureRegion animationZombie3;
    private EasyAnimationTextureRegion animationZombie4;

    /**
     * Holds the corpse sprites; it is attached right after the background so corpses added later
     * still sit under the living zombies and the gun.
     */
    private Entity zombieDeadLayer;

    private SpriteBloodScreen bloodScreen;

    //gun
    private EasyTexture textureM9Hand1;
    private EasySpriteBatch spM9Hand1;
    private EasyTexture textureM9Hand2;
    private EasySpriteBatch spM9Hand2;

    private EasyAnimationTextureRegion animationFire1;
    private EasyAnimationTextureRegion animationFire2;

    private DoubleAnimationGun animationGun;

    /**
     * Values for targetZombie; the fire-end callback compares against them to choose which zombie
     * to remove.
     */
    static final int ZOMBIE_1 = 0;
    static final int ZOMBIE_2 = 1;
    static final int ZOMBIE_3 = 2;
    static final int ZOMBIE_4 = 3;

    /**
     * Written by a zombie's tap handler before the gun starts, and read later by the runnable
     * queued when the shot ends.
     */
    private int targetZombie;


    /**
     * Timings passed to startAnimation for the zombies and to DoubleAnimationGun through setTimes,
     * setPauseBetweenShots and setGunReturnCoord in loadAndShowAnimationGun.
     */
    static final float ANIMATION_FIRE_TIME = 0.01f;
    static final float ANIMATION_GUN_TIME = 0.8f;
    static final float PAUSE_GUN_TIME = 0.4f;
    static final float ANIMATION_ZOMBIE_TIME = 0.8f;
    static final float PAUSE_BETWEEN_SHOTS = 0.15f;
    static final float GUNS_RETURN = 15;

    /**
     * Only stores the camera through the base class; every texture, sprite and touch area is
     * created in onLoad.
     */
    public RoomOutside(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    /**
     * The back button is the only way out of this scene from the navigation buttons; it leads to
     * "mainroom_room".
     */
    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("mainroom_room");
    }

    /**
     * Left and right navigation are disabled, so their change handlers below are left empty.
     */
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
     * Builds the scene from the current flags; the order of the attachChild calls sets the drawing
     * order, and the gun must exist before the zombie tap areas because their handlers call
     * animationGun.isAnimate.
     */
    @Override
    protected void onLoad() {

        textureBackground = new EasyTexture("scenes/outside/room.jpg");
        textureBackground.load();

        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();

        attachChild(spBackground);

        // The override passes an alpha change on to each corpse sprite, so a fade applied to the
        // layer reaches the corpses as well as the layer.
        zombieDeadLayer = new Entity() {
            @Override
            public void setAlpha(float pAlpha) {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildByIndex(i).setAlpha(pAlpha);
                }
                super.setAlpha(pAlpha);
            }
        };
        attachChild(zombieDeadLayer);

        // A zombie is built, animated and attached only while its flag says it is alive. Each
        // TextureInfo gives an image file, its texture size and the frame's place in the scene;
        // for zombie 1 these are (131,157) and (114,150).
        if (!StateLocationHelper.OUTSIDE.ZOMBIE_1_DEAD) {
            animationZombie1 = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/outside/things/zombie_1.png", 256, 512, 131, 157),
                    new EasyAnimationMain.TextureInfo("scenes/outside/things/zombie_1_1.png", 256, 512, 114, 150)
            );

            animationZombie1.load();
            animationZombie1.show();
            animationZombie1.startAnimation(ANIMATION_ZOMBIE_TIME, true, false);

            attachChild(animationZombie1);
        }

        if (!StateLocationHelper.OUTSIDE.ZOMBIE_2_DEAD) {
            animationZombie2 = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/outside/things/zombie_2.png", 256, 512, 222, 153),
                    new EasyAnimationMain.TextureInfo("scenes/outside/things/zombie_2_1.png", 256, 512, 231, 142)
            );

            animationZombie2.load();
            animationZombie2.show();
            animationZombie2.startAnimation(ANIMATION_ZOMBIE_TIME, true, false);

            attachChild(animationZombie2);
        }

        if (!StateLocationHelper.OUTSIDE.ZOMBIE_3_DEAD) {
            animationZombie3 = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/outside/things/zombie_3.png", 256, 512, 418, 151),
                    new EasyAnimationMain.TextureInfo("scenes/outside/things/zombie_3_1.png", 256, 512, 434, 164)
            );

            animationZombie3.load();
            animationZombie3.show();
            animationZombie3.startAnimation(ANIMATION_ZOMBIE_TIME, true, false);

            attachChild(animationZombie3);
        }

        if (!StateLocationHelper.OUTSIDE.ZOMBIE_4_DEAD) {
            animationZombie4 = new EasyAnimationTextureRegion(
                    new EasyAnimationMain.TextureInfo("scenes/outside/things/zombie_4.png", 256, 512, 568, 158),
                    new EasyAnimationMain.TextureInfo("scenes/outside/things/zombie_4_1.png", 256, 512, 528, 158)
            );

            animationZombie4.load();
            animationZombie4.show();
            animationZombie4.startAnimation(ANIMATION_ZOMBIE_TIME, true, false);

            attachChild(animationZombie4);
        }


        // Corpse sprites are built even for living zombies, because the fire-end callback attaches
        // them when the shot lands; they are attached here only if the kill already happened.
        // Zombies 3 and 4 have no corpse sprite, so killing them only detaches the animation.
        textureZombieDead1 = new EasyTexture("scenes/outside/things/room_zombie_dead_1.png", 512, 256);
        textureZombieDead1.load();
        spZombieDead1 = new EasySpriteBatch(textureZombieDead1.getTextureRegion().getTexture(), 1);
        spZombieDead1.easyDraw(textureZombieDead1.getTextureRegion(), 162, 235);
        spZombieDead1.submit();
        if (StateLocationHelper.OUTSIDE.ZOMBIE_1_DEAD)
            zombieDeadLayer.attachChild(spZombieDead1);

        textureZombieDead2 = new EasyTexture("scenes/outside/things/room_zombie_dead_2.png", 256, 512);
        textureZombieDead2.load();
        spZombieDead2 = new EasySpriteBatch(textureZombieDead2.getTextureRegion().getTexture(), 1);
        spZombieDead2.easyDraw(textureZombieDead2.getTextureRegion(), 235, 162);
        spZombieDead2.submit();
        if (StateLocationHelper.OUTSIDE.ZOMBIE_2_DEAD)
            zombieDeadLayer.attachChild(spZombieDead2);

        // Overrides three hooks of the gun animation: the end of the firing phase removes the
        // target, the end of the whole animation checks whether the yard is clear, and each shot
        // plays a sound.
        animationGun = new DoubleAnimationGun() {
            @Override
            protected void onAnimationGunFireEnd() {

                // Scene graph changes are queued on the update thread rather than made from the
                // animation callback. targetZombie is read when the Runnable runs, not when it is
                // queued.
                ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only zombies 1 and 2 leave a corpse in zombieDeadLayer; for 3 and 4 the
                        // branch only detaches the animation and sets the flag.
                        if (targetZombie == ZOMBIE_1) {
                            RoomOutside.this.detachChild(animationZombie1);
                            zombieDeadLayer.attachChild(spZombieDead1);
                            StateLocationHelper.OUTSIDE.ZOMBIE_1_DEAD = true;
                        } else if (targetZombie == ZOMBIE_2) {
                            RoomOutside.this.detachChild(animationZombie2);
                            zombieDeadLayer.attachChild(spZombieDead2);
                            StateLocationHelper.OUTSIDE.ZOMBIE_2_DEAD = true;
                        } else if (targetZombie == ZOMBIE_3) {
                            RoomOutside.this.detachChild(animationZombie3);
                            StateLocationHelper.OUTSIDE.ZOMBIE_3_DEAD = true;
                        } else if (targetZombie == ZOMBIE_4) {
                            RoomOutside.this.detachChild(animationZombie4);
                            StateLocationHelper.OUTSIDE.ZOMBIE_4_DEAD = true;
                        }
                    }
                });

                // The base hook runs right after the change is queued, so the zombie may still be
                // visible when it returns; the removal happens on the next update pass.
                super.onAnimationGunFireEnd();
            }

            @Override
            protected void onAnimationGunEnd() {
                // checkZombieClear also loads the zombie-free layer when it returns true. It sees
                // the last kill only if the runnable queued at fire end has already set that
                // zombie's flag; if not, the clear layer and the blood-screen removal wait until
                // the scene is loaded again.
                if (checkZombieClear()) {
                    if (bloodScreen != null) {
                        ZombieActivity.mainActivity.runOnUpdateThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        RoomOutside.this.detachChild(bloodScreen);
                                    }
                                }
                        );
                    }
                }
                super.onAnimationGunEnd();
            }

            @Override
            protected void onFireGun(int valueFire, EasyAnimationTextureRegion animationFire, Runnable run) {
                // The sound is picked by which hand's flash is firing: animationFire1 (the left
                // hand at x 245) plays PISTOL_SHOT_1, and any other animation plays PISTOL_SHOT_2.
                if (animationFire == animationFire1) {
                    MainStateAudio.getSoundPacker().play(SoundManagerPack.PISTOL_SHOT_1);
                } else {
                    MainStateAudio.getSoundPacker().play(SoundManagerPack.PISTOL_SHOT_2);
                }
                super.onFireGun(valueFire, animationFire, run);
            }
        };
        attachChild(animationGun);

        // A tap area is registered only for a zombie that is still alive. A tap does something
        // only when the active toolbar item's type is "m9" and the gun is idle; the area then
        // unregisters itself, so the same zombie can't start a second shot.
        if (!StateLocationHelper.OUTSIDE.ZOMBIE_1_DEAD) {
            EasyTouchShape touchEventZombie1 = new EasyTouchShape(144, 160, 120, 250) {
                @Override
                protected void onButtonPress() {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if (toolbarItem != null) {
                        if (toolbarItem.item.type == "m9") {
                            // A second tap while the gun animation runs is ignored; targetZombie
                            // would otherwise change to the new target before the running shot
                            // finishes.
                            if (!animationGun.isAnimate()) {
                                targetZombie = ZOMBIE_1;
                                loadAndShowAnimationGun();
                                RoomOutside.this.unregisterTouchArea(this);
                            }
                        }
                    }
                }
            };
            this.registerTouchArea(touchEventZombie1);
        }

        // Same handler as zombie 1, with its own area and ZOMBIE_2 as the target.
        if (!StateLocationHelper.OUTSIDE.ZOMBIE_2_DEAD) {
            EasyTouchShape touchEventZombie2 = new EasyTouchShape(290, 160, 120, 260) {
                @Override
                protected void onButtonPress() {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if (toolbarItem != null) {
                        if (toolbarItem.item.type == "m9") {
                            if (!animationGun.isAnimate()) {
                                targetZombie = ZOMBIE_2;
                                loadAndShowAnimationGun();
                                RoomOutside.this.unregisterTouchArea(this);
                            }
                        }
                    }
                }
            };
            this.registerTouchArea(touchEventZombie2);
        }

        // Same handler as zombie 1, with its own area and ZOMBIE_3 as the target.
        if (!StateLocationHelper.OUTSIDE.ZOMBIE_3_DEAD) {
            EasyTouchShape touchEventZombie3 = new EasyTouchShape(440, 165, 130, 170) {
                @Override
                protected void onButtonPress() {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if (toolbarItem != null) {
                        if (toolbarItem.item.type == "m9") {
                            if (!animationGun.isAnimate()) {
                                targetZombie = ZOMBIE_3;
                                loadAndShowAnimationGun();
                                RoomOutside.this.unregisterTouchArea(this);
                            }
                        }
                    }
                }
            };
            this.registerTouchArea(touchEventZombie3);
        }

        // Same handler as zombie 1, with its own area and ZOMBIE_4 as the target.
        if (!StateLocationHelper.OUTSIDE.ZOMBIE_4_DEAD) {
            EasyTouchShape touchEventZombie4 = new EasyTouchShape(580, 170, 140, 200) {
                @Override
                protected void onButtonPress() {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if (toolbarItem != null) {
                        if (toolbarItem.item.type == "m9") {
                            if (!animationGun.isAnimate()) {
                                targetZombie = ZOMBIE_4;
                                loadAndShowAnimationGun();
                                RoomOutside.this.unregisterTouchArea(this);
                            }
                        }
                    }
                }
            };
            this.registerTouchArea(touchEventZombie4);
        }

        // While any zombie is alive, the blood screen goes on top of everything. When all four are
        // already dead, this call builds the zombie-free layer instead, so a later visit opens
        // straight onto the ladder, garden, barn and grave hotspots.
        if (!checkZombieClear()) {
            bloodScreen = new SpriteBloodScreen();
            attachChild(bloodScreen);
        }

        // Registers the batches that super.onUnload disposes. The ladder, flowers, barn and hand
        // batches are only assigned in loadLevelWithoutZombie and loadAndShowAnimationGun, which
        // also add them to this list after building them.
        unloadSpriteBatchList.add(spBarnOpen);
        unloadSpriteBatchList.add(spLadder);
        unloadSpriteBatchList.add(spFlowers);
        unloadSpriteBatchList.add(spM9Hand2);
        unloadSpriteBatchList.add(spZombieDead1);
        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spM9Hand1);
        unloadSpriteBatchList.add(spZombieDead2);

    }

    /**
     * Returns true only when all four dead flags are set, and in that case also calls
     * loadLevelWithoutZombie. Each true result therefore builds and registers the clear-yard
     * sprites and hotspots; onLoad and onAnimationGunEnd are the callers.
     */
    private boolean checkZombieClear() {
        if (StateLocationHelper.OUTSIDE.ZOMBIE_1_DEAD && StateLocationHelper.OUTSIDE.ZOMBIE_2_DEAD
                && StateLocationHelper.OUTSIDE.ZOMBIE_3_DEAD && StateLocationHelper.OUTSIDE.ZOMBIE_4_DEAD) {
            loadLevelWithoutZombie();
            return true;
        }
        return false;
    }

    /**
     * Builds the content that is reachable once the zombies are gone. Sprites for the ladder,
     * flowers and open barn follow their flags, and the touch areas lead to other locations or
     * toggle the ladder.
     */
    private void loadLevelWithoutZombie() {
        textureLadder = new EasyTexture("scenes/outside/things/room_ladder.png", 256, 512);
        textureLadder.load();
        spLadder = new EasySpriteBatch(textureLadder.getTextureRegion().getTexture(), 1);
        spLadder.easyDraw(textureLadder.getTextureRegion(), 240, 258);
        spLadder.submit();

        // The ladder sprite is always built so the tap handler can attach it later; it is shown
        // only while INPUT_LADDER says the ladder stands here.
        if (StateLocationHelper.OUTSIDE.INPUT_LADDER)
            attachChild(spLadder);

        EasyTouchShape touchEventLadder = new EasyTouchShape(222, 212, 135, 175) {
            @Override
            protected void onButtonPress() {
                // Toggles the ladder. If it stands here, a tap clears the flag, gives the "ladder"
                // item through onPickUpThings and hides the sprite. Otherwise it is placed again
                // only when the active toolbar item's type is "ladder", which sets the flag, hands
                // the item to onThrownItem and shows the sprite.
                if (StateLocationHelper.OUTSIDE.INPUT_LADDER) {
                    StateLocationHelper.OUTSIDE.INPUT_LADDER = false;
                    locationManager.onPickUpThings(ItemHelper.getItem("ladder"));
                    RoomOutside.this.detachChild(spLadder);
                } else {
                    ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if (toolbarItem != null) {
                        if (toolbarItem.item.type == "ladder") {
                            StateLocationHelper.OUTSIDE.INPUT_LADDER = true;
                            locationManager.onThrownItem(ItemHelper.getItem("ladder"));
                            RoomOutside.this.attachChild(spLadder);
                        }
                    }
                }
            }
        };
        this.registerTouchArea(touchEventLadder);

        EasyTouchShape touchEventTree = new EasyTouchShape(236, 0, 90, 240) {
            @Override
            protected void onButtonPress() {
                // The tree leads to "outside_tree" only while the ladder is placed; otherwise the
                // tap does nothing.
                if (StateLocationHelper.OUTSIDE.INPUT_LADDER) {
                    locationManager.onChangeLocation("outside_tree");
                }
            }
        };
        this.registerTouchArea(touchEventTree);

        // The flowers are loaded and drawn only when FLOWERS_PLANTED is set; the garden hotspot
        // below is registered either way.
        if (StateLocationHelper.OUTSIDE.FLOWERS_PLANTED) {
            textureFlowers = new EasyTexture("scenes/outside/things/room_flowers.png", 128, 128);
            textureFlowers.load();
            spFlowers = new EasySpriteBatch(textureFlowers.getTextureRegion().getTexture(), 1);
            spFlowers.easyDraw(textureFlowers.getTextureRegion(), 453, 367);
            spFlowers.submit();

            attachChild(spFlowers);
        }

        EasyTouchShape touchEventGarden = new EasyTouchShape(416, 350, 185, 130) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("outside_garden");
            }
        };
        this.registerTouchArea(touchEventGarden);

        // The open-barn sprite shows only when BARN_OPEN is set, while the barn hotspot always
        // leads to "outside_barn".
        if (StateLocationHelper.OUTSIDE.BARN_OPEN) {
            textureBarnOpen = new EasyTexture("scenes/outside/things/room_barn_open.png", 256, 256);
            textureBarnOpen.load();
            spBarnOpen = new EasySpriteBatch(textureBarnOpen.getTextureRegion().getTexture(), 1);
            spBarnOpen.easyDraw(textureBarnOpen.getTextureRegion(), 551, 127);
            spBarnOpen.submit();

            attachChild(spBarnOpen);
        }

        EasyTouchShape touchEventBarn = new EasyTouchShape(657, 116, 143, 194) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("outside_barn");
            }
        };
        this.registerTouchArea(touchEventBarn);

        EasyTouchShape touchEventGrave = new EasyTouchShape(323, 185, 143, 117) {
            @Override
            protected void onButtonPress() {
                locationManager.onChangeLocation("outside_grave");
            }
        };
        this.registerTouchArea(touchEventGrave);

        unloadSpriteBatchList.add(spBarnOpen);
        unloadSpriteBatchList.add(spLadder);
        unloadSpriteBatchList.add(spFlowers);
    }

    /**
     * Runs on each shot. The hand textures, fire animations and hand batches from an earlier shot
     * are first released, and then all of them are rebuilt and passed to the gun before it starts.
     */
    private void loadAndShowAnimationGun() {
        if (textureM9Hand1 != null) textureM9Hand1.unload();
        if (textureM9Hand2 != null) textureM9Hand2.unload();
        if (animationFire1 != null) animationFire1.unload();
        if (animationFire2 != null) animationFire2.unload();
        if (spM9Hand1 != null) spM9Hand1.dispose();
        if (spM9Hand2 != null) spM9Hand2.dispose();


        textureM9Hand1 = new EasyTexture("common/m9_hand_1.png", 512, 512);
        textureM9Hand1.load();
        spM9Hand1 = new EasySpriteBatch(textureM9Hand1.getTextureRegion().getTexture(), 1);
        // The hands are drawn at x 35 and x 480, with CAMERA_HEIGHT as the y value passed to
        // easyDraw.
        spM9Hand1.easyDraw(textureM9Hand1.getTextureRegion(), 35, Data.CAMERA.CAMERA_HEIGHT);
        spM9Hand1.submit();
        textureM9Hand2 = new EasyTexture("common/m9_hand_2.png", 512, 512);
        textureM9Hand2.load();
        spM9Hand2 = new EasySpriteBatch(textureM9Hand2.getTextureRegion().getTexture(), 1);
        spM9Hand2.easyDraw(textureM9Hand2.getTextureRegion(), 480, Data.CAMERA.CAMERA_HEIGHT);
        spM9Hand2.submit();
        unloadSpriteBatchList.add(spM9Hand1);
        unloadSpriteBatchList.add(spM9Hand2);

        // Base height for the muzzle flashes: the camera height minus the height of the first
        // hand's region, plus 20. A region 512 high gives y = CAMERA_HEIGHT - 492.
        int y = (int) (Data.CAMERA.CAMERA_HEIGHT - textureM9Hand1.getTextureRegion().getHeight()) + 20;
        // Seven flash frames, each offset from x 245 for the first hand; frame 0 sits at (245+28,
        // y-16) = (273, y-16) and frame 5, the largest texture, at (206, y-150).
        animationFire1 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("common/animation_fire/0.png", 64, 64, 245 + 28, y - 16),
                new EasyAnimationMain.TextureInfo("common/animation_fire/1.png", 128, 128, 245 + 13, y - 33),
                new EasyAnimationMain.TextureInfo("common/animation_fire/2.png", 128, 128, 245 + 21, y - 29),
                new EasyAnimationMain.TextureInfo("common/animation_fire/3.png", 128, 128, 245 + 2, y - 46),
                new EasyAnimationMain.TextureInfo("common/animation_fire/4.png", 128, 128, 245 - 18, y - 61),
                new EasyAnimationMain.TextureInfo("common/animation_fire/5.png", 256, 256, 245 - 39, y - 150),
                new EasyAnimationMain.TextureInfo("common/animation_fire/6.png", 128, 128, 245 + 3, y - 36)
        );

        // Same frames and offsets as animationFire1, shifted to x 476 for the second hand; for
        // example, frame 0 is at (504, y-16).
        animationFire2 = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("common/animation_fire/0.png", 64, 64, 476 + 28, y - 16),
                new EasyAnimationMain.TextureInfo("common/animation_fire/1.png", 128, 128, 476 + 13, y - 33),
                new EasyAnimationMain.TextureInfo("common/animation_fire/2.png", 128, 128, 476 + 21, y - 29),
                new EasyAnimationMain.TextureInfo("common/animation_fire/3.png", 128, 128, 476 + 2, y - 46),
                new EasyAnimationMain.TextureInfo("common/animation_fire/4.png", 128, 128, 476 - 18, y - 61),
                new EasyAnimationMain.TextureInfo("common/animation_fire/5.png", 256, 256, 476 - 39, y - 150),
                new EasyAnimationMain.TextureInfo("common/animation_fire/6.png", 128, 128, 476 + 3, y - 36)
        );

        animationFire1.load();
        animationFire2.load();


        // Every sprite, animation and timing must be set before startAnimationGun, which starts
        // the sequence whose callbacks are overridden in onLoad; setFireRepeatValue passes 2 to
        // the gun.
        animationGun.setSpriteGun1(spM9Hand1);
        animationGun.setSpriteGun2(spM9Hand2);
        animationGun.setAnimationFire1(animationFire1);
        animationGun.setAnimationFire2(animationFire2);
        animationGun.setTimes(ANIMATION_GUN_TIME, ANIMATION_FIRE_TIME, PAUSE_GUN_TIME);
        animationGun.setPauseBetweenShots(PAUSE_BETWEEN_SHOTS);
        animationGun.setGunReturnCoord(GUNS_RETURN);
        animationGun.setFireRepeatValue(2);
        animationGun.startAnimationGun();

    }


    @Override
    protected void onUnload() {
        // Zombie and fire animations, gun and blood screen are released here. The sprite
        // batches in unloadSpriteBatchList are left to super.onUnload, which runs last.
        if (animationFire1 != null) {
            animationFire1.unload();
            animationFire1.dispose();
            detachChild(animationFire1);
            animationFire1 = null;
        }
        if (animationFire2 != null) {
            animationFire2.unload();
            animationFire2.dispose();
            detachChild(animationFire2);
            animationFire2 = null;
        }
        // The zombie animations are only unloaded here; they stay null for zombies that were dead
        // when the scene loaded.
        if (animationZombie1 != null) animationZombie1.unload();
        if (animationZombie2 != null) animationZombie2.unload();
        if (animationZombie3 != null) animationZombie3.unload();
        if (animationZombie4 != null) animationZombie4.unload();
        // The gun is disposed, detached and nulled before the blood screen and before the base
        // class disposes the sprite batches it was given.
        if (animationGun != null) {
            animationGun.dispose();
            detachChild(animationGun);
            animationGun = null;
        }
        // The blood screen exists only if zombies were alive at load and it was not removed by the
        // gun-end callback.
        if (bloodScreen != null) {
            detachChild(bloodScreen);
            bloodScreen.unload();
            bloodScreen = null;
        }
        super.onUnload();
    }
}
