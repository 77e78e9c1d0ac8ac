package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.text;

import android.graphics.Typeface;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.BitmapTextureAtlas;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.color.Color;

/**
 * Text in the game's font at the given size and colour. It holds as many characters as the text
 * it is made with, so callers make it with their longest value.
 */
public class TextFontOne extends Text {

	public TextFontOne(float pX, float pY, CharSequence pText, int pSize, Color pColor) {
		// The capacity is fixed at the length of the first text and is never grown.
		super(pX, pY, createFont(pSize, pColor), pText, pText.length());
	}

	private static Font createFont(int pSize, Color pColor) {
		// Each text gets its own 1024 x 1024 atlas and font, with nothing shared between texts.
		BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
		Font font = new Font(ZombieActivity.mainActivity.getFontManager(), fontTexture,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), pSize, true,
				android.graphics.Color.argb((int) (pColor.getAlpha() * 255), (int) (pColor.getRed() * 255),
						(int) (pColor.getGreen() * 255), (int) (pColor.getBlue() * 255)));
		font.load();
		return font;
	}

	@Override
	public void dispose() {
		// The font belongs to this text alone, so it is unloaded when the text is disposed.
		getFont().unload();
		super.dispose();
	}
}
