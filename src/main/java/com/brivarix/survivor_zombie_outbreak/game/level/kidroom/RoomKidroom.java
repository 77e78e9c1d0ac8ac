/*
 * Builds the kid room scene from the KIDROOM flags each time it loads and routes touches to the
 * close-up locations. The background is always drawn; the flower and pencils are drawn only when
 * FLOWER_INPUT or PENCILS_CODE is set, while their hotspots, like those for the bed and the
 * computer, are registered in every case. ATTIC_OPEN decides which ladder and attic sprites are
 * built, and INPUT_LADDER decides which of them is attached. The ladder hotspot then toggles
 * INPUT_LADDER at runtime, moving the ladder between the toolbar and the room and swapping the
 * attached sprites to match.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kidroom;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

/**
 * Main kid room: navigation hotspots plus the ladder and attic state, driven by the KIDROOM flags
 * INPUT_LADDER (ladder placed) and ATTIC_OPEN.
 */
public class RoomKidroom extends AbstractGameLocation {

    /**
     * A batch is only built when the flags at load time call for it, so the fields for pieces not
     * drawn in the current state stay null.
     */
    private EasySpriteBatch spBackground, spFlower, spPencils, spLadder, spAtticOpen, spAtticOpenClear, spAtticDoorOpen;
    private EasyTexture textureBackground, textureFlower, texturePencils, textureLadder, textureAtticOpen, textureAtticOpenClear, textureAtticDoorOpen;

    public RoomKidroom(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // Back leads out to the second floor room.
        this.locationManager.onChangeLocation("secondfloor_room");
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
        this.textureBackground = new EasyTexture("scenes/kidroom/room.jpg");
        textureBackground.load();

        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();

        attachChild(spBackground);

        // The flower hotspot below is registered whether or not the flower is drawn.
        if (StateLocationHelper.KIDROOM.FLOWER_INPUT) {

            this.textureFlower = new EasyTexture("scenes/kidroom/things/room_flower.png", 128, 512);
            textureFlower.load();

            spFlower = new EasySpriteBatch(textureFlower.getTextureRegion().getTexture(), 1);
            spFlower.easyDraw(textureFlower.getTextureRegion(), 445, 179);
            spFlower.submit();

            attachChild(spFlower);
        }

        EasyTouchShape touchEventFlower = new EasyTouchShape(475f, 160f, 90f, 166f) {
            @Override
            protected void onButtonPress() {
                RoomKidroom.this.locationManager.onChangeLocation("kidroom_flower");
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventFlower);

        if (StateLocationHelper.KIDROOM.PENCILS_CODE) {

            this.texturePencils = new EasyTexture("scenes/kidroom/things/room_pencils.png", 256, 64);
            texturePencils.load();

            spPencils = new EasySpriteBatch(texturePencils.getTextureRegion().getTexture(), 1);
            spPencils.easyDraw(texturePencils.getTextureRegion(), 181, 396);
            spPencils.submit();

            attachChild(spPencils);
        }

        EasyTouchShape touchEventPencils = new EasyTouchShape(155f, 380f, 220f, 100f) {
            @Override
            protected void onButtonPress() {
                RoomKidroom.this.locationManager.onChangeLocation("kidroom_pencils");
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventPencils);

        EasyTouchShape touchEventBed = new EasyTouchShape(594f, 32f, 205f, 360f) {
            @Override
            protected void onButtonPress() {
                RoomKidroom.this.locationManager.onChangeLocation("kidroom_bed");
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventBed);

        // Exactly one branch runs. With the attic closed, only the ladder batch is built; with it
        // open, the two open attic batches are built instead and spLadder stays null.
        if (!StateLocationHelper.KIDROOM.ATTIC_OPEN) {

            this.textureLadder = new EasyTexture("scenes/kidroom/things/room_ladder.png", 256, 256);
            textureLadder.load();

            spLadder = new EasySpriteBatch(textureLadder.getTextureRegion().getTexture(), 1);
            spLadder.easyDraw(textureLadder.getTextureRegion(), 346, 286);
            spLadder.submit();

            // The ladder batch is loaded even when no ladder is placed, so the ladder hotspot can
            // attach it later without loading.
            if (StateLocationHelper.KIDROOM.INPUT_LADDER) {
                attachChild(spLadder);
            }

        } else if (StateLocationHelper.KIDROOM.ATTIC_OPEN) {
            this.textureAtticOpen = new EasyTexture("scenes/kidroom/things/room_attic_open.png", 512, 512);
            textureAtticOpen.load();

            spAtticOpen = new EasySpriteBatch(textureAtticOpen.getTextureRegion().getTexture(), 1);
            spAtticOpen.easyDraw(textureAtticOpen.getTextureRegion(), 327, 0);
            spAtticOpen.submit();

            // With the ladder placed, the open attic image is drawn at x 327. Without it, the same
            // image file is drawn from spAtticOpenClear at x 349, 22 pixels further right. Exactly
            // one of the two is attached.
            if (StateLocationHelper.KIDROOM.INPUT_LADDER) {
                attachChild(spAtticOpen);
            }

            this.textureAtticOpenClear = new EasyTexture("scenes/kidroom/things/room_attic_open.png", 512, 512);
            textureAtticOpenClear.load();

            spAtticOpenClear = new EasySpriteBatch(textureAtticOpenClear.getTextureRegion().getTexture(), 1);
            spAtticOpenClear.easyDraw(textureAtticOpenClear.getTextureRegion(), 349, 0);
            spAtticOpenClear.submit();

            if (!StateLocationHelper.KIDROOM.INPUT_LADDER) {
                attachChild(spAtticOpenClear);
            }
        }

        // A press does nothing unless the ladder is placed or the attic is open.
        EasyTouchShape touchEventAttic = new EasyTouchShape(328f, 0f, 250f, 170f) {
            @Override
            protected void onButtonPress() {
                // With ATTIC_OPEN, the attic is reachable even after the ladder is taken back.
                if (StateLocationHelper.KIDROOM.INPUT_LADDER || StateLocationHelper.KIDROOM.ATTIC_OPEN) {
                    RoomKidroom.this.locationManager.onChangeLocation("kidroom_attic");
                }
            }
        };
        registerTouchArea(touchEventAttic);

        EasyTouchShape touchEventLadder = new EasyTouchShape(348f, 181f, 150f, 260f) {
            @Override
            protected void onButtonPress() {

                // Closed attic: a press takes back a placed ladder, or places one if the ladder is
                // the active toolbar item.
                if (!StateLocationHelper.KIDROOM.ATTIC_OPEN) {

                    if (StateLocationHelper.KIDROOM.INPUT_LADDER) {
                        StateLocationHelper.KIDROOM.INPUT_LADDER = false;

                        RoomKidroom.this.locationManager.onPickUpThings(ItemHelper.getItem("ladder"));

                        RoomKidroom.this.detachChild(RoomKidroom.this.spLadder);
                        RoomKidroom.this.detachChild(RoomKidroom.this.spAtticOpen);
                        if (StateLocationHelper.KIDROOM.ATTIC_OPEN) {
                            RoomKidroom.this.attachChild(RoomKidroom.this.spAtticOpenClear);
                        }
                    } else {
                        // Placing needs the ladder as the active toolbar item; with no active
                        // item, or with another item, the press changes nothing.
                        ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                        if (toolbarItem != null && toolbarItem.item.type == "ladder") {
                            StateLocationHelper.KIDROOM.INPUT_LADDER = true;
                            RoomKidroom.this.locationManager.onThrownItem(ItemHelper.getItem("ladder"));

                            RoomKidroom.this.detachChild(RoomKidroom.this.spAtticDoorOpen);
                            if (StateLocationHelper.KIDROOM.ATTIC_OPEN) {
                                // Unreachable in this branch, where ATTIC_OPEN is false;
                                // spAtticOpen would also be null.
                                RoomKidroom.this.attachChild(RoomKidroom.this.spAtticOpen);
                            } else {
                                RoomKidroom.this.attachChild(RoomKidroom.this.spLadder);
                            }
                        }
                    }
                } else {
                    // Open attic: the ladder can only be taken back here, and the attic image is
                    // swapped for the clear variant. With no ladder placed a press does nothing,
                    // so the ladder cannot be put back once the attic is open.
                    if (StateLocationHelper.KIDROOM.INPUT_LADDER) {
                        StateLocationHelper.KIDROOM.INPUT_LADDER = false;

                        RoomKidroom.this.locationManager.onPickUpThings(ItemHelper.getItem("ladder"));

                        RoomKidroom.this.detachChild(RoomKidroom.this.spAtticOpen);
                        RoomKidroom.this.attachChild(RoomKidroom.this.spAtticOpenClear);
                    }
                }
                // The base press handling runs for every outcome of the ladder hotspot.
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventLadder);

        EasyTouchShape touchEventComputer = new EasyTouchShape(110f, 150f, 200f, 200f) {
            @Override
            protected void onButtonPress() {
                RoomKidroom.this.locationManager.onChangeLocation("kidroom_computer");
                super.onButtonPress();
            }
        };
        registerTouchArea(touchEventComputer);

        // Whichever of these batches the flags built is released on unload; the others are still
        // null here.
        unloadSpriteBatchList.add(spAtticOpen);
        unloadSpriteBatchList.add(spLadder);
        unloadSpriteBatchList.add(spAtticOpenClear);

        // spFlower and spPencils are likewise null when their flags were off at load.
        unloadSpriteBatchList.add(spFlower);
        unloadSpriteBatchList.add(spBackground);

        unloadSpriteBatchList.add(spPencils);
    }

}
