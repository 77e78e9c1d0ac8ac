/*
 * Scene base for the same guarded two-flag lifecycle, but onShow and onHide stay abstract, so each
 * subclass decides what showing means. The scene starts hidden, frozen and without a background.
 * Key presses arrive through the abstract onKeyDown, and setAlpha fans out to direct children.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring;

import android.view.KeyEvent;

import org.andengine.entity.scene.Scene;

public abstract class LoadMonitoringScene extends Scene implements ILoadMonitoring {

    private boolean isLoad = false;
    private boolean isShow = false;

    public LoadMonitoringScene() {
        super();

        setVisible(false);
        setIgnoreUpdate(true);
        setBackgroundEnabled(false);
    }

    public abstract void onKeyDown(int pKeyCode, KeyEvent pKeyEvent);

    protected abstract void onShow();

    protected abstract void onHide();

    protected abstract void onLoad();

    protected abstract void onUnload();

    @Override
    public boolean show() {
        if (isPrepareToShow()) {
            // The subclass hook runs before the flag flips, so isShow is still false inside it.
            onShow();
            isShow = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hide() {
        if (isPrepareToHide()) {
            onHide();
            isShow = false;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean load() {
        if (!isLoad) {
            // If onLoad throws, isLoad stays false and a later load tries again.
            onLoad();
            isLoad = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean unload() {
        if (isLoad) {
            // unload on a scene that is not loaded returns false and never calls onUnload.
            onUnload();
            isLoad = false;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isShow() {
        return isShow;
    }

    @Override
    public boolean isLoad() {
        return isLoad;
    }

    @Override
    public boolean isPrepareToShow() {
        return !isShow;
    }

    @Override
    public boolean isPrepareToHide() {
        return isShow;
    }

    @Override
    public void setAlpha(float pAlpha) {
        // Children receive the alpha before the scene itself, and only direct children are
        // touched.
        for (int i = 0; i < getChildCount(); i++) {
            getChildByIndex(i).setAlpha(pAlpha);
        }

        super.setAlpha(pAlpha);
    }

}
