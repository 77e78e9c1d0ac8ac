/*
 * Shows the pencils close-up and, once the pencils item has been used on it, the code overlay. If
 * KIDROOM.PENCILS_CODE is already set, onLoad attaches the overlay at once; otherwise it registers
 * one large touch shape that waits for the pencils item to be active in the toolbar. Using that
 * item sets the flag, hands the item to the location manager as thrown, removes the touch shape
 * and attaches the overlay. The flag later makes RoomKidroom draw the pencils in the room.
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

public class PencilsKidroom extends AbstractGameLocation {

    private EasySpriteBatch spBackground, spPencilsCode;
    private EasyTexture textureBackground, texturePencilsCode;

    public PencilsKidroom(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        // Back returns to the main kid room.
        this.locationManager.onChangeLocation("kidroom_room");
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
        this.textureBackground = new EasyTexture("scenes/kidroom/pencils.jpg");
        textureBackground.load();

        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();

        attachChild(spBackground);

        // The overlay batch is built in both cases, so the press handler can attach an already
        // loaded batch without loading anything.
        this.texturePencilsCode = new EasyTexture("scenes/kidroom/things/pencils_code.png", 512, 256);
        texturePencilsCode.load();

        spPencilsCode = new EasySpriteBatch(texturePencilsCode.getTextureRegion().getTexture(), 1);
        spPencilsCode.easyDraw(texturePencilsCode.getTextureRegion(), 187, 114);
        spPencilsCode.submit();

        if (StateLocationHelper.KIDROOM.PENCILS_CODE) {
            attachChild(spPencilsCode);
        } else {

            EasyTouchShape touchEventPencils = new EasyTouchShape(153f, 89f, 550f, 240f) {
                @Override
                protected void onButtonPress() {
                        // The flag is checked again at press time; once it is true, a press does
                        // nothing beyond the base handling.
                        if (!StateLocationHelper.KIDROOM.PENCILS_CODE) {
                            ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
                            // With no active toolbar item the result is null and the press is
                            // ignored; an active item of any other type is ignored too.
                            if (toolbarItem != null && toolbarItem.item.type == "pencils") {
                                StateLocationHelper.KIDROOM.PENCILS_CODE = true;
                                PencilsKidroom.this.locationManager.onThrownItem(ItemHelper.getItem("pencils"));
                                // Unregistering keeps further presses from reaching this handler
                                // after the item has been used.
                                PencilsKidroom.this.unregisterTouchArea(this);
                                PencilsKidroom.this.attachChild(PencilsKidroom.this.spPencilsCode);
                            }
                        }
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEventPencils);

        }

        // Both batches are always listed for release, since spPencilsCode is created whether or
        // not it was attached.
        unloadSpriteBatchList.add(spPencilsCode);
        unloadSpriteBatchList.add(spBackground);

    }
}
