/*
 * Scene whose show and hide switch visibility and per-frame updates together, leaving load, unload
 * and key handling to subclasses.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring;

public abstract class VisibleMonitoringScene extends LoadMonitoringScene {

    @Override
    protected void onShow() {
        setVisible(true);
        setIgnoreUpdate(false);
    }

    @Override
    protected void onHide() {
        setVisible(false);
        setIgnoreUpdate(true);

    }

}
