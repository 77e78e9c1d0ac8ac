/*
 * Slides the toolbar sprite between a hidden position at the camera's bottom edge and y 381 over
 * TIME_ANIMATION seconds with sine easing. showToolbar and hideToolbar start the matching
 * MoveModifier and return false when the toolbar is already in that state or a slide is running.
 * Each modifier sets isAnimation while it runs and flips isShowToolbar when it finishes, so the
 * shown state changes at the end of the slide while the hand slot is opened or closed at its
 * start. onLoad must run before either call, since it creates the sprite and both modifiers.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.MainButtonSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerHUD;
import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseSineOut;

public class ToolbarGameHUD extends VisibleMonitoringScene {
    private IEntityModifier moveYModifierHide;
    private IEntityModifier moveYModifierShow;
    protected MainButtonSprite spToolbar;
    final float TIME_ANIMATION = 0.4f;
    private boolean isShowToolbar, isAnimation;

    public ToolbarGameHUD() {
        super();
        isShowToolbar = false;
        isAnimation = false;
    }

    /**
     * Opens the hand slot right away; isShowToolbar turns true when moveYModifierShow finishes.
     */
    public boolean showToolbar() {
        if (!isShowToolbar && !isAnimation) {
            ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().setHandSlotClosed(false);
            // The modifiers are reused, so each is reset before being registered again.
            moveYModifierShow.reset();
            spToolbar.registerEntityModifier(moveYModifierShow);
            return true;
        }
        else
            return false;

    }

    public boolean hideToolbar() {
        if (isShowToolbar && !isAnimation) {
            ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().setHandSlotClosed(true);
            moveYModifierHide.reset();
            spToolbar.registerEntityModifier(moveYModifierHide);
            return true;
        }
        else
            return false;

    }

    public boolean isTouchActionNow() {
        return spToolbar.isTouchActionNow();
    }

    public boolean isShowToolbar() {
        return isShowToolbar;
    }

    @Override
    protected void onLoad() {
        spToolbar = new MainButtonSprite(0, 0, MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.TOOLBAR_ID));
        // Centers the toolbar horizontally, shifted 20 px right, with its top at the camera's
        // bottom edge so it starts hidden.
        spToolbar.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - spToolbar.getWidth() / 2 + 20, Data.CAMERA.CAMERA_HEIGHT);
        registerTouchArea(spToolbar);
        attachChild(spToolbar);
        // Both modifiers keep the X taken here and change only Y.
        moveYModifierShow = new MoveModifier(TIME_ANIMATION, spToolbar.getX(), spToolbar.getX(), Data.CAMERA.CAMERA_HEIGHT, 381, EaseSineOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                isAnimation = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                isAnimation = false;
                // Finishing either slide toggles the state; show and hide are started only from
                // the opposite state, so the toggle lands on the matching one.
                if (isShowToolbar) {
                    isShowToolbar = false;
                }
                else {
                    isShowToolbar = true;
                }
                super.onModifierFinished(pItem);
            }
        };

        moveYModifierHide = new MoveModifier(TIME_ANIMATION, spToolbar.getX(), spToolbar.getX(), 381, Data.CAMERA.CAMERA_HEIGHT, EaseSineOut.getInstance()) {
            @Override
            protected void onModifierStarted(IEntity pItem) {
                isAnimation = true;
                super.onModifierStarted(pItem);
            }

            @Override
            protected void onModifierFinished(IEntity pItem) {
                isAnimation = false;
                if (isShowToolbar) {
                    isShowToolbar = false;
                }
                else {
                    isShowToolbar = true;
                }
                super.onModifierFinished(pItem);
            }
        };

        isShowToolbar = false;
        isAnimation = false;
    }

    @Override
    protected void onUnload() {
        // After unload the sprite and modifiers are null, so show, hide and isTouchActionNow need
        // another onLoad first.
        spToolbar.dispose();
        spToolbar = null;
        moveYModifierShow = null;
        moveYModifierHide = null;
        clearTouchAreas();
        detachChildren();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }
}
