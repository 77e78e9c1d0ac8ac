package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.LogoScene;

import org.andengine.audio.music.Music;
import org.junit.Test;

public class LaunchTest extends GameTestCase {

    @Test
    public void logoThenMainMenuWithMusic() {
        controller = org.robolectric.Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
        run(1);
        assertTrue(ZombieActivity.mEngine.getScene() instanceof LogoScene);
        run(2);
        assertSame(ZombieActivity.mainState, ZombieActivity.mEngine.getScene());
        assertTrue(ZombieActivity.mainState.mMainMenuScene.isShow());
        boolean playing = false;
        for (Music music : ZombieActivity.mEngine.getMusicManager().getAudioEntities())
            playing |= music.isPlaying();
        assertTrue(playing);
        assertFalse(activity.bannerView.isShown());
    }
}
