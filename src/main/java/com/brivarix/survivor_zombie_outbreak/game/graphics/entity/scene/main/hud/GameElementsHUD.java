/*
 * Holds the in-game control buttons: a back button, left and right buttons, and a hand slot that
 * can show the sprite of the held item. onLoad first builds tiled regions from the HUD texture
 * pack, then creates the buttons, places them relative to the camera size, registers them as touch
 * areas and attaches them; onUnload detaches and disposes them. Button presses call into the
 * manager of the main game scene, while the hand slot toggles the toolbar. The show, hide and hand
 * slot methods need onLoad to have run, since they use the button fields.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.MainButtonSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerHUD;
import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class GameElementsHUD extends VisibleMonitoringScene {

    private ITiledTextureRegion backTiledTextureRegion;
    private ITiledTextureRegion rightTiledTextureRegion;
    private ITiledTextureRegion leftTiledTextureRegion;
    private ITextureRegion handSlotTextureRegion;

    private DoubleSwitchStaticSprite backButton;
    private DoubleSwitchStaticSprite rightButton;
    private DoubleSwitchStaticSprite leftButton;
    private MainButtonSprite handSlotButton;

    private Sprite spItemOnHandSlot;

    /**
     * Binding on down and move keeps sending later move and up events to the touch area that got
     * the down event, even after the finger leaves its bounds.
     */
    public GameElementsHUD() {
        super();
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    public void setHandSlotClosed(boolean isClosed) {
    }

    /**
     * Plays the inventory sound and drops any sprite already in the slot, so this method never
     * leaves two attached. It then adds the item's texture at 75 percent scale, offset 7 pixels
     * into the hand slot button.
     */
    public void setItemOnHandSlot(ToolbarLogicHUD.ToolbarItem item) {
        MainStateAudio.getSoundPacker().play(SoundManagerPack.INVENTAR);
        clearItemOnHandSlot();
        spItemOnHandSlot = new Sprite(0, 0, item.easyTexture.getTextureRegion());
        spItemOnHandSlot.setScale(0.75f);
        spItemOnHandSlot.setPosition(7, 7);
        handSlotButton.attachChild(spItemOnHandSlot);
    }

    /**
     * Does nothing when the slot is empty. Otherwise it detaches and disposes the sprite and nulls
     * the field, so a second call is a no-op.
     */
    public void clearItemOnHandSlot() {
        if (spItemOnHandSlot != null) {
            handSlotButton.detachChild(spItemOnHandSlot);
            spItemOnHandSlot.dispose();
            spItemOnHandSlot = null;
        }
    }

    /**
     * Each button region is the packed rectangle for its id, cut again into two columns and one
     * row on the same pack texture, so a 128 by 64 region becomes two 64 by 64 tiles. The hand
     * slot keeps its plain region.
     */
    private void loadTextures() {
        ITextureRegion trBack = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.BACK_TILED_ID);
        backTiledTextureRegion = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(),
                (int) trBack.getTextureX(), (int) trBack.getTextureY(), (int) trBack.getWidth(), (int) trBack.getHeight(),
                2, 1, false);

        ITextureRegion trRight = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.RIGHT_TILED_ID);
        rightTiledTextureRegion = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(),
                (int) trRight.getTextureX(), (int) trRight.getTextureY(), (int) trRight.getWidth(), (int) trRight.getHeight(),
                2, 1, false);

        ITextureRegion trLeft = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.LEFT_TILED_ID);
        leftTiledTextureRegion = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(),
                (int) trLeft.getTextureX(), (int) trLeft.getTextureY(), (int) trLeft.getWidth(), (int) trLeft.getHeight(),
                2, 1, false);

        handSlotTextureRegion = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.HAND_SLOT_ID);
    }

    /**
     * Showing and hiding pair visibility with setIgnoreUpdate, so a hidden button also skips its
     * per-frame updates. The right and left buttons follow the same pattern.
     */
    public void showBackButton() {
        backButton.setVisible(true);
        backButton.setIgnoreUpdate(false);
    }

    public void hideBackButton() {
        backButton.setVisible(false);
        backButton.setIgnoreUpdate(true);
    }

    public void showRightButton() {
        rightButton.setVisible(true);
        rightButton.setIgnoreUpdate(false);
    }

    public void hideRightButton() {
        rightButton.setVisible(false);
        rightButton.setIgnoreUpdate(true);
    }

    public void showLeftButton() {
        leftButton.setVisible(true);
        leftButton.setIgnoreUpdate(false);
    }

    public void hideLeftButton() {
        leftButton.setVisible(false);
        leftButton.setIgnoreUpdate(true);
    }

    /**
     * Only the back button and the hand slot are consulted; the left and right buttons never make
     * this true.
     */
    public boolean isTouchActionNow() {
        return backButton.isTouchActionNow() || handSlotButton.isTouchActionNow();
    }

    @Override
    protected void onLoad() {
        // Must run before the buttons are built, because their constructors take the regions it
        // fills.
        loadTextures();

        backButton = new DoubleSwitchStaticSprite(0, 0, backTiledTextureRegion) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.mGameScene.getManagerGameScene().onBackButtonPress();
            }
        };
        // Keeps a 10 pixel margin from the bottom right corner. For example, with a 64 pixel wide
        // button, x is CAMERA_WIDTH minus 74.
        backButton.setPosition(Data.CAMERA.CAMERA_WIDTH - 10 - backButton.getWidth(), Data.CAMERA.CAMERA_HEIGHT - 10 - backButton.getHeight());
        registerTouchArea(backButton);
        attachChild(backButton);


        rightButton = new DoubleSwitchStaticSprite(0, 0, rightTiledTextureRegion) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.mGameScene.getManagerGameScene().onRightButtonPress();
            }
        };
        // Sits 30 pixels in from the right edge and is centred on CAMERA_HEIGHT / 2.
        rightButton.setPosition(Data.CAMERA.CAMERA_WIDTH - 30 - rightButton.getWidth(), Data.CAMERA.CAMERA_HEIGHT / 2 - rightButton.getHeight() / 2f);
        registerTouchArea(rightButton);
        attachChild(rightButton);

        leftButton = new DoubleSwitchStaticSprite(0, 0, leftTiledTextureRegion) {
            @Override
            protected void onButtonPress() {
                ZombieActivity.mainState.mGameScene.getManagerGameScene().onLeftButtonPress();
            }
        };
        leftButton.setPosition(30, Data.CAMERA.CAMERA_HEIGHT / 2 - rightButton.getHeight() / 2f);
        registerTouchArea(leftButton);
        attachChild(leftButton);


        // On release, hides the toolbar if it is showing and shows it otherwise, then lets the
        // base class finish its own release handling.
        handSlotButton = new MainButtonSprite(0, 0, handSlotTextureRegion) {
            @Override
            protected void onActionUp() {
                if(ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().isShowToolbar()) {
                    ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().hideToolbar();
                }  else {
                    ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().showToolbar();
                }

                super.onActionUp();
            }
        };
        handSlotButton.setPosition(7, 381);
        registerTouchArea(handSlotButton);
        attachChild(handSlotButton);
    }

    @Override
    protected void onUnload() {
        // Each button is detached, disposed and nulled. clearTouchAreas then drops the
        // registrations, so no touch area still points at a disposed sprite.
        backButton.detachSelf();
        backButton.dispose();
        backButton = null;

        rightButton.detachSelf();
        rightButton.dispose();
        rightButton = null;


        leftButton.detachSelf();
        leftButton.dispose();
        leftButton = null;

        handSlotButton.detachSelf();
        handSlotButton.dispose();
        handSlotButton = null;

        clearTouchAreas();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }
}
