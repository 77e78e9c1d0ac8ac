/*
 * Draws a lives panel with fifteen pips and counts lives down from fifteen. A negative delta to
 * changeLives lowers the count and, through the inner AnimationHandler, makes each lost pip blink
 * before it hides. Once the count would fall below zero, the remaining pips are hidden at once and
 * the callback given to runOnLivesEnd runs. onLoad must run before changeLives, since it creates
 * the pip list and sets the count.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerHUD;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;

public class LivesHUD extends VisibleMonitoringScene {

    private EasySpriteBatch spLivesPanel;
    private List<Sprite> elementsList;

    private IUpdateHandler animationFadeOutHandler;

    private Runnable runnableLivesEnd;

    private int lives;


    /**
     * Only one callback is held: a later call replaces it, and it is cleared after it runs, so it
     * fires at most once per registration.
     */
    public void runOnLivesEnd(Runnable runnable) {
        runnableLivesEnd = runnable;
    }

    /**
     * Zero or positive deltas change nothing. Example: from 15 lives, a delta of -3 leaves 12 and
     * blinks pips 14, 13 and 12. From 2 lives, a delta of -5 clamps to 0, hides pips 0 and 1, and
     * runs the callback.
     */
    public void changeLives(int deltaLives) {
        if (deltaLives < 0) {
            int oldLives = lives;
            lives += deltaLives;

            if (lives < 0) {
                lives = 0;
                // Pips still shown when one hit takes more than the lives left are hidden too.
                for (int i = 0; i < oldLives; i++) elementsList.get(i).setVisible(false);

                if (runnableLivesEnd != null) {
                    runnableLivesEnd.run();
                }

                runnableLivesEnd = null;

            } else {

                for (int i = oldLives - 1; i >= lives; i--) {
                    // Clearing first means a pip hit again while it still blinks restarts a single
                    // animation instead of stacking two.
                    elementsList.get(i).clearUpdateHandlers();
                    elementsList.get(i).registerUpdateHandler(new AnimationHandler(6, 0.2f, 6, 0.1f, elementsList.get(i)) {
                        @Override
                        protected void onAnimationEnd() {
                            super.onAnimationEnd();
                            this.getEntity().setVisible(false);
                        }
                    });
                }


            }
        }

    }

    @Override
    protected void onLoad() {
        // Pip i stands for life i + 1, so pips 0 to lives - 1 are the ones that stay visible.
        lives = 15;
        ITextureRegion tr = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.LIVES_PANEL_ID);
        spLivesPanel = new EasySpriteBatch(tr.getTexture(), 1);
        spLivesPanel.easyDraw(tr, 0, 6);
        spLivesPanel.submit();
        attachChild(spLivesPanel);

        elementsList = new ArrayList<>();
        tr = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.LIVES_ELEMENT_ID);
        for (int i = 0; i < 15; i++) {
            // Pips sit 10 pixels apart starting at x 34, so the last one, i = 14, is at x 174.
            Sprite sp = new Sprite(34 + (10 * i), 11, tr);
            attachChild(sp);
            elementsList.add(sp);
        }

        animationFadeOutHandler = new IUpdateHandler() {
            @Override
            public void onUpdate(float pSecondsElapsed) {

            }

            @Override
            public void reset() {

            }
        };
    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    /**
     * Blinks an entity in two phases of visibility toggles and then calls onAnimationEnd once.
     * Subclasses override that hook to act when blinking stops.
     */
    private class AnimationHandler implements IUpdateHandler {

        private final float firstAnimValue;
        private final float firstAnimDeltaTime;
        private final float secondAnimValue;
        private final float secondAnimDeltaTime;
        private Entity entity;

        private float time, timeRequired;
        private boolean isAnimationEnd;

        private AnimationHandler(float firstAnimValue, float firstAnimDeltaTime, float secondAnimValue, float secondAnimDeltaTime, Entity entity) {
            this.firstAnimValue = firstAnimValue;
            this.firstAnimDeltaTime = firstAnimDeltaTime;
            this.secondAnimValue = secondAnimValue;
            this.secondAnimDeltaTime = secondAnimDeltaTime;
            this.entity = entity;
            time = 0;
            timeRequired = 0;
        }

        protected void onAnimationEnd() {
            isAnimationEnd = true;
        }

        public Entity getEntity() {
            return entity;
        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            // With the values changeLives passes (6, 0.2, 6, 0.1), the first phase lasts until 1.2
            // seconds and the second until 1.8 seconds. A toggle happens whenever time reaches the
            // running timeRequired threshold, which grows by 0.2 or 0.1 after each toggle. Because
            // timeRequired starts at 0, the first frame toggles at once. Past both phases,
            // isAnimationEnd makes the hook run only once, even though the handler stays
            // registered.
            time += pSecondsElapsed;
            if (time <= (firstAnimValue * firstAnimDeltaTime)) { // first phase: toggle visibility every firstAnimDeltaTime
                if (time >= timeRequired) {
                    if (entity.isVisible()) {
                        entity.setVisible(false);
                    } else {
                        entity.setVisible(true);
                    }
                    timeRequired += firstAnimDeltaTime;
                }
            } else if (time <= (firstAnimValue * firstAnimDeltaTime) + (secondAnimValue * secondAnimDeltaTime)) { // second phase: toggle visibility every secondAnimDeltaTime
                if (time >= timeRequired) {
                    if (entity.isVisible()) {
                        entity.setVisible(false);
                    } else {
                        entity.setVisible(true);
                    }
                    timeRequired += secondAnimDeltaTime;
                }
            } else {
                if (!isAnimationEnd) {
                    onAnimationEnd();
                }
            }
        }

        @Override
        public void reset() {
            time = 0;
            timeRequired = 0;
        }
    }

}
