/*
 * Groups the in-game HUD layers: lives, control buttons, toolbar, item panel and settings. onLoad
 * creates, loads and attaches each child in that order, and onUnload unloads, detaches and nulls
 * them in the same order. Show and hide are passed on to every child except the item panel, which
 * opens only through showPanelThingsHUD. onSceneTouchEvent routes each touch to the layer that
 * owns it and returns false when the panel or the settings menu claims the touch.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;

import org.andengine.input.touch.TouchEvent;

public class MainGameHUD extends VisibleMonitoringScene {

    private LivesHUD livesHUD;
    private GameElementsHUD gameElementsHUD;
    private ToolbarButtonItemHUD toolbarGameHUD;

    private PanelThingsGameHUD panelThingsGameHUD;
    private SettingsGameHUD settingsGameHUD;

    private boolean isSettingsShow = false;

    public MainGameHUD() {

    }

    ///// -------- MENU ------- //////
    public void showSettingsHUD() {
        // Only flips the flag read by isSettingsShow; it does not show or hide settingsGameHUD
        // itself.
        isSettingsShow = true;
    }

    public void hideSettingsHUD() {
        isSettingsShow = false;
    }



    /// ------- PANEL SHOW -------- /////
    public void showPanelThingsHUD(ItemHelper.Item item) {
        // The item image is loaded before the panel is shown, so the panel appears with its
        // content.
        panelThingsGameHUD.loadItemImage(item);
        panelThingsGameHUD.show();
    }

    public void hidePanelThingsHUD(ItemHelper.Item item) {
        panelThingsGameHUD.hide();
    }


    /// ------ ОБЩЕЕ ----------- ///
    public boolean isTouchActionNow() {
        // True while the control buttons or the toolbar are in the middle of a touch.
        return gameElementsHUD.isTouchActionNow() || toolbarGameHUD.isTouchActionNow();
    }

    public LivesHUD getLivesHUD() {
        return livesHUD;
    }

    public ToolbarButtonItemHUD getToolbarHUD() {
        return toolbarGameHUD;
    }

    public SettingsGameHUD getSettingsGameHUD() {
        return settingsGameHUD;
    }

    public GameElementsHUD getGameElementsHUD() {
        return gameElementsHUD;
    }

    public boolean isSettingsShow() {
        return isSettingsShow;
    }

    @Override
    protected void onShow() {
        super.onShow();
        livesHUD.show();
        gameElementsHUD.show();
        toolbarGameHUD.show();
        settingsGameHUD.show();
    }

    @Override
    protected void onHide() {
        super.onHide();
        livesHUD.hide();
        gameElementsHUD.hide();
        toolbarGameHUD.hide();
        settingsGameHUD.hide();
    }

    @Override
    protected void onLoad() {
        // Children attached later are drawn above earlier ones, so the settings layer, attached
        // last, draws over the rest.
        livesHUD = new LivesHUD();
        livesHUD.load();
        attachChild(livesHUD);

        gameElementsHUD = new GameElementsHUD() {

        };
        gameElementsHUD.load();
        attachChild(gameElementsHUD);

        toolbarGameHUD = new ToolbarButtonItemHUD();
        toolbarGameHUD.load();
        attachChild(toolbarGameHUD);

        panelThingsGameHUD = new PanelThingsGameHUD();
        panelThingsGameHUD.load();
        attachChild(panelThingsGameHUD);


        settingsGameHUD = new SettingsGameHUD();
        settingsGameHUD.load();
        attachChild(settingsGameHUD);

        isSettingsShow = false;
    }

    @Override
    protected void onUnload() {
        livesHUD.unload();
        livesHUD.detachSelf();
        livesHUD = null;

        gameElementsHUD.unload();
        gameElementsHUD.detachSelf();
        gameElementsHUD = null;

        toolbarGameHUD.unload();
        toolbarGameHUD.detachSelf();
        toolbarGameHUD = null;

        panelThingsGameHUD.unload();
        panelThingsGameHUD.detachSelf();
        panelThingsGameHUD = null;

        settingsGameHUD.unload();
        settingsGameHUD.detachSelf();
        settingsGameHUD = null;
    }

    @Override
    public void onKeyDown(int keyCode, KeyEvent event) {

    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        // An open item panel swallows every touch and closes on release. Otherwise, the toolbar,
        // the control buttons and the settings layer each get the event only while the settings
        // menu is neither open nor animating. A down event the toolbar does not take closes it, so
        // tapping elsewhere dismisses it. With the settings menu open, only settings gets the
        // event and the result is false. The two settings branches exclude each other, so settings
        // sees each event at most once.
        boolean isPrevSceneAcceptTouch = true;
        if (panelThingsGameHUD != null && panelThingsGameHUD.isShow()) {
            if (pSceneTouchEvent.isActionUp()) {
                panelThingsGameHUD.hide();
            }
            isPrevSceneAcceptTouch = false;
        } else {
            if (toolbarGameHUD != null && toolbarGameHUD.isShow() && !settingsGameHUD.isMenuShow() && !settingsGameHUD.isMenuAnimate()) {
                toolbarGameHUD.onSceneTouchEvent(pSceneTouchEvent);
                if (!toolbarGameHUD.isTouchActionNow()) {
                    if (pSceneTouchEvent.isActionDown()) {
                        toolbarGameHUD.hideToolbar();
                    }
                }
            }
            if (gameElementsHUD != null && gameElementsHUD.isShow() && !settingsGameHUD.isMenuShow() && !settingsGameHUD.isMenuAnimate()) {
                gameElementsHUD.onSceneTouchEvent(pSceneTouchEvent);
                settingsGameHUD.onSceneTouchEvent(pSceneTouchEvent);
            }
            if (settingsGameHUD != null && settingsGameHUD.isMenuShow()) {
                settingsGameHUD.onSceneTouchEvent(pSceneTouchEvent);
                isPrevSceneAcceptTouch = false;
            }
        }
        return isPrevSceneAcceptTouch;
    }

}
