package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.entity.IEntity;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * Easy to use the screen resolution to optimized an texture to the {@link org.andengine.opengl.view.RenderSurfaceView}.
 */
public class EntityScreenResOptimized {

	//--Methods-------------------------------------------------------------------

	/**
	 * To optimized an texture to the {@link org.andengine.opengl.view.RenderSurfaceView}.
	 * Scales the entity to the camera width and centers it on the camera.
	 */
	public static void optimized(IEntity sprite, ITextureRegion textureRegion) {
		final float resWidth = Data.CAMERA.CAMERA_WIDTH / textureRegion.getWidth();
		sprite.setScale(resWidth);
		sprite.setPosition(Data.CAMERA.CAMERA_WIDTH / 2 - textureRegion.getWidth() / 2, Data.CAMERA.CAMERA_HEIGHT / 2 - textureRegion.getHeight() / 2);
	}
}
