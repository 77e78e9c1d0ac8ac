package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring;

import org.andengine.entity.Entity;

/**
 * Entity base that tracks two independent flags, loaded and shown, and turns each call into a
 * guarded transition. load runs onLoad only when not loaded, and unload runs onUnload only when
 * loaded. show and hide likewise act only on a real state change and otherwise return false.
 * Subclasses supply the resource work, while the default onShow and onHide switch visibility and
 * updates together.
 */
public abstract class LoadMonitoringEntity extends Entity implements ILoadMonitoring {

    private boolean isLoad = false;
    private boolean isShow = false;

    public LoadMonitoringEntity() {
        super();

        // Starts hidden and frozen, which matches isShow being false.
        setVisible(false);
        setIgnoreUpdate(true);
    }

    @Override
    public boolean show() {
        if (isPrepareToShow()) {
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
            onUnload();
            isLoad = false;
            return true;
        } else {
            return false;
        }
    }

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
    public void setAlpha(float pAlpha) {
        // Pushes the alpha to direct children first, then to this entity; grandchildren change
        // only if a child passes the value on itself.
        for (int i = 0; i < getChildCount(); i++) {
            getChildByIndex(i).setAlpha(pAlpha);
        }

        super.setAlpha(pAlpha);
    }

}
