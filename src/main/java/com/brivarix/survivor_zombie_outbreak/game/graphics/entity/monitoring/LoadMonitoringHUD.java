/*
 * HUD version of the guarded load/show lifecycle. A new instance is bound to the given camera and
 * starts hidden, not updated and without a background. show, hide, load and unload act only when
 * the loaded or shown flag would actually change, and return false otherwise. Subclasses implement
 * loading, unloading and key handling.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring;

import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;

public abstract class LoadMonitoringHUD extends HUD implements ILoadMonitoring {

    private boolean isLoad = false;
    private boolean isShow = false;

    public LoadMonitoringHUD(Camera pCamera) {
        super();

        setCamera(pCamera);
        setVisible(false);
        setIgnoreUpdate(true);
        // With the background off, the scene beneath stays visible under the HUD.
        setBackgroundEnabled(false);
    }

    public abstract void onKeyDown(int pKeyCode, KeyEvent pKeyEvent);

    protected abstract void onLoad();

    protected abstract void onUnload();

    protected void onShow() {
        setVisible(true);
        setIgnoreUpdate(false);
    }

    protected void onHide() {
        setVisible(false);
        setIgnoreUpdate(true);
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
    public boolean show() {
        if (isPrepareToShow()) {
            onShow();
            // The flag is set after onShow, so isShow still reads false inside onShow.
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
            onLoad();
            // A second load returns false without running onLoad again.
            isLoad = true;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean unload() {
        if (isLoad) {
            onUnload();
            isLoad = false;
            return true;
        } else {
            return false;
        }
    }

}
