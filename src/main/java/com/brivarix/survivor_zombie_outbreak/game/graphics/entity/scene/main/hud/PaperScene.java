package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.input.touch.TouchEvent;

/**
 * A sheet of paper centred on the screen. While shown it takes every touch; a tap (down, then up)
 * calls onPaperTap, which by default calls onPaperPressExit.
 */
public abstract class PaperScene extends VisibleMonitoringScene {

	private final String paperPath;
	private EasyTexture texturePaper;
	protected Sprite spPaper;

	/**
	 * While true, touches are ignored (set by subclasses that animate the sheet).
	 */
	protected boolean isAnimate = false;
	private boolean isActionDown = false;

	/**
	 * @param paperPath the sheet image under gfx/, e.g. "paper/start.png" (600 x 400)
	 */
	public PaperScene(String paperPath) {
		super();
		this.paperPath = paperPath;
	}

	/**
	 * Hook for a completed tap. Overrides may delay or replace the exit.
	 */
	protected void onPaperTap() {
		onPaperPressExit();
	}

	/**
	 * Does nothing by default.
	 */
	protected void onPaperPressExit() {
	}

	@Override
	protected void onLoad() {
		texturePaper = new EasyTexture(paperPath);
		texturePaper.load();

		spPaper = new Sprite(0, 0, texturePaper.getTextureRegion());
		// Centred on the screen: an 800 x 480 camera and a 600 x 400 sheet give 100, 40.
		spPaper.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - spPaper.getWidth() / 2, Data.CAMERA.CAMERA_HEIGHT / 2 - spPaper.getHeight() / 2);
		attachChild(spPaper);

		// Both flags are reset on every load, so a sheet reloaded after a fade takes taps again.
		isAnimate = false;
		isActionDown = false;
	}

	@Override
	protected void onUnload() {
		// Removing the modifiers first means a fade still running never finishes, so its callback
		// cannot fire after unload.
		spPaper.clearEntityModifiers();
		spPaper.detachSelf();
		spPaper.dispose();
		spPaper = null;

		texturePaper.unload();
		texturePaper = null;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		// A tap anywhere counts; the up must follow a down made while the paper was shown, so a
		// touch that began before the paper appeared does not close it.
		if (!isAnimate) {
			if (pSceneTouchEvent.isActionDown()) {
				isActionDown = true;
			} else if (pSceneTouchEvent.isActionUp() && isActionDown) {
				isActionDown = false;
				onPaperTap();
			}
		}
		// Touches are consumed even while isAnimate is set, so nothing under the sheet reacts.
		return true;
	}

}
