/*
 * Frames an 800 by 480 area with three black rectangles: one below it, one to its left and one to
 * its right. All three are built and attached once when the scene loads. Unloading and key presses
 * do nothing.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

public class BlackLinesHUD extends VisibleMonitoringScene {

    private Rectangle down, left, right;

    @Override
    protected void onLoad() {

        // The bottom strip spans y 480 to 780. The side strips span x -200 to 0 and x 800 to 1000,
        // each running from y 0 to 600.
        down = new Rectangle(0, 480, 800, 300, ZombieActivity.vertexBufferObjectManager);
        left = new Rectangle(-200, 0, 200, 600, ZombieActivity.vertexBufferObjectManager);
        right = new Rectangle(800, 0, 200, 600, ZombieActivity.vertexBufferObjectManager);


        down.setColor(Color.BLACK);
        left.setColor(Color.BLACK);
        right.setColor(Color.BLACK);

        attachChild(down);
        attachChild(left);
        attachChild(right);

    }

    @Override
    protected void onUnload() {

    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }
}
