/*
 * Shows a full-screen rectangle, red when loaded, and fades it from opaque to transparent over
 * three seconds on request. startAnimation arms a counter that onManagedUpdate advances, so the
 * fade is registered two updates after the request. isAnimate stays true from the request until
 * the fade finishes, and requests made in that time are ignored.
 */
package com.brivarix.survivor_zombie_outbreak.game.level;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class PreGameScreen extends VisibleMonitoringScene {

    private static final float ANIMATION_TIME = 3f;
    Rectangle rec;
    /**
     * 0 means idle, 1 means armed by startAnimation, and 2 means one more update is left before
     * the fade is registered.
     */
    private int animationReady = 0;
    private boolean isAnimate;

    @Override
    public void setColor(Color pColor) {
        // onLoad must run first, because rec is created there.
        rec.setColor(pColor);
    }

    public void startAnimation() {
        if (!isAnimate) {
            animationReady = 1;
            isAnimate = true;
        }
    }

    /**
     * Called from the fade's finish callback, so a new startAnimation is accepted again.
     */
    protected void onAnimationFinished() {
        isAnimate = false;
    }

    public boolean isAnimate() {
        return isAnimate;
    }

    @Override
    protected void onLoad() {
        rec = new Rectangle(0, 0, Data.CAMERA.CAMERA_WIDTH, Data.CAMERA.CAMERA_HEIGHT,
                ZombieActivity.vertexBufferObjectManager);
        rec.setColor(Color.RED);
        attachChild(rec);
    }

    @Override
    protected void onUnload() {
        detachChild(rec);
        rec.dispose();
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        // The first update after arming only advances the counter, and the second registers the
        // fade and resets the counter to 0, so each request starts one fade.
        if (animationReady == 1) animationReady++;
        else if (animationReady == 2) {
            animationReady = 0;
            rec.registerEntityModifier(new AlphaModifier(ANIMATION_TIME, 1F, 0F) {
                @Override
                protected void onModifierFinished(IEntity pItem) {
                    onAnimationFinished();
                    super.onModifierFinished(pItem);
                }
            });
        }
    }

}
