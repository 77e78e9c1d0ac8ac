/*
 * Sprite base with the guarded load/show lifecycle. Its two constructors mirror the sized and
 * region-sized Sprite constructors, and both start the sprite hidden and not updated. Unlike the
 * entity, HUD and scene variants, unloading has a default that disposes the sprite, so a subclass
 * only has to supply onLoad.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;

import org.andengine.opengl.texture.region.ITextureRegion;

public abstract class LoadMonitoringSprite extends Sprite implements ILoadMonitoring {

    private boolean isLoad = false;
    private boolean isShow = false;

    public LoadMonitoringSprite(float pX, float pY, float pWidth,
                                float pHeight, ITextureRegion pTextureRegion) {
        super(pX, pY, pWidth, pHeight, pTextureRegion);

        setVisible(false);
        setIgnoreUpdate(true);
    }

    public LoadMonitoringSprite(float pX, float pY,
                                ITextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);

        setVisible(false);
        setIgnoreUpdate(true);
    }

    protected abstract void onLoad();

    protected void onShow() {
        setVisible(true);
        setIgnoreUpdate(false);
    }

    protected void onHide() {
        setVisible(false);
        setIgnoreUpdate(true);
    }

    protected void onUnload() {
        // The default unload releases the sprite through dispose; an override that skips
        // super.onUnload leaves the sprite undisposed.
        dispose();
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
        // Calling show on a sprite that is already shown returns false; otherwise onShow makes it
        // visible and lets it update.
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
        // The first call runs onLoad and returns true, and any repeat returns false until unload
        // runs.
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
            // onUnload runs while isLoad is still true.
            onUnload();
            isLoad = false;
            return true;
        } else {
            return false;
        }
    }

}
