package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

/**
 * Game over note, shown when the lives run out. A tap calls onPaperPressExit.
 */
public class PaperEndScene extends PaperScene {

	public PaperEndScene() {
		// Sheet image for this scene, loaded on each onLoad.
		super("paper/end.png");
	}

}
