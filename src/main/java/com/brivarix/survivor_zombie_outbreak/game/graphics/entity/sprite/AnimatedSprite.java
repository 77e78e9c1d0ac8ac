package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends org.andengine.entity.sprite.AnimatedSprite {
	
	/**
	 * The manager is read once, when this class is initialised, so
	 * ZombieActivity.vertexBufferObjectManager must already be set before the first AnimatedSprite
	 * is created; a later reassignment is not picked up.
	 */
	private static VertexBufferObjectManager vertexBufferObjectManager = ZombieActivity.vertexBufferObjectManager; 
	/**
	 * Constructor with pX,pY with "vertexBufferObjectManager" belong to "ZombieActivity.vertexBufferObjectManager"
	 * @param pX float
	 * @param pY float
	 * @param pTiledTextureRegion ITiledTextureRegion
	 */
	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pTiledTextureRegion, vertexBufferObjectManager);
	}
	/**
	 * Constructor with pX,pY with width and height with "vertexBufferObjectManager" belong to "ZombieActivity.vertexBufferObjectManager" 
	 * @param pX float
	 * @param pY float
	 * @param width float
	 * @param height float
	 * @param pTiledTextureRegion ITiledTextureRegion
	 */
	public AnimatedSprite(float pX, float pY, float width, float height, ITiledTextureRegion pTiledTextureRegion) {
		// Same shared manager as above; width and height override the region's own size.
		super(pX, pY, width, height, pTiledTextureRegion, vertexBufferObjectManager);
	}
}
