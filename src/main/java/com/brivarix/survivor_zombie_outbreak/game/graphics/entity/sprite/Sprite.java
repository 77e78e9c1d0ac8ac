/*
 * A sprite base class that supplies the shared vertex buffer manager and stores an anchor point
 * code, one of the five constants, for subclasses to act on through updatePositionFromAnchorPoint.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends org.andengine.entity.sprite.Sprite {

	public static final int CENTER_POINT = 0;
	public static final int LEFT_UP_POINT = 1;
	public static final int LEFT_DOWN_POINT = 2;
	public static final int RIGHT_UP_POINT = 3;
	public static final int RIGHT_DOWN_POINT = 4;

	protected int nowAnchorPoint = LEFT_UP_POINT;

	/**
	 * Read once when the class initialises, so ZombieActivity.vertexBufferObjectManager must be
	 * set before any Sprite is first used.
	 */
	private static VertexBufferObjectManager vertexBufferObjectManager = ZombieActivity.vertexBufferObjectManager;

	public Sprite(float pX, float pY, float width, float height, ITextureRegion pTextureRegion) {
		super(pX, pY, width, height, pTextureRegion, vertexBufferObjectManager);
	}

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, vertexBufferObjectManager);
	}

	protected void updatePositionFromAnchorPoint() {
	}

	/**
	 * Stores any int without checking it against the constants.
	 */
	public void setAnchorPoint(int anchorPoint) {
		nowAnchorPoint = anchorPoint;
	}

	public void setDefaultAnchorPoint() {
		nowAnchorPoint = Sprite.LEFT_UP_POINT;
	}

}
