/*
 * Shows a centred confirmation window with three buttons: cancel hides the window, exit asks the
 * activity to end the game, and rate clears the saved reset-option flag and opens the store page
 * through an ACTION_VIEW intent. The buttons are children of the window sprite, so their
 * coordinates are relative to it and they move with it. Their touch areas, however, are registered
 * on the scene. An owner shows the scene and forwards touches to it.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerMenu;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class RateScene extends VisibleMonitoringScene {
	
	private Sprite spriteWindow;
	
	private DoubleSwitchStaticSprite buttonCancel;
	private DoubleSwitchStaticSprite buttonExit;
	private DoubleSwitchStaticSprite buttonRate;
	
	
	public RateScene() {
		super();
		// With binding on, a press that starts on a button keeps going to that button while the
		// finger moves.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	protected void onLoad() {

		spriteWindow = new Sprite(0, 0, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RATE_WINDOW_ID));
		// Centring uses x = CAMERA_WIDTH / 2 - width / 2: for example, a 400-wide window on an
		// 800-wide camera lands at x 200, leaving 200 on each side, and y works the same way.
		spriteWindow.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - spriteWindow.getWidth() / 2, Data.CAMERA.CAMERA_HEIGHT / 2 - spriteWindow.getHeight() / 2);
		/* Cancel Button */
		ITextureRegion trCancel = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.CANCEL_TILED_ID);
		// One column and two rows give the button its two frames.
		TiledTextureRegion textureRegionCancel = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trCancel.getTextureX(), (int) trCancel.getTextureY(), (int) trCancel.getWidth(), (int) trCancel.getHeight(), 1, 2, false);
		// The three buttons sit in one row at y 136 inside the window, at x 11, 196 and 306.
		buttonCancel = new DoubleSwitchStaticSprite(11, 136, textureRegionCancel) {

			@Override
			protected void onButtonPress() {
				RateScene.this.hide();
				super.onButtonPress();

			}

		};
		
		/* Exit Button */
		ITextureRegion trExit = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.EXIT_TILED_ID);
		TiledTextureRegion textureRegionExit = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trExit.getTextureX(), (int) trExit.getTextureY(), (int) trExit.getWidth(), (int) trExit.getHeight(), 1, 2, false);
		buttonExit = new DoubleSwitchStaticSprite(196, 136, textureRegionExit) {

			@Override
			protected void onButtonPress() {
				Log.d("DebugTag","BUTTON");
				ZombieActivity.mainActivity.exitGame();
				super.onButtonPress();

			}

		};
		
		/* Rate Button */
		ITextureRegion trRate = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RATE_TILED_ID);
		TiledTextureRegion textureRegionRate = TiledTextureRegion.create(MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trRate.getTextureX(), (int) trRate.getTextureY(), (int) trRate.getWidth(), (int) trRate.getHeight(), 1, 2, false);
		buttonRate = new DoubleSwitchStaticSprite(306, 136, textureRegionRate) {

			@Override
			protected void onButtonPress() {
				// Every rate press clears the reset-option flag in the shared save data, before
				// the store page opens.
				MainSaveData.optionShowReset = false;
				Uri address = Uri.parse("market://details?id=com.example.zombie_outbreak");
				Intent openlink = new Intent(Intent.ACTION_VIEW, address);
				ZombieActivity.mainActivity.startActivity(openlink);
				super.onButtonPress();

			}

		};

		attachChild(spriteWindow);
		// The buttons are attached to the window rather than the scene, so their positions are
		// relative to the window.
		spriteWindow.attachChild(buttonExit);
		spriteWindow.attachChild(buttonCancel);
		spriteWindow.attachChild(buttonRate);

		// Registering on the scene makes the buttons touchable even though they hang off the
		// window sprite.
		registerTouchArea(buttonRate);
		registerTouchArea(buttonCancel);
		registerTouchArea(buttonExit);
	}

	@Override
	protected void onUnload() {

	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

}
