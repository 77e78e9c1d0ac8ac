/*
 * Subclasses the AndEngine bitmap atlas so callers give only a size and optional texture options,
 * with the texture manager taken from the shared main activity.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas{

    public BitmapTextureAtlas(final int pWidth, final int pHeight) {
        // ZombieActivity.mainActivity must already be set when an atlas is built.
        super(ZombieActivity.mainActivity.getTextureManager(), pWidth, pHeight);
    }

    public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions){
        super(ZombieActivity.mainActivity.getTextureManager(), pWidth, pHeight, pTextureOptions);
    }

}
