package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainState;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * MainButtonSprite with additional methods and mechanism for keep invoke onActionHold();  
 *
 */
public class HoldTouchSprite extends MainButtonSprite {
	
	/**
	 * A hidden scene attached to MainState.instance is used only to get per-frame updates for the
	 * hold callback.
	 */
	private Scene tempScene;	// attached to MainState.instance
	private boolean isActionHold = false;

	public HoldTouchSprite(float pX, float pY, float width, float height, ITextureRegion pTextureRegion) {
		super(pX, pY, width, height, pTextureRegion);
		load();
	}

	public HoldTouchSprite(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		load();
	}
	
	private void update() {
		tempScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void onUpdate(float pSecondsElapsed) {
				if (isActionHold) {
					onActionHold();
				}
			}
			@Override
			public void reset() {}
		});
	}
	
	/**
	 * Overriding method for ActionHold case,
	 * called on every update while the button is held
	 */
	protected void onActionHold() {};
	
	// ============================================
	// LOAD AND UNLOAD
	// ============================================
	private void load() {
		tempScene = new Scene();
		tempScene.setVisible(false);
		// MainState.instance must exist before any HoldTouchSprite is built; each instance
		// attaches one more scene.
		MainState.instance.attachChild(tempScene);
		update();
	}
	
	private void unload() {
		// Removes the helper scene; only dispose calls this, so the hold handler keeps running
		// until dispose.
		MainState.instance.detachChild(tempScene);
		clearUpdateHandlers();
	}
	
	// ============================================
	// ON ACTION METHODS
	// ============================================
	@Override
	protected void onActionDown() {
		// The overrides skip the super calls, so the base class's press state and its press hook
		// do not run.
		isActionHold = true;
	}
	@Override
	protected void onActionOutside() {
		isActionHold = false;
	}
	@Override
	protected void onActionUp() {
		isActionHold = false;
	}

	@Override
	public void dispose() {
		unload();
		super.dispose();
	}

}
