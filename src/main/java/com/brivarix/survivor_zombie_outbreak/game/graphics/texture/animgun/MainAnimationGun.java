/*
 * Runs a gun animation as a fixed chain of five states: raise, pause, fire, pause, lower.
 * Subclasses do each step in an on* hook and finish it by calling the matching *End method, which
 * picks the next state and arms stateChangeStep. isAnimate stays true from an accepted start until
 * the lower step ends, and blocks new starts meanwhile.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture.animgun;

import org.andengine.entity.Entity;

public class MainAnimationGun extends Entity {

    static final int STATE_UP_GUN = 1;
    static final int STATE_PAUSE_AFTER_UP = 2;
    static final int STATE_FIRE = 3;
    static final int STATE_PAUSE_AFTER_FIRE = 4;
    static final int STATE_DOWN_GUN = 5;

    private boolean isAnimate;
    private int animState;
    /**
     * 0 means idle, 1 means a change was requested, and 2 means the hook runs on this update.
     */
    private int stateChangeStep;

    public boolean startAnimationGun() {
        if (!isAnimate) {
            animState = STATE_UP_GUN;
            stateChangeStep = 1;
            isAnimate = true;
            return true;
        }
        return false;
    }

    protected void onAnimationGunUp() {
    }

    /**
     * Each *End sets the next state and re-arms stateChangeStep, so the hook for that state
     * fires from onManagedUpdate, not from inside the callback that ended the previous step.
     */
    protected void onAnimationGunUpEnd() {
        animState = STATE_PAUSE_AFTER_UP;
        stateChangeStep = 1;
    }

    protected void onPauseAfterUp() {
    }

    protected void onPauseAfterUpEnd() {
        animState = STATE_FIRE;
        stateChangeStep = 1;
    }

    protected void onAnimationGunFire() {
    }

    protected void onAnimationGunFireEnd() {
        animState = STATE_PAUSE_AFTER_FIRE;
        stateChangeStep = 1;
    }

    protected void onPauseAfterFire() {
    }

    protected void onPauseAfterFireEnd() {
        animState = STATE_DOWN_GUN;
        stateChangeStep = 1;
    }

    protected void onAnimationGunDown() {
    }

    /**
     * Lowering is the last step, so it sets no next state and only clears isAnimate.
     */
    protected void onAnimationGunDownEnd() {
        onAnimationGunEnd();
    }


    protected void onAnimationGunEnd() {
        isAnimate = false;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);

        // A requested state change runs one update after it was requested
        if (stateChangeStep == 1) {
            // Trace: a request sets 1, the next update only raises it to 2, and the update after
            // that runs the hook, so the hook comes on the second update after the request.
            stateChangeStep++;
        } else if (stateChangeStep == 2) {

            if (animState == STATE_UP_GUN) onAnimationGunUp();
            if (animState == STATE_PAUSE_AFTER_UP) onPauseAfterUp();
            else if (animState == STATE_FIRE) onAnimationGunFire();
            if (animState == STATE_PAUSE_AFTER_FIRE) onPauseAfterFire();
            else if (animState == STATE_DOWN_GUN) onAnimationGunDown();

            // Back to 0 so each hook runs once until the next *End call re-arms it.
            stateChangeStep = 0;
        }
    }

}
