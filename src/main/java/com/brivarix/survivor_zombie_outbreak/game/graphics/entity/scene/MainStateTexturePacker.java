/*
 * Adds texture atlas loading to the load hooks. The menu atlas is parsed from assets once, on the
 * first switch to the menu, while the HUD atlas is parsed again on every switch to the game. Both
 * go into public static fields. Each hook loads its textures before calling the parent hook that
 * loads the scene. A parse failure is only logged and leaves the field unchanged, which is null if
 * it never loaded.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

import org.andengine.util.debug.Debug;
import org.andengine.util.texturepack.TexturePack;
import org.andengine.util.texturepack.TexturePackLoader;
import org.andengine.util.texturepack.TexturePackTextureRegionLibrary;
import org.andengine.util.texturepack.exception.TexturePackParseException;

/**
 * Use data in/from XML
 * 
 */
public class MainStateTexturePacker extends MainStateLoadMonitoring {

	// ===========================================================
	// Fields
	// ===========================================================

	private boolean isFirstLoad = true;
	public static TexturePack menuTexturePack, hudTexturePack;
	public static TexturePackTextureRegionLibrary menuTextureRegionLibrary,
			hudTextureRegionLibrary;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	protected void onLoadMenu() {
		// isFirstLoad is cleared before the try, so a failed parse is not retried on later menu
		// switches.
		if (isFirstLoad) {
			isFirstLoad = false;
			try {
				menuTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(),
						ZombieActivity.mainActivity.getTextureManager())
						.loadFromAsset("gfx/menu.xml", "gfx/");
				menuTexturePack.loadTexture();
				menuTextureRegionLibrary = menuTexturePack
						.getTexturePackTextureRegionLibrary();
			} catch (final TexturePackParseException e) {
				Debug.e(e);
			}
		}
		super.onLoadMenu();
	}

	@Override
	protected void onLoadGame() {
		// There is no once-only guard here: each game switch builds a new HUD pack and replaces
		// both static references.
		try {
			hudTexturePack = new TexturePackLoader(ZombieActivity.mainActivity.getAssets(),
					ZombieActivity.mainActivity.getTextureManager())
					.loadFromAsset("gfx/hud.xml", "gfx/");
			hudTexturePack.loadTexture();
			hudTextureRegionLibrary = hudTexturePack
					.getTexturePackTextureRegionLibrary();
		} catch (final TexturePackParseException e) {
			Debug.e(e);
		}
		super.onLoadGame();
	}

}
