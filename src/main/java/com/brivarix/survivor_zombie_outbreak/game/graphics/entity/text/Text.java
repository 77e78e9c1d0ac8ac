/*
 * Builds engine text objects on the activity's shared vertex buffer object manager, so callers
 * pass only position, font, text and character capacity.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.text;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

import org.andengine.opengl.font.IFont;

/**
 * Text on ZombieActivity.vertexBufferObjectManager, as Sprite and AnimatedSprite wrap theirs.
 */
public class Text extends org.andengine.entity.text.Text {

	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum) {
		// ZombieActivity.vertexBufferObjectManager is set in onCreateResources, so text can only
		// be made after that.
		super(pX, pY, pFont, pText, pCharactersMaximum, ZombieActivity.vertexBufferObjectManager);
	}
}
