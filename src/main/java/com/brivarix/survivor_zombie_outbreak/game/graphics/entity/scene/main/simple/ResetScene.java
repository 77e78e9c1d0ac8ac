/*
 * Shows a centred confirmation window with a yes button and a no button. Yes deletes the save
 * database, opens a new DataHelper in its place, passes that helper to
 * MainSaveData.updateDatabaseFromSettings and then hides the scene, while no only hides the scene.
 * onLoad builds every sprite, and the two buttons are children of the window, so their positions
 * are relative to it. Key presses and unloading do nothing here.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerMenu;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.savedata.DataHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class ResetScene extends VisibleMonitoringScene {

	private Sprite spriteWindow;
	private DoubleSwitchStaticSprite buttonYes;
	private DoubleSwitchStaticSprite buttonNo;
	

	public ResetScene() {
		// Touch binding keeps move and up events going to the button that received the down event,
		// even after the finger slides off it.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	@Override
	protected void onLoad() {
		spriteWindow = new Sprite(0,0,MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.RESET_WINDOW_ID));
		// Centres the window on the camera. For example, an 800 by 480 camera and a 400 by 200
		// window give a position of (200, 140).
		spriteWindow.setPosition(Data.CAMERA.CAMERA_WIDTH/2-spriteWindow.getWidth()/2, Data.CAMERA.CAMERA_HEIGHT/2-spriteWindow.getHeight()/2);
		
		ITextureRegion trYes = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.YES_TILED_ID);
		// The region is cut into 1 column and 2 rows, so the button's two frames sit one above the
		// other in the packed texture.
		TiledTextureRegion textureRegionYes = TiledTextureRegion.create(
				MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trYes.getTextureX(),
				(int) trYes.getTextureY(),
				(int) (trYes.getWidth()),
				(int) trYes.getHeight(), 1, 2, false);
		buttonYes = new DoubleSwitchStaticSprite(86, 134, textureRegionYes) {
			@Override
			protected void onButtonPress() {
				// The order matters. The old database is deleted before the static reference is
				// replaced, and the settings are written through the new helper before the scene
				// hides.
				ZombieActivity.database.deleteDatabase();
				ZombieActivity.database =  new DataHelper(ZombieActivity.mainActivity.getBaseContext());
				MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);
				ResetScene.this.hide();
				super.onButtonPress();
			}
		};
		
		ITextureRegion trNo = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.NO_TILED_ID);
		TiledTextureRegion textureRegionNo = TiledTextureRegion.create(
				MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trNo.getTextureX(),
				(int) trNo.getTextureY(),
				(int) (trNo.getWidth()),
				(int) trNo.getHeight(), 1, 2, false);
		buttonNo = new DoubleSwitchStaticSprite(246, 134, textureRegionNo) {
			@Override
			protected void onButtonPress() {
				ResetScene.this.hide();
				super.onButtonPress();
			}
		};
		
		
		attachChild(spriteWindow);
		spriteWindow.attachChild(buttonYes);
		// A button has to be registered as a touch area as well as attached; otherwise it is drawn
		// but never receives taps.
		registerTouchArea(buttonYes);
		spriteWindow.attachChild(buttonNo);
		registerTouchArea(buttonNo);

	}

	@Override
	protected void onUnload() {
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	}

}
