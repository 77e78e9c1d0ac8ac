/*
 * Shows the mirror close-up, a two-step puzzle tracked by BATHROOM.MIRROR_BROKEN and
 * GET_BUTTERFLY: breaking the mirror with the "hummer" item, then taking butterfly_left. onLoad
 * always builds the background, broken-glass and butterfly batches, and attaches the overlays only
 * as the flags call for. It registers a single touch area, and the press handler checks the flags
 * at press time to choose the step. After the butterfly is taken, the area unregisters itself, and
 * later loads do not create it.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.bathroom;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class MirrorBathroom extends AbstractGameLocation {

    private EasyTexture textureBackground;
    private EasySpriteBatch spBackground;

    private EasyTexture textureMirror;
    private EasySpriteBatch spMirror;

    private EasyTexture textureButterfly;
    private EasySpriteBatch spButterfly;

    public MirrorBathroom(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("bathroom_room");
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
        textureBackground = new EasyTexture("scenes/bathroom/mirror.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(),1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The broken-glass and butterfly batches are built on every load, even when hidden, so the
        // press handler can attach them directly without loading textures.
        textureMirror = new EasyTexture("scenes/bathroom/things/mirror_broken.png",512,512);
        textureMirror.load();
        spMirror = new EasySpriteBatch(textureMirror.getTextureRegion().getTexture(),1);
        spMirror.easyDraw(textureMirror.getTextureRegion(),184,28);
        spMirror.submit();
        if (StateLocationHelper.BATHROOM.MIRROR_BROKEN) attachChild(spMirror);

        textureButterfly = new EasyTexture("scenes/bathroom/things/mirror_butterfly.png",128,128);
        textureButterfly.load();
        spButterfly = new EasySpriteBatch(textureButterfly.getTextureRegion().getTexture(),1);
        spButterfly.easyDraw(textureButterfly.getTextureRegion(),273,111);
        spButterfly.submit();
        // The butterfly is visible only between the two steps: mirror broken and butterfly not yet
        // taken.
        if (StateLocationHelper.BATHROOM.MIRROR_BROKEN && !StateLocationHelper.BATHROOM.GET_BUTTERFLY) attachChild(spButterfly);

        // The touch area is needed unless both steps are done; for example, broken with the
        // butterfly not taken registers it, while broken with the butterfly taken skips it.
        if (!StateLocationHelper.BATHROOM.MIRROR_BROKEN || !StateLocationHelper.BATHROOM.GET_BUTTERFLY) {
            EasyTouchShape touchEvent = new EasyTouchShape(295, 0, 220, 315) {
                @Override
                protected void onButtonPress() {

                    // First break the mirror with the hammer, then take the butterfly
                    if (!StateLocationHelper.BATHROOM.MIRROR_BROKEN) {

                        // The active toolbar item matters only for the first step; if it is null,
                        // or not the hammer, the press changes nothing.
                        ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();

                        if (toolbarItem != null) {
                            if (toolbarItem.item.type == "hummer") {
                                // The hammer is used up, the flag set, and GLASS_HIT played, then
                                // both sprites are attached to show the broken mirror with the
                                // butterfly.
                                locationManager.onThrownItem(ItemHelper.getItem("hummer"));
                                StateLocationHelper.BATHROOM.MIRROR_BROKEN = true;
                                MainStateAudio.getSoundPacker().play(SoundManagerPack.GLASS_HIT);
                                MirrorBathroom.this.attachChild(spMirror);
                                MirrorBathroom.this.attachChild(spButterfly);
                            }
                        }
                    } else if (!StateLocationHelper.BATHROOM.GET_BUTTERFLY) {
                        // This is the second step: set the flag, remove the sprite and hand over
                        // butterfly_left, then unregister this area, since neither branch can act
                        // again.
                        StateLocationHelper.BATHROOM.GET_BUTTERFLY = true;
                        MirrorBathroom.this.detachChild(spButterfly);
                        locationManager.onPickUpThings(ItemHelper.getItem("butterfly_left"));
                        MirrorBathroom.this.unregisterTouchArea(this);
                    }

                    // Base press handling runs on every press, including presses with no usable
                    // item.
                    super.onButtonPress();
                }
            };
            registerTouchArea(touchEvent);
        }

        // All three batches are listed for unloading, because each one is built on every load
        // whether or not it is attached.
        unloadSpriteBatchList.add(spButterfly);
        unloadSpriteBatchList.add(spMirror);
        unloadSpriteBatchList.add(spBackground);
    }
}
