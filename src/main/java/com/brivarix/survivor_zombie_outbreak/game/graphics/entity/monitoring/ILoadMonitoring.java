/*
 * Two-stage lifecycle contract: load and unload manage resources, show and hide manage display,
 * and each returns whether the state changed.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring;

public interface ILoadMonitoring {

    public boolean isLoad();

    public boolean isShow();

    public boolean isPrepareToShow();

    public boolean isPrepareToHide();

    public boolean show();

    public boolean hide();

    public boolean load();

    public boolean unload();

}
