/*
 * Base for one game location scene. It holds the location manager used to report navigation and
 * item events, abstract left, right and back navigation with matching enabled checks, and an
 * animation flag. Subclasses add sprite batches to unloadSpriteBatchList so that unloading frees
 * their textures and the batches themselves.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;

public abstract class AbstractGameLocation extends VisibleMonitoringScene {
    protected ILocationManager locationManager;
    private boolean isAnimate;
    /**
     * Batches listed here are released by onUnload; null entries and batches already disposed are
     * skipped.
     */
    protected List<EasySpriteBatch> unloadSpriteBatchList = new ArrayList<EasySpriteBatch>();

    public AbstractGameLocation(Camera pCamera) {
        super();
    }

    public void setLocationManager(ILocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public abstract void changeLocationLeftButton();

    public abstract void changeLocationRightButton();

    public abstract void changeLocationBackButton();

    public abstract boolean isLeftButtonEnabled();

    public abstract boolean isRightButtonEnabled();

    public abstract boolean isBackButtonEnabled();

    public boolean isAnimate() {
        return isAnimate;
    }

    public void setAnimate(boolean animate) {
        isAnimate = animate;
    }

    @Override
    protected void onUnload() {
        for (int i = 0; i < unloadSpriteBatchList.size(); i++) {
            if ((unloadSpriteBatchList.get(i) != null) && (!unloadSpriteBatchList.get(i).isDisposed())) {
                // Unloads the batch's texture first, then disposes the batch itself.
                unloadSpriteBatchList.get(i).getTexture().unload();
                unloadSpriteBatchList.get(i).dispose();
            }
        }

        // Once the list is cleared, a second unload pass finds nothing to free; touch areas are
        // dropped as well.
        unloadSpriteBatchList.clear();

        clearTouchAreas();
    }

    @Override
    public void setAlpha(float pAlpha) {
        // The child loop is skipped when the alpha is unchanged: setting 1 on a scene already at 1
        // touches no children, yet super.setAlpha still runs.
        if (getAlpha() != pAlpha)
            for (int i = 0; i < getChildCount(); i++)
                getChildByIndex(i).setAlpha(pAlpha);

        super.setAlpha(pAlpha);
    }

    @Override
    public void onKeyDown(int pKeyCode, KeyEvent pKeyEvent) {

    }

}
