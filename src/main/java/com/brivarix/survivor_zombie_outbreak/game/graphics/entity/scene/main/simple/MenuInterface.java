/*
 * Holds the play and reset buttons, which start just off the left edge and slide to x 0 over half
 * a second when startAnimate is called. The play button's arrival fires onAnimateEnd, and a reset
 * press fires onResetButtonPress. Both hooks, like onHelpButtonPress, are empty here and are meant
 * to be overridden by an owner. startAnimate needs onLoad to have run first, since the buttons and
 * modifiers are built there.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerMenu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class MenuInterface extends VisibleMonitoringScene {

	private DoubleSwitchStaticSprite buttonPlay;
	private DoubleSwitchStaticSprite buttonReset;

	private MoveXModifier playModifier;
	private MoveXModifier settingsModifier;
	private MoveXModifier resetModifier;

	/**
	 * Seconds each button takes to slide in.
	 */
	private final float ANIMATION_FADE_IN_TIME = 0.5f;

	public MenuInterface() {
		super();
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Starts both slides; a button 200 wide moves from x -200 to 0 over the half second.
	 */
	public void startAnimate() {

		this.buttonPlay.registerEntityModifier(playModifier);
		this.buttonReset.registerEntityModifier(resetModifier);
	}
	
	protected void onAnimateEnd() {}
	
	protected void onResetButtonPress() {}
	
	protected void onHelpButtonPress() {}

	@Override
	protected void onLoad() {

		/* Play button */
		ITextureRegion trPlay = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.PLAY_TILED_ID);
		// The region is split into one column and two rows, giving the button its two frames.
		TiledTextureRegion textureRegionPlay = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trPlay.getTextureX(), (int) trPlay.getTextureY(), (int) trPlay.getWidth(), (int) trPlay.getHeight(), 1, 2, false);
		// Starting at minus the button's own width puts its right edge exactly on the screen's
		// left edge.
		buttonPlay = new DoubleSwitchStaticSprite(-textureRegionPlay.getWidth(), 184, textureRegionPlay) {

			@Override
			protected void onButtonPress() {
				// Data is reloaded from the database before the game scene is shown.
				ZombieActivity.mainActivity.updateDataFromDatabase();
				ZombieActivity.mainState.showGameScene();
				super.onButtonPress();
			}

		};

		ITextureRegion trReset = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RESET_TILED_ID);
		TiledTextureRegion textureRegionReset = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trReset.getTextureX(), (int) trReset.getTextureY(), (int) trReset.getWidth(), (int) trReset.getHeight(), 1, 2, false);
		buttonReset = new DoubleSwitchStaticSprite(-textureRegionReset.getWidth(), 275, textureRegionReset) {

			@Override
			protected void onButtonPress() {

				MenuInterface.this.onResetButtonPress();
				super.onButtonPress();
			}

		};

		// The from-value is read from the button's position at load, which is the off-screen
		// start. Only this modifier reports completion; the reset slide has the same length and
		// ease, so both buttons land together.
		this.playModifier = new MoveXModifier(ANIMATION_FADE_IN_TIME, this.buttonPlay.getX(), 0, EaseSineInOut.getInstance()) {
			
			@Override
			protected void onModifierFinished(IEntity pItem) {
				onAnimateEnd();
				super.onModifierFinished(pItem);
			}
			
		};
		
		this.resetModifier = new MoveXModifier(ANIMATION_FADE_IN_TIME, this.buttonReset.getX(), 0, EaseSineInOut.getInstance());



		attachChild(buttonPlay);
		attachChild(buttonReset);

		registerTouchArea(buttonPlay);
		registerTouchArea(buttonReset);

	}

	@Override
	protected void onUnload() {
		

	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

}
