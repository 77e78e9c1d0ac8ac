/*
 * Makes each scene switch first unload the scene being left and load the one being entered, and
 * only then lets MainState show it and set the camera. Subclasses hook resource loading into
 * onLoadMenu and onLoadGame.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene;

/**
 * This class use function onLoad/onUnload theses elements
 * 
 * 
 */
public class MainStateLoadMonitoring extends MainState {

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	protected void onLoadMenu() {
		mGameScene.unload();
		mMainMenuScene.load();
	}

	protected void onLoadGame() {
		mMainMenuScene.unload();
		mGameScene.load();
	}

	// ===========================================================
	// Methods
	// ===========================================================

	@Override
	public void showMainMenuScene() {
		onLoadMenu();
		super.showMainMenuScene();
	}

	@Override
	public void showGameScene() {
		// Loading runs before super.showGameScene, so the game scene is loaded before it is shown.
		onLoadGame();
		super.showGameScene();
	}

}
