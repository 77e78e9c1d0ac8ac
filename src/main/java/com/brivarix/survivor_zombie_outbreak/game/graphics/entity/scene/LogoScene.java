/*
 * Camera scene that shows the logo image on a white background, scaled to the camera width and
 * centred. It adds up elapsed update time and calls onLogoCompleteShow once TIME_SHOW seconds have
 * passed. isShowComplete is static and is reset by each new instance, and unload frees the atlas
 * and the sprite.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.BitmapTextureAtlas;
import com.brivarix.survivor_zombie_outbreak.util.Data;

import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.background.Background;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;

public class LogoScene extends CameraScene {

    public static float TIME_SHOW = 1.5f;
    private static boolean isShowComplete = false;
    private Sprite sprite;
    private BitmapTextureAtlas textureAtlas;
    private float time = 0;

    public LogoScene() {
        super(ZombieActivity.mCamera);
        setBackground(new Background(1, 1, 1));
        isShowComplete = false;
        loadResources();
    }

    protected void onLogoCompleteShow() {
        isShowComplete = true;
    }

    public void unload() {
        this.textureAtlas.unload();
        this.sprite.dispose();
    }

    private void loadResources() {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        textureAtlas = new BitmapTextureAtlas(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

        // The logo is read from the gfx/ asset folder set just above and placed at the atlas
        // origin.
        ITextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.textureAtlas, ZombieActivity.mainActivity, "logo.jpg", 0, 0);

        this.textureAtlas.load();
        this.sprite = new Sprite(Data.CAMERA.CAMERA_WIDTH / 2, Data.CAMERA.CAMERA_HEIGHT / 2, textureRegion);
        // Maps the logo's width onto the camera width; for example, camera width 800 and a region
        // 400 wide give a factor of 2.
        float factor = Data.CAMERA.CAMERA_WIDTH / textureRegion.getWidth();
        this.sprite.setScale(factor);
        // Moves the top-left corner back by half the sprite's width and height, so its middle sits
        // at the camera centre.
        this.sprite.setPosition(this.sprite.getX() - this.sprite.getWidth() / 2, this.sprite.getY() - this.sprite.getHeight() / 2);
        this.attachChild(this.sprite);
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        time += pSecondsElapsed;

        // With the default onLogoCompleteShow, the flag stops further calls once time reaches 1.5
        // seconds.
        if ((time >= TIME_SHOW) && (!isShowComplete))
            onLogoCompleteShow();

        super.onManagedUpdate(pSecondsElapsed);
    }

}
