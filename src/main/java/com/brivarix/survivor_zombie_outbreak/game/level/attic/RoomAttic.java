/*
 * Runs the attic location as a three-stage puzzle kept in the StateLocationHelper.ATTIC flags, so
 * each load rebuilds the stage the player reached. A dark room waits for a tap while the
 * torch_fire item is active in the toolbar; that lights the room, shows the looping zombie and the
 * shovel, and slides the torch in. A tap with the loaded shotgun builds and starts the
 * SingleAnimationGun created in onLoad, and when the shot ends the dead zombie, a shovel and an
 * axe to pick up appear, and the shotgun leaves the inventory. Sprite batches go into
 * unloadSpriteBatchList, and onUnload releases the animations and the blood screen.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.attic;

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
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.animgun.SingleAnimationGun;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class RoomAttic extends AbstractGameLocation {
    /**
     * Shotgun timings: loadAndAnimateShotgun passes the gun, fire and pause times to setTimes in
     * that order, and GUN_RETURN to setGunReturnCoord.
     */
    static final float PAUSE_GUN_TIME = 0.18f;
    static final float ANIMATION_FIRE_TIME = 0.035f;
    /**
     * Frame time of the looping live-zombie animation.
     */
    static final float ANIMATION_ZOMBIE_TIME = 0.35f;
    static final float ANIMATION_GUN_TIME = 0.8f;
    static final float GUN_RETURN = 15f;
    /**
     * Frame time of the torch flame loop; ANIMATION_TORCH_TIME is the length of the vertical slide
     * that brings the torch layer in.
     */
    private static final float ANIMATION_TORCH_FIRE_TIME = 0.1f;
    private static final float ANIMATION_TORCH_TIME = 1f;
    private SpriteBloodScreen bloodScreen;
    /**
     * Holds the flying-zombie image during the shot, and is attached just before torchLayer, so it
     * draws under the torch.
     */
    private Entity flyLayer;
    /**
     * Holds the torch flame animation; this layer, not the animation, is moved by the slide in
     * onManagedUpdate.
     */
    private Entity torchLayer;
    private EasyTexture textureShotgun;
    private EasyTexture textureZombieFly;
    private EasySpriteBatch spShotgun;
    private EasySpriteBatch spZombieFly;
    private EasySpriteBatch spBackground;
    private EasySpriteBatch spBackgroundLight;
    private EasyTexture textureBackground;
    private EasyTexture textureBackgroundLight;
    /**
     * Created in onLoad only while the zombie is alive, and stays null in the dead-zombie room;
     * loadAndAnimateShotgun depends on it being set.
     */
    private SingleAnimationGun singleAnimationGun;
    private EasyAnimationTextureRegion animationFire;
    private EasyAnimationTextureRegion animationZombie;
    private EasySpriteBatch spDeadZombie;
    private EasyTexture textureDeadZombie;
    private EasyTexture textureShovel;
    private EasySpriteBatch spShovel;
    private EasyAnimationTextureRegion animationGunFire;
    private EasyTexture textureAxe;
    private EasySpriteBatch spAxe;
    /**
     * 0 means idle, loadAndAnimateTorch sets it to 1, and onManagedUpdate moves it to 2 and then
     * starts the slide.
     */
    private int torchAnimationStep = 0;

    public RoomAttic(Camera pCamera) {
        super(pCamera);
    }


    /**
     * Builds the lit room with the live zombie, and attach order sets draw order: light
     * background, shovel, zombie, fly layer, torch layer, and the blood screen on top.
     */
    private void loadZombieRoom() {
        loadLightRoom();
        loadShovel();
        loadZombie();
        loadAndAnimateTorch();
        // The touch area covers the whole camera but reacts only to the loaded shotgun as the
        // active toolbar item; taps with no item or another item do nothing.
        EasyTouchShape touchEventShotgun = new EasyTouchShape(0, 0,
                Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT) {
            @Override
            protected void onButtonPress() {
                final ToolbarLogicHUD.ToolbarItem toolbarItem =
                        ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                if (toolbarItem != null) {
                    if (toolbarItem.item.type == "shotgun_loaded") {
                        // The area is unregistered before the shot starts, so it fires once.
                        // ZOMBIE_DEAD is set at once, so a load after this point builds the
                        // dead-zombie room even if the shot animation never finished.
                        RoomAttic.this.unregisterTouchArea(this);
                        loadAndAnimateShotgun();
                        StateLocationHelper.ATTIC.ZOMBIE_DEAD = true;
                    }
                }
            }
        };
        registerTouchArea(touchEventShotgun);
        bloodScreen = new SpriteBloodScreen();
        attachChild(bloodScreen);
    }

    /**
     * Draws the shovel as a one-sprite batch at 542, 215. Each call replaces textureShovel and
     * spShovel, so earlier references must be detached first.
     */
    private void loadShovel() {
        textureShovel = new EasyTexture("scenes/attic/things/shovel.png", 128, 256);
        textureShovel.load();
        spShovel = new EasySpriteBatch(textureShovel.getTextureRegion().getTexture(), 1);
        spShovel.easyDraw(textureShovel.getTextureRegion(), 542, 215);
        spShovel.submit();
        attachChild(spShovel);
    }

    /**
     * Same as loadShovel for the axe at 660, 318; its tap areas are 650, 315, 66 by 148.
     */
    private void loadAxe() {
        textureAxe = new EasyTexture("scenes/attic/things/axe.png", 64, 256);
        textureAxe.load();
        spAxe = new EasySpriteBatch(textureAxe.getTextureRegion().getTexture(), 1);
        spAxe.easyDraw(textureAxe.getTextureRegion(), 660, 318);
        spAxe.submit();
        attachChild(spAxe);
    }

    /**
     * Used when a load finds the zombie already dead. The shovel and axe are built only if their
     * GET flags are still false, so an item is never offered twice. Picking one sets its flag,
     * removes its tap area and sprite, and gives the item to locationManager.
     */
    private void loadZombieDeadRoom() {
        loadLightRoom();
        loadDeadZombie();
        loadAndAnimateTorch();

        if (!StateLocationHelper.ATTIC.GET_SHOVEL) {
            loadShovel();
            EasyTouchShape touchEventShovel = new EasyTouchShape(545, 210, 80, 225) {
                @Override
                protected void onButtonPress() {
                    StateLocationHelper.ATTIC.GET_SHOVEL = true;
                    RoomAttic.this.unregisterTouchArea(this);
                    RoomAttic.this.detachChild(spShovel);
                    locationManager.onPickUpThings(ItemHelper.getItem("shovel"));
                }
            };
            registerTouchArea(touchEventShovel);
        }

        if (!StateLocationHelper.ATTIC.GET_AXE) {
            loadAxe();
            EasyTouchShape touchEventAxe = new EasyTouchShape(650, 315, 66, 148) {
                @Override
                protected void onButtonPress() {
                    StateLocationHelper.ATTIC.GET_AXE = true;
                    RoomAttic.this.unregisterTouchArea(this);
                    RoomAttic.this.detachChild(spAxe);
                    locationManager.onPickUpThings(ItemHelper.getItem("axe"));
                }
            };
            registerTouchArea(touchEventAxe);
        }

    }

    /**
     * Four 512-square frames, placed at 360, 151 and looped at ANIMATION_ZOMBIE_TIME per frame.
     */
    private void loadZombie() {
        animationZombie = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_zombie/0.png", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_zombie/1.png", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_zombie/2.png", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_zombie/3.png", 512, 512, 0, 0));

        animationZombie.setPosition(360, 151);
        animationZombie.load();
        animationZombie.show();
        animationZombie.startAnimation(ANIMATION_ZOMBIE_TIME, true, false);
        attachChild(animationZombie);
    }

    /**
     * Replaces spDeadZombie on each call; loadAndAnimateShotgun calls it ahead of time and
     * detaches the result right away.
     */
    private void loadDeadZombie() {
        textureDeadZombie = new EasyTexture("scenes/attic/things/zombie_dead.png", 512, 512);
        textureDeadZombie.load();
        spDeadZombie = new EasySpriteBatch(textureDeadZombie.getTextureRegion().getTexture(), 1);
        spDeadZombie.easyDraw(textureDeadZombie.getTextureRegion(), 240, 50);
        spDeadZombie.submit();
        attachChild(spDeadZombie);
    }

    private void loadLightRoom() {
        textureBackgroundLight = new EasyTexture("scenes/attic/room_light.jpg");
        textureBackgroundLight.load();
        spBackgroundLight = new EasySpriteBatch(textureBackgroundLight.getTextureRegion().getTexture(), 1);
        spBackgroundLight.easyDraw(textureBackgroundLight.getTextureRegion());
        spBackgroundLight.submit();
        attachChild(spBackgroundLight);
    }

    /**
     * Both layers pass setAlpha on to every child, so fading a layer fades what it holds as well.
     */
    private void loadAndAnimateTorch() {
        flyLayer = new Entity(0, 0) {
            @Override
            public void setAlpha(final float pAlpha) {
                for (int i = 0; i < getChildCount(); i++)
                    getChildByIndex(i).setAlpha(pAlpha);
                super.setAlpha(pAlpha);
            }
        };
        attachChild(flyLayer);

        torchLayer = new Entity(0, 0) {
            @Override
            public void setAlpha(final float pAlpha) {
                for (int i = 0; i < getChildCount(); i++)
                    getChildByIndex(i).setAlpha(pAlpha);
                super.setAlpha(pAlpha);
            }
        };
        attachChild(torchLayer);

        animationFire = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_fire/0.png", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_fire/1.png", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_fire/2.png", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_fire/3.png", 512, 512, 0, 0),
                new EasyAnimationMain.TextureInfo("scenes/attic/animation_fire/4.png", 512, 512, 0, 0));

        animationFire.load();
        animationFire.show();
        animationFire.startAnimation(ANIMATION_TORCH_FIRE_TIME, true, false);
        torchLayer.attachChild(animationFire);
        // The layer starts at the origin; setting the step to 1 makes onManagedUpdate start the
        // slide two updates later.
        torchLayer.setPosition(0, 0);
        torchAnimationStep = 1;
    }

    /**
     * Builds the shot: shotgun, flying zombie, muzzle-flash frames and the dead-zombie batch, then
     * hands them to singleAnimationGun. The shotgun is drawn with its top edge at the camera
     * height, on the bottom border of the screen.
     */
    private void loadAndAnimateShotgun() {
        textureShotgun = new EasyTexture("scenes/attic/things/shotgun.png", 256, 256);
        textureShotgun.load();
        spShotgun = new EasySpriteBatch(textureShotgun.getTextureRegion().getTexture(), 1);
        spShotgun.easyDraw(textureShotgun.getTextureRegion(), 456, Data.CAMERA.CAMERA_HEIGHT);
        spShotgun.submit();

        textureZombieFly = new EasyTexture("scenes/attic/things/zombie_fly.jpg");
        textureZombieFly.load();
        spZombieFly = new EasySpriteBatch(textureZombieFly.getTextureRegion().getTexture(), 1);
        spZombieFly.easyDraw(textureZombieFly.getTextureRegion(), 0, 0);
        spZombieFly.submit();

        // Base height for the flash frames: camera height minus the shotgun region height, plus
        // 20. With a 480-pixel camera and a 256-pixel region, y is 244, so the first frame sits at
        // 228.
        int y = (int) (Data.CAMERA.CAMERA_HEIGHT - textureShotgun.getTextureRegion().getHeight()) + 20;
        // Each frame has its own size and an offset from y, so flashes of 64, 128 and 256 pixels
        // stay lined up as they grow.
        animationGunFire = new EasyAnimationTextureRegion(
                new EasyAnimationMain.TextureInfo("common/animation_fire/0.png", 64, 64, 452, y - 16),
                new EasyAnimationMain.TextureInfo("common/animation_fire/1.png", 128, 128, 437, y - 33),
                new EasyAnimationMain.TextureInfo("common/animation_fire/2.png", 128, 128, 445, y - 29),
                new EasyAnimationMain.TextureInfo("common/animation_fire/3.png", 128, 128, 426, y - 46),
                new EasyAnimationMain.TextureInfo("common/animation_fire/4.png", 128, 128, 406, y - 61),
                new EasyAnimationMain.TextureInfo("common/animation_fire/5.png", 256, 256, 385, y - 150),
                new EasyAnimationMain.TextureInfo("common/animation_fire/6.png", 128, 128, 427, y - 36));

        animationGunFire.load();
        // singleAnimationGun is built in onLoad; this runs only from the shotgun tap, after onLoad
        // has returned, so the field is already set.
        singleAnimationGun.setSpriteGun1(spShotgun);
        singleAnimationGun.setAnimationFire1(animationGunFire);
        singleAnimationGun.setTimes(ANIMATION_GUN_TIME, ANIMATION_FIRE_TIME, PAUSE_GUN_TIME);
        singleAnimationGun.startAnimationGun();
        singleAnimationGun.setGunReturnCoord(GUN_RETURN);
        // The dead-zombie batch is made now but hidden, so the end-of-shot handler only has to
        // attach it.
        loadDeadZombie();
        detachChild(spDeadZombie);
        // These batches are created after onLoad has filled the release list, so they are added
        // here.
        unloadSpriteBatchList.add(spShotgun);
        unloadSpriteBatchList.add(spZombieFly);
        unloadSpriteBatchList.add(spDeadZombie);
        // Attached last, so the gun draws above every other child, the blood screen included.
        attachChild(singleAnimationGun);
        MainStateAudio.getSoundPacker().play(SoundManagerPack.SHOTGUN_SET);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // Back leads to kidroom_attic. The left and right buttons are disabled, and their handlers
        // do nothing.
        locationManager.onChangeLocation("kidroom_attic");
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
     * Picks the stage from the flags: dark room if not yet lit, live-zombie room if lit but alive,
     * otherwise the dead-zombie room.
     */
    @Override
    protected void onLoad() {

        if (!StateLocationHelper.ATTIC.ROOM_LIGHT) {
            textureBackground = new EasyTexture("scenes/attic/room_dark.jpg");
            textureBackground.load();
            spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
            spBackground.easyDraw(textureBackground.getTextureRegion());
            spBackground.submit();
            attachChild(spBackground);

            EasyTouchShape touchEventTorch = new EasyTouchShape(0, 0,
                    Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT) {
                @Override
                protected void onButtonPress() {
                    final ToolbarLogicHUD.ToolbarItem toolbarItem =
                            ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                    if (toolbarItem != null) {
                        if (toolbarItem.item.type == "torch_fire") {
                            // The flag is set before the lit room is built, so a later load skips
                            // the dark stage. spBackgroundLight and spShovel did not yet exist
                            // when onLoad filled the release list, so they are added here.
                            StateLocationHelper.ATTIC.ROOM_LIGHT = true;
                            loadZombieRoom();
                            unloadSpriteBatchList.add(spBackgroundLight);
                            unloadSpriteBatchList.add(spShovel);
                            RoomAttic.this.unregisterTouchArea(this);
                        }
                    }
                }
            };

            registerTouchArea(touchEventTorch);
        } else if (!StateLocationHelper.ATTIC.ZOMBIE_DEAD) loadZombieRoom();
        else {
            loadZombieDeadRoom();
        }

        // The gun is needed only while the zombie lives. In the dead-zombie branch it stays null,
        // and no shotgun tap area is registered there.
        if (!StateLocationHelper.ATTIC.ZOMBIE_DEAD) {
            singleAnimationGun = new SingleAnimationGun() {
                @Override
                protected void onAnimationGunFire() {
                    // At the moment of firing, the looping zombie is removed and the flying image
                    // is shown inside flyLayer, under the torch.
                    RoomAttic.this.detachChild(animationZombie);
                    flyLayer.attachChild(spZombieFly);
                    super.onAnimationGunFire();
                }

                @Override
                protected void onAnimationGunFireEnd() {
                    StateLocationHelper.ATTIC.ZOMBIE_DEAD = true;
                    // The scene changes are queued with runOnUpdateThread rather than made
                    // directly inside the animation callback.
                    ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            flyLayer.detachChild(spZombieFly);
                            // The blood screen is removed, and the gun is detached and attached
                            // again after the dead zombie, so the gun keeps drawing on top.
                            RoomAttic.this.detachChild(bloodScreen);
                            RoomAttic.this.detachChild(singleAnimationGun);
                            RoomAttic.this.attachChild(spDeadZombie);
                            RoomAttic.this.attachChild(singleAnimationGun);
                            // Removes the loaded shotgun from play as a thrown item.
                            locationManager.onThrownItem(ItemHelper.getItem("shotgun_loaded"));
                            // Same shovel and axe setup as loadZombieDeadRoom, for a kill made
                            // while the room is open. The shovel drawn with the live zombie is
                            // replaced, so the new one draws above the dead zombie.
                            RoomAttic.this.detachChild(spShovel);
                            loadShovel();
                            unloadSpriteBatchList.add(spShovel);
                            EasyTouchShape touchEventShovel = new EasyTouchShape(545, 210, 80, 225) {
                                @Override
                                protected void onButtonPress() {
                                    StateLocationHelper.ATTIC.GET_SHOVEL = true;
                                    RoomAttic.this.unregisterTouchArea(this);
                                    RoomAttic.this.detachChild(spShovel);
                                    locationManager.onPickUpThings(ItemHelper.getItem("shovel"));
                                }
                            };
                            RoomAttic.this.registerTouchArea(touchEventShovel);

                            loadAxe();
                            // The new axe batch is added to the release list, as the new shovel
                            // batch is above.
                            unloadSpriteBatchList.add(spAxe);
                            EasyTouchShape touchEventAxe = new EasyTouchShape(650, 315, 66, 148) {
                                @Override
                                protected void onButtonPress() {
                                    StateLocationHelper.ATTIC.GET_AXE = true;
                                    RoomAttic.this.unregisterTouchArea(this);
                                    RoomAttic.this.detachChild(spAxe);
                                    locationManager.onPickUpThings(ItemHelper.getItem("axe"));
                                }
                            };
                            RoomAttic.this.registerTouchArea(touchEventAxe);
                        }
                    });
                    super.onAnimationGunFireEnd();
                }
            };
        }

        // The sprite batches created so far are registered for the base class to release on
        // unload; those created later are added where they are made.
        unloadSpriteBatchList.add(spShovel);
        unloadSpriteBatchList.add(spAxe);
        unloadSpriteBatchList.add(spDeadZombie);
        unloadSpriteBatchList.add(spBackground);
        unloadSpriteBatchList.add(spBackgroundLight);
        unloadSpriteBatchList.add(spShotgun);
        unloadSpriteBatchList.add(spZombieFly);
    }

    /**
     * Torch slide countdown. The slide is a MoveYModifier from y 480 to 0 over
     * ANIMATION_TORCH_TIME, started together with the FLAME sound.
     */
    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // The first update after loadAndAnimateTorch only advances the step. The next one starts
        // the slide and resets the step to 0, so the slide runs once per torch load.
        if (torchAnimationStep == 1) torchAnimationStep++;
        else if (torchAnimationStep == 2) {
            torchAnimationStep = 0;
            torchLayer.registerEntityModifier(new MoveYModifier(ANIMATION_TORCH_TIME, Data.CAMERA.CAMERA_HEIGHT, 0, EaseSineInOut.getInstance()));
            MainStateAudio.getSoundPacker().play(SoundManagerPack.FLAME);
        }
    }

    @Override
    protected void onUnload() {
        // Each object is detached, unloaded and set to null; the null checks skip anything never
        // built, and the base-class unload then runs last.
        if (bloodScreen != null) {
            detachChild(bloodScreen);
            bloodScreen.unload();
            bloodScreen = null;
        }
        if (animationFire != null) {
            detachChild(animationFire);
            animationFire.unload();
            animationFire = null;
        }
        if (animationZombie != null) {
            detachChild(animationZombie);
            animationZombie.unload();
            animationZombie = null;
        }
        super.onUnload();
    }

}
