package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;

/**
 * Intro note of a new game. A tap fades the sheet out and then calls
 * onEndAnimationAfterHidePaper; touches are ignored from the tap on.
 */
public class PaperStartScene extends PaperScene {

	private static final float ANIMATION_TIME = 0.5f;

	public PaperStartScene() {
		super("paper/start.png");
	}

	/**
	 * Does nothing by default. It runs once the alpha has reached 0.
	 */
	protected void onEndAnimationAfterHidePaper() {
	}

	@Override
	protected void onPaperTap() {
		// isAnimate stays true until the next onLoad resets it, so only one fade can ever start.
		isAnimate = true;
		spPaper.registerEntityModifier(new AlphaModifier(ANIMATION_TIME, 1, 0) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// The hook usually detaches and unloads this scene, so it runs on the next update
				// rather than while the sheet's own modifiers are being walked.
				ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						onEndAnimationAfterHidePaper();
					}
				});
			}
		});
	}

}
