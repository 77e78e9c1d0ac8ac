/* Stand-in for AndEngine (GLES2 API): written from this project's calls; draws nothing. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

/**
 * Root of an entity tree with touch areas. The default onSceneTouchEvent:
 * 1. when the event is not a DOWN and an area is bound to its pointer, that area gets it first (the
 *    binding is dropped on UP/CANCEL); if it returns true, done, else fall through;
 * 2. the registered areas in registration order: the first whose contains(sceneX, sceneY) is true and
 *    whose onAreaTouched(event, localX, localY) returns true wins, and is bound to the pointer on DOWN
 *    (down-binding on) or MOVE (move-binding on);
 * 3. false when nothing handled it. Visibility and ignore-update are not checked.
 */
public class Scene extends Entity {
    private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<>();
    private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<>();
    private boolean mTouchAreaBindingOnActionDownEnabled;
    private boolean mTouchAreaBindingOnActionMoveEnabled;

    /** Ignored: nothing is drawn. */
    public void setBackground(Background pBackground) { }

    /**
     * Ignored here; AndEngine keeps the flag and draws no background when it is off.
     */
    public void setBackgroundEnabled(boolean pEnabled) { }

    public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
        this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
        if (!pEnabled && !this.mTouchAreaBindingOnActionMoveEnabled) this.mTouchAreaBindings.clear();
    }

    public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
        this.mTouchAreaBindingOnActionMoveEnabled = pEnabled;
        if (!pEnabled && !this.mTouchAreaBindingOnActionDownEnabled) this.mTouchAreaBindings.clear();
    }

    public void registerTouchArea(ITouchArea pTouchArea) { this.mTouchAreas.add(pTouchArea); }

    public boolean unregisterTouchArea(ITouchArea pTouchArea) { return this.mTouchAreas.remove(pTouchArea); }

    public void clearTouchAreas() { this.mTouchAreas.clear(); }

    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        int pointerID = pSceneTouchEvent.getPointerID();
        boolean down = pSceneTouchEvent.isActionDown();
        boolean endOfTouch = pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel();

        if (!down) {
            ITouchArea bound = this.mTouchAreaBindings.get(pointerID);
            if (bound != null) {
                if (endOfTouch) this.mTouchAreaBindings.remove(pointerID);
                if (dispatch(bound, pSceneTouchEvent)) return true;
            }
        } else {
            this.mTouchAreaBindings.remove(pointerID);
        }

        float sceneX = pSceneTouchEvent.getX();
        float sceneY = pSceneTouchEvent.getY();
        ITouchArea[] areas = this.mTouchAreas.toArray(new ITouchArea[0]);
        for (ITouchArea area : areas) {
            if (!this.mTouchAreas.contains(area) || !area.contains(sceneX, sceneY)) continue;
            if (dispatch(area, pSceneTouchEvent)) {
                if ((down && this.mTouchAreaBindingOnActionDownEnabled)
                        || (pSceneTouchEvent.isActionMove() && this.mTouchAreaBindingOnActionMoveEnabled)) {
                    this.mTouchAreaBindings.put(pointerID, area);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean dispatch(ITouchArea pTouchArea, TouchEvent pSceneTouchEvent) {
        float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
    }
}
