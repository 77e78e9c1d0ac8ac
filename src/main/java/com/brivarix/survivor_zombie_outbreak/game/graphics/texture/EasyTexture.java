/*
 * Wraps one asset image in its own bilinear-filtered atlas and exposes the region the image
 * occupies. The constructor builds the atlas, adds a transparent source covering the whole atlas
 * and then the asset at the same 0,0 origin. load and unload forward to the atlas, and load is
 * expected to run before the region is drawn.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Easy to use an texture.
 */
public class EasyTexture {
	//--Variables-----------------------------------------------------------------
	private ITextureRegion textureRegion;
	private BitmapTextureAtlas textureAtlas;
	private final String texturePath;

	//--Constructor---------------------------------------------------------------
	public EasyTexture(final String path) {
		// Defaults to a 1024 by 512 atlas; because the asset is placed at 0,0, it needs to fit
		// within this size.
		this(path, 1024, 512);
	}

	public EasyTexture(final String path, int widthTexture, int heightTexture) {
		this.textureAtlas = new BitmapTextureAtlas(widthTexture, heightTexture, TextureOptions.BILINEAR);

		//Fill the whole atlas with transparent pixels before the asset is drawn on it.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(this.textureAtlas, new TransparentBitmapTextureAtlasSource(widthTexture, heightTexture), 0, 0);

		// Added after the transparent source at the same origin so the asset is drawn over it; the
		// returned region has the asset's own size, not the atlas size.
		this.textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, ZombieActivity.mainActivity, path, 0, 0);

		this.texturePath = path;
	}

	//--Methods-------------------------------------------------------------------
	public void load(){
		this.textureAtlas.load();
	}
	public void unload(){
		this.textureAtlas.unload();
	}

	//--Getter & Setter-----------------------------------------------------------
	public ITextureRegion getTextureRegion() {return this.textureRegion;}
	public BitmapTextureAtlas getTextureAtlas(){return this.textureAtlas;}
	public String getTexturePath(){return this.texturePath;}
}
