/*
 * Game-screen scene. On load it builds the HUDs, the location manager and the pre-game screen,
 * then restores the saved location and toolbar items. On unload it unloads and detaches them and
 * drops the references. Showing it starts a repeating 40-second interstitial timer and either
 * turns ads on or hides the HUD behind the start paper. Hiding it stops the timer and the ads.
 * Touches reach the HUD first and then the location manager, but only while no intro animation,
 * location animation or location loading is under way.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.game;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.BlackLinesHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.MainGameHUD;
import com.brivarix.survivor_zombie_outbreak.game.level.PreGameScreen;
import com.brivarix.survivor_zombie_outbreak.util.AdHelper;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * 
 * Main game Scene
 *
 */
public class MainGameScene extends VisibleMonitoringScene {

	// ===========================================================
	// Fields
	// ===========================================================

	private MainGameHUD gameHud;
	private ManagerGameScene managerGameScene;
	private PreGameScreen preGameScreen;
    private TimerHandler timer;
	private BlackLinesHUD blackLinesHUD;

	// ===========================================================
	// Constructors
	// ===========================================================

	public MainGameScene() {
		// With binding on down and move, later events of a touch keep going to the area it was
		// bound to, even after the finger leaves that area.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public MainGameHUD getGameHud() {
		return gameHud;
	}

	public ManagerGameScene getManagerGameScene() {
		return managerGameScene;
	}

	/**
	 * onShow uses gameHud, managerGameScene, blackLinesHUD and preGameScreen without null checks,
	 * so onLoad must have run first; MainStateLoadMonitoring calls load before show.
	 */
	@Override
	protected void onShow() {
		// hud show
		gameHud.show();
		managerGameScene.show();
		blackLinesHUD.show();

        // Create timer ads
        timer = new TimerHandler(40, true, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                ZombieActivity.mainActivity.displayInterstitial();

            }
        });
        // A new timer is made on each show, and onHide unregisters the one from the latest show.
        // Because repeat is true, the interstitial is requested every 40 seconds until then.
        registerUpdateHandler(timer);

		// When GET_SHRUB_KEYS is false, the start paper is shown and the HUD and ads are hidden.
		// When it is true, the start paper is skipped and ads are on.
		if (StateLocationHelper.HALLWAY.GET_SHRUB_KEYS) {
			preGameScreen.setColor(Color.RED);
			AdHelper.getInstance().onAd();
		} else {
		    AdHelper.getInstance().offAd();
			
            preGameScreen.setColor(Color.BLACK);
			managerGameScene.loadAndShowStartPaper();
			gameHud.hide();
		} 
		
		super.onShow();
	}

	@Override
	protected void onHide() {
		
		unregisterUpdateHandler(timer);

		// ADS - Update AdHelper
		AdHelper.getInstance().setLocation(null);
		// Clearing the ad location and turning ads off undoes the location that changeLocation set
		// and the ad state chosen in onShow.
		AdHelper.getInstance().offAd();

		// The fields are null before onLoad and after onUnload, so hide must cope with either
		// case.
		if (gameHud != null) {
			gameHud.hide();
		}
		if (managerGameScene != null) {
			managerGameScene.hide();
		}
		if (blackLinesHUD != null) {
			blackLinesHUD.hide();
		}
		super.onHide();
	}

	@Override
	protected void onLoad() {
		
	    // ADS - Showing Ad
        AdHelper.getInstance().showAd();
        
		// The order matters: ManagerGameScene's constructor reads getGameHud() through
		// MainState.instance, so the HUD is created and assigned before it.
		blackLinesHUD = new BlackLinesHUD();
		blackLinesHUD.load();

		gameHud = new MainGameHUD();
		gameHud.load();

		managerGameScene = new ManagerGameScene();
		managerGameScene.load();
		// The saved location is restored without animation, so it is shown at once and
		// onAnimationEnd runs immediately.
		managerGameScene.changeLocation(MainSaveData.location, false);
		// load save things
		final ArrayList<ItemHelper.Item> itemList = new ArrayList<ItemHelper.Item>();
		// Saved toolbar entries that ItemHelper cannot map return null and are skipped. For
		// example, three saved entries with one unknown give a list of two items.
		for (int i = 0; i < MainSaveData.toolbar.length; i++) {
			final ItemHelper.Item item = ItemHelper.getItem(MainSaveData.toolbar[i]);
			if (item != null) {
				itemList.add(item);
			}
		}
		gameHud.getToolbarHUD().addItemList(itemList);

		preGameScreen = new PreGameScreen();
		preGameScreen.load();
		preGameScreen.show();

		// Children draw in attach order: the locations at the bottom, then the HUD, the pre-game
		// screen, and the black lines on top.
		this.attachChild(managerGameScene);
		this.attachChild(gameHud);
		this.attachChild(preGameScreen);
		this.attachChild(blackLinesHUD);
		preGameScreen.startAnimation();
	}

	@Override
	protected void onUnload() {
		// onUnload has no null checks, so it assumes onLoad ran. Each child is unloaded and
		// detached before its reference is dropped.
		managerGameScene.unload();
		managerGameScene.detachSelf();
		managerGameScene = null;

		preGameScreen.unload();
		preGameScreen.detachSelf();
		preGameScreen = null;

		gameHud.unload();
		gameHud.detachSelf();
		gameHud = null;

		blackLinesHUD.unload();
		blackLinesHUD.detachSelf();
		blackLinesHUD = null;
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Game input is blocked while the pre-game screen animates, while the current location
		// animates, and during the loading window that changeLocation starts.
		if (!preGameScreen.isAnimate() && managerGameScene != null
				&& managerGameScene.getNowGameLocation() != null
				&& !managerGameScene.getNowGameLocation().isAnimate()
				&& !managerGameScene.isLocationLoading()) {
			boolean isAcceptGameTouch = true;
			if (gameHud != null) {
				// The HUD sees the touch first. If it returns false, or reports a touch action
				// still in progress, the location manager does not get the touch.
				isAcceptGameTouch = gameHud.onSceneTouchEvent(pSceneTouchEvent);
			}
			if (managerGameScene != null
					&& (gameHud == null || !gameHud.isTouchActionNow())
					&& isAcceptGameTouch) {
				managerGameScene.onSceneTouchEvent(pSceneTouchEvent);
			}
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	@Override
	public void onKeyDown(final int keyCode, final KeyEvent event) {
	}

}
