package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerHUD;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;

import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Panel showing the large image of an item, centred on the screen. Touches are handled by
 * MainGameHUD, which hides the panel on release.
 */
public class PanelThingsGameHUD extends VisibleMonitoringScene {

	private EasySpriteBatch spPanel;
	private EasySpriteBatch spItem;
	private EasyTexture textureItem;

	/**
	 * These fields are zero until onLoad runs, so loadItemImage depends on onLoad having run
	 * first.
	 */
	private float panelX, panelY, panelWidth, panelHeight;

	/**
	 * Replaces the item shown before; the old texture is unloaded and its batch disposed.
	 */
	public void loadItemImage(ItemHelper.Item item) {
		// Clearing first keeps at most one item texture loaded, whatever the number of calls.
		clearItemImage();

		// The things/256 images are 256 x 256, so the atlas is made just that big.
		textureItem = new EasyTexture(item.path256, 256, 256);
		textureItem.load();

		ITextureRegion tr = textureItem.getTextureRegion();
		// The batch is sized for one sprite, which is the one item image.
		spItem = new EasySpriteBatch(tr.getTexture(), 1);
		// Centred on the panel.
		spItem.easyDraw(tr, panelX + panelWidth / 2 - tr.getWidth() / 2, panelY + panelHeight / 2 - tr.getHeight() / 2);
		spItem.submit();
		attachChild(spItem);
	}

	/**
	 * This can be called whether or not an item is shown. Each sprite is detached before it is
	 * disposed.
	 */
	private void clearItemImage() {
		if (spItem != null) {
			spItem.detachSelf();
			spItem.dispose();
			spItem = null;
		}
		if (textureItem != null) {
			textureItem.unload();
			textureItem = null;
		}
	}

	@Override
	protected void onLoad() {
		ITextureRegion tr = MainStateTexturePacker.hudTextureRegionLibrary.get(TexturePackerHUD.PANEL_ID);
		panelWidth = tr.getWidth();
		panelHeight = tr.getHeight();
		// Integer halving of the camera width: an 800 px camera with a 600 px panel gives 400 -
		// 300 = 100. An odd width loses its half pixel.
		panelX = Data.CAMERA.CAMERA_WIDTH / 2 - panelWidth / 2;
		panelY = Data.CAMERA.CAMERA_HEIGHT / 2 - panelHeight / 2;

		spPanel = new EasySpriteBatch(tr.getTexture(), 1);
		spPanel.easyDraw(tr, panelX, panelY);
		spPanel.submit();
		attachChild(spPanel);
	}

	@Override
	protected void onUnload() {
		// The item image is released before the panel that frames it.
		clearItemImage();

		spPanel.detachSelf();
		spPanel.dispose();
		spPanel = null;
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

}
