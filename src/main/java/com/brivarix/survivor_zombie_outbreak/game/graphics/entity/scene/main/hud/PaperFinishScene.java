package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

/**
 * Ending note, shown after the game is won. A tap calls onPaperPressExit.
 */
public class PaperFinishScene extends PaperScene {

	public PaperFinishScene() {
		// Sheet image for this scene, loaded on each onLoad.
		super("paper/finish.png");
	}

}
