package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerHUD;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * In-game settings: a button in the top right corner slides a pause window down from above the
 * screen, and a second press slides it back. The window's Save button stores the progress and
 * returns to the main menu.
 */
public class SettingsGameHUD extends VisibleMonitoringScene {

	private static final float ANIMATION_MENU_TIME = 0.3f;

	private DoubleSwitchStaticSprite buttonSettings;
	private Sprite spWindow;
	private DoubleSwitchStaticSprite buttonSave;

	private MoveYModifier moveMenuShowModifier;
	private MoveYModifier moveMenuHideModifier;

	private float windowShowY, windowHideY;

	/**
	 * isMenuShow is true from the start of the slide-in to the end of the slide-out, so the window
	 * blocks the scene underneath the whole time it is on screen; isMenuAnimate blocks a new
	 * toggle while a slide is running.
	 */
	private boolean isMenuShow = false;
	private boolean isMenuAnimate = false;

	public SettingsGameHUD() {
		super();
		// With binding on, the button that got the down also gets the moves and the up, even when
		// the finger has left it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	public boolean isMenuShow() {
		return isMenuShow;
	}

	public boolean isMenuAnimate() {
		return isMenuAnimate;
	}

	private void showMenu() {
		isMenuShow = true;
		isMenuAnimate = true;
		// Every showSettingsHUD is matched by exactly one hideSettingsHUD, from either the
		// slide-out finishing or hideMenuNow.
		ZombieActivity.mainState.mGameScene.getGameHud().showSettingsHUD();
		spWindow.setVisible(true);
		// A modifier must be reset before it can be registered again.
		moveMenuShowModifier.reset();
		// Only one slide runs on the window at a time. Clearing also stops any finish callback of
		// an earlier slide.
		spWindow.clearEntityModifiers();
		spWindow.registerEntityModifier(moveMenuShowModifier);
	}

	private void hideMenu() {
		// isMenuShow stays true until the slide-out finishes.
		isMenuAnimate = true;
		// The Save button stops taking touches as soon as the slide-out starts.
		unregisterTouchArea(buttonSave);
		moveMenuHideModifier.reset();
		spWindow.clearEntityModifiers();
		spWindow.registerEntityModifier(moveMenuHideModifier);
	}

	/**
	 * Closes the window at once, without the slide.
	 */
	private void hideMenuNow() {
		// Because the modifiers are cleared, the hide modifier's finish never runs.
		// hideSettingsHUD is therefore called only here, and only when the menu was shown.
		spWindow.clearEntityModifiers();
		spWindow.setY(windowHideY);
		spWindow.setVisible(false);
		unregisterTouchArea(buttonSave);
		isMenuAnimate = false;
		if (isMenuShow) {
			isMenuShow = false;
			ZombieActivity.mainState.mGameScene.getGameHud().hideSettingsHUD();
		}
	}

	@Override
	protected void onHide() {
		// A window left open on a hidden HUD would keep swallowing touches (MainGameHUD routes by
		// isMenuShow), so hiding the HUD closes it.
		if (spWindow != null) {
			// The null check lets this run when the HUD is hidden while not loaded.
			hideMenuNow();
		}
		super.onHide();
	}

	@Override
	protected void onLoad() {
		/* Settings button */
		ITextureRegion trSettings = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.SETTINGS_TILED_ID);
		TiledTextureRegion textureRegionSettings = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(),
				(int) trSettings.getTextureX(), (int) trSettings.getTextureY(), (int) trSettings.getWidth(), (int) trSettings.getHeight(),
				2, 1, false);
		buttonSettings = new DoubleSwitchStaticSprite(0, 0, textureRegionSettings) {
			@Override
			protected void onButtonPress() {
				// Presses during a slide are ignored, so the two modifiers never run at once.
				if (!isMenuAnimate) {
					if (isMenuShow) {
						hideMenu();
					} else {
						showMenu();
					}
					// The base press plays the click sound 34.
					super.onButtonPress();
				}
			}
		};
		// Top right corner, 10 px in from both edges.
		buttonSettings.setPosition(Data.CAMERA.CAMERA_WIDTH - 10 - buttonSettings.getWidth(), 10);

		/* Pause window */
		spWindow = new Sprite(0, 0, MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.PAUSE_WINDOW_ID));
		// Open: centred on the screen. Closed: just above the top edge, and invisible.
		windowShowY = Data.CAMERA.CAMERA_HEIGHT / 2 - spWindow.getHeight() / 2;
		windowHideY = -spWindow.getHeight();
		spWindow.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - spWindow.getWidth() / 2, windowHideY);
		spWindow.setVisible(false);

		/* Save button */
		ITextureRegion trSave = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.SAVE_TILED_ID);
		TiledTextureRegion textureRegionSave = TiledTextureRegion.create(MainStateTexturePacker.hudTexturePack.getTexture(),
				(int) trSave.getTextureX(), (int) trSave.getTextureY(), (int) trSave.getWidth(), (int) trSave.getHeight(),
				2, 1, false);
		buttonSave = new DoubleSwitchStaticSprite(0, 0, textureRegionSave) {
			@Override
			protected void onButtonPress() {
				super.onButtonPress();
				// Progress is saved before leaving. hideMenuNow then releases the settings HUD
				// state while this scene is still current.
				MainSaveData.updateDatabaseFromData(ZombieActivity.database);
				hideMenuNow();
				// Leaving unloads the game scene, this HUD and button included, so it runs on the
				// next update rather than inside this scene's own touch dispatch.
				ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						ZombieActivity.mainState.showMainMenuScene();
					}
				});
			}
		};
		// Relative to the window: centred in its lower half.
		buttonSave.setPosition(spWindow.getWidth() / 2 - buttonSave.getWidth() / 2, spWindow.getHeight() * 3 / 4 - buttonSave.getHeight() / 2);

		// Both slides are built once per load and reset before each use.
		moveMenuShowModifier = new MoveYModifier(ANIMATION_MENU_TIME, windowHideY, windowShowY, EaseSineInOut.getInstance()) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// The toggle is unblocked before Save becomes touchable.
				isMenuAnimate = false;
				// The Save button is touchable only once the window has fully arrived.
				registerTouchArea(buttonSave);
				super.onModifierFinished(pItem);
			}
		};
		moveMenuHideModifier = new MoveYModifier(ANIMATION_MENU_TIME, windowShowY, windowHideY, EaseSineInOut.getInstance()) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				spWindow.setVisible(false);
				isMenuAnimate = false;
				// The flags are cleared before the callback, so the HUD sees the menu as closed.
				isMenuShow = false;
				ZombieActivity.mainState.mGameScene.getGameHud().hideSettingsHUD();
				super.onModifierFinished(pItem);
			}
		};

		attachChild(buttonSettings);
		attachChild(spWindow);
		spWindow.attachChild(buttonSave);
		// Only the settings button is touchable at first; Save is registered after the slide-in.
		registerTouchArea(buttonSettings);

		// This state is reset on every load. onUnload leaves the flags as they are.
		isMenuShow = false;
		isMenuAnimate = false;
	}

	@Override
	protected void onUnload() {
		// Touch areas are removed first, so no touch reaches a button that is being disposed.
		clearTouchAreas();

		// Clearing the slides first keeps their finish callbacks from running against nulled
		// fields.
		spWindow.clearEntityModifiers();
		// Save is the window's child, so it is released before the window.
		buttonSave.detachSelf();
		buttonSave.dispose();
		buttonSave = null;

		spWindow.detachSelf();
		spWindow.dispose();
		spWindow = null;

		buttonSettings.detachSelf();
		buttonSettings.dispose();
		buttonSettings = null;

		moveMenuShowModifier = null;
		moveMenuHideModifier = null;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

}
