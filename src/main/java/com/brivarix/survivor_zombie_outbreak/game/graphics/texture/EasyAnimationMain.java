package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.LoadMonitoringEntity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;

/**
 * With this class you can draw a sequence of texture for a simple and natural animation.
 * You would use it to draw an long animation.
 * <p/>
 * Do not use it with the {@link org.andengine.opengl.texture.region.TiledTextureRegion} or other class
 * to draw the animation of a simple character. Use other method.
 */
public abstract class EasyAnimationMain extends LoadMonitoringEntity {

	//--Variables------------------------------------------------------------------
	/**
	 * The Nodes of each frame of this animation.
	 */
	protected TextureInfo[] textureInfo;

	//--Constructor----------------------------------------------------------------
	public EasyAnimationMain(final String... path) {
		this(getTextureInfoFromStrings(path));
	}

	/**
	 * Builds an EasyTexture for each frame at once and writes it into the given TextureInfo
	 * objects, so the caller's array is changed and kept, not copied.
	 */
	public EasyAnimationMain(final TextureInfo... textureInfo) {

		for (int i = 0; i < textureInfo.length; i++)
			textureInfo[i].easyTexture = getEasyTextureFromStrings(textureInfo[i].path, textureInfo[i].widthAtlas, textureInfo[i].heightAtlas);

		this.textureInfo = textureInfo;
	}

	/**
	 * Every frame from a plain path gets a 1024 x 512 atlas drawn at 0, 0; use the TextureInfo
	 * constructor for other sizes or positions.
	 */
	private static TextureInfo[] getTextureInfoFromStrings(String... path) {
		//We set a default size. You would change it if you want.
		TextureInfo[] textureInfo = new TextureInfo[path.length];
		for (int i = 0; i < textureInfo.length; i++)
			textureInfo[i] = new TextureInfo(path[i], 1024, 512, 0, 0);
		return textureInfo;
	}

	private static EasyTexture getEasyTextureFromStrings(String path, int widthTexture, int heightTexture) {
		return new EasyTexture(path, widthTexture, heightTexture);
	}

	//--Getter & Setter------------------------------------------------------------
	/**
	 * get the amount of frame of this animation.
	 */
	public int getFrameAmount() {
		return this.textureInfo.length;
	}

	//--Methods--------------------------------------------------------------------
	@Override
	protected void onLoad() {
		// Each frame gets its own one-sprite batch, because every frame lives on its own texture
		// and a batch draws a single texture.
		for (int i = 0; i < textureInfo.length; i++) {

			// We init the texture.
			textureInfo[i].easyTexture.load();

			final EasySpriteBatch spriteBatch = new EasySpriteBatch(textureInfo[i].easyTexture.getTextureRegion().getTexture(), 1);
			spriteBatch.easyDraw(textureInfo[i].easyTexture.getTextureRegion(), textureInfo[i].positionX, textureInfo[i].positionY);
			spriteBatch.submit();
			attachChild(spriteBatch);
			textureInfo[i].spriteBatch = spriteBatch;

		}
	}


	@Override
	protected void onUnload() {
		// Expects onLoad to have run first; otherwise spriteBatch is null here.
		for (int i = 0; i < textureInfo.length; i++) {
			// unload the texture
			this.textureInfo[i].easyTexture.unload();

			this.textureInfo[i].spriteBatch.dispose();
			detachChild(this.textureInfo[i].spriteBatch);
		}
	}


	@Override
	public void setAlpha(float pAlpha) {
		// Redraws only when alpha really changes and the frames are loaded; hidden frames keep
		// their old alpha until redrawn.
		if (this.getAlpha() != pAlpha && isLoad()) {
			for (int i = 0; i < textureInfo.length; i++)
				if (this.textureInfo[i].spriteBatch.isVisible()) {
					this.textureInfo[i].spriteBatch.easyDraw(this.textureInfo[i].easyTexture.getTextureRegion(), this.textureInfo[i].positionX, this.textureInfo[i].positionY, pAlpha);
					this.textureInfo[i].spriteBatch.submit();
				}
		}
		// Always passed to the entity, even when no batch was redrawn.
		super.setAlpha(pAlpha);
	}

	//--Classes--------------------------------------------------------------------

	/**
	 * The TextureInfo is an class with all information about an texture.
	 * A sprite batch, the texture and its path.
	 *
	 * @see EasyTexture
	 */
	public static class TextureInfo {
		//--Variables--------------------------
		public EasySpriteBatch spriteBatch;
		public final String path;

		public EasyTexture easyTexture;


		/**
		 * You can use it to optimize the size of the texture {@link #widthAtlas}.
		 */
		public final int widthAtlas, heightAtlas;

		/**
		 * Where the frame is drawn inside its batch, in the entity's coordinates.
		 */
		public final float positionX, positionY;

		//--Constructor------------------------
		public TextureInfo(String path, int widthAtlas, int heightAtlas, float positionX, float positionY) {
			this.path = path;
			this.widthAtlas = widthAtlas;
			this.heightAtlas = heightAtlas;

			this.positionX = positionX;
			this.positionY = positionY;
		}
	}

}
