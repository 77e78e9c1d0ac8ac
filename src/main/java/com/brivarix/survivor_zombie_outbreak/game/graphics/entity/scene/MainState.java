package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.game.MainGameScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple.MainMenuScene;
import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

/**
 * Main Scene Manager Game State
 * 
 */
public class MainState extends Scene {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int MAIN_MENU_STATE = 0;
	private static final int GAME_STATE = 1;

	// ===========================================================
	// Fields
	// ===========================================================

	private static int sceneState;

	public static MainState instance;

	public MainMenuScene mMainMenuScene = new MainMenuScene();
	public MainGameScene mGameScene = new MainGameScene();

	// ===========================================================
	// Constructors
	// ===========================================================

	public MainState() {
		// The static reference is set before the child scenes are used, so code reached through
		// them can reach this instance via MainState.instance.
		instance = this;
		this.attachChild(mMainMenuScene);
		attachChild(mGameScene);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void showMainMenuScene() {
		mMainMenuScene.show();
		mGameScene.hide();
		// The menu is laid out for the full camera at zoom 1, so the zoom and centre are reset
		// here on every return from the game view.
		ZombieActivity.mCamera.setZoomFactor(1);
		ZombieActivity.mCamera.setCenter(
				Data.CAMERA.CAMERA_WIDTH / 2, Data.CAMERA.CAMERA_HEIGHT / 2);
		sceneState = MAIN_MENU_STATE;
	}

	public void showGameScene() {
		mMainMenuScene.hide();
		mGameScene.show();
		// The game view is zoomed out slightly and recentred at (400, 275) rather than at the
		// screen centre.
		ZombieActivity.mCamera.setZoomFactor(0.8875f);
		ZombieActivity.mCamera.setCenter(400, 275);
		sceneState = GAME_STATE;
	}

	/**
	 * Key and touch events go only to the scene named by sceneState. Before either show method
	 * has run, sceneState is 0, so input goes to the menu.
	 */
	public void onKeyDown(int keyCode, KeyEvent event) {
		if (sceneState == MAIN_MENU_STATE) {
			mMainMenuScene.onKeyDown(keyCode, event);
		} else if (sceneState == GAME_STATE) {
			mGameScene.onKeyDown(keyCode, event);
		}
	}

	private Scene getScene() {
		if (sceneState == MAIN_MENU_STATE) {
			return mMainMenuScene;
		} else if (sceneState == GAME_STATE) {
			return mGameScene;
		} else {
			// Returns null only if sceneState holds a value other than the two constants.
			return null;
		}
	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (sceneState == MAIN_MENU_STATE) {
			mMainMenuScene.onSceneTouchEvent(pSceneTouchEvent);
		} else if (sceneState == GAME_STATE) {
			mGameScene.onSceneTouchEvent(pSceneTouchEvent);
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

}
