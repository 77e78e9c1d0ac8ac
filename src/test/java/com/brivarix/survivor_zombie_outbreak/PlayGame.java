/*
 * Starts the game activity under Robolectric and prints one status line at the start and after
 * each of nine run(1) steps, labelled 1 s to 9 s. Each line names the engine's current scene. When
 * that scene is a MainState, the line also says whether the main menu and the game scene are shown
 * and lists the main menu's visible children. It then adds each playing music track and whether
 * the ad banner is visible. Nothing is asserted; the printed trace is the whole result.
 */
package com.brivarix.survivor_zombie_outbreak;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainState;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.junit.Test;

/**
 * Starts the game (the README's start command) and prints what is shown as it runs from the
 * logo into the main menu.
 */
public class PlayGame extends GameTestCase {

    @Test
    public void play() {
        // setup() takes the activity through create, start and resume before the first snapshot,
        // so the engine and its scene already exist when show reads them.
        controller = org.robolectric.Robolectric.buildActivity(ZombieActivity.class).setup();
        activity = controller.get();
        show("start");
        for (int second = 1; second <= 9; second++) {
            run(1);
            show(second + " s");
        }
    }

    private void show(String when) {
        IEntity scene = ZombieActivity.mEngine.getScene();
        StringBuilder line = new StringBuilder(when + ": " + name(scene));
        // Only a MainState has menu and game parts to report; any other scene, such as the logo,
        // prints just its class name.
        if (scene instanceof MainState) {
            MainState state = (MainState) scene;
            line.append(state.mMainMenuScene.isShow() ? ", main menu" : "")
                    .append(state.mGameScene.isShow() ? ", game" : "");
            for (int i = 0; i < state.mMainMenuScene.getChildCount(); i++) {
                IEntity child = state.mMainMenuScene.getChildByIndex(i);
                if (child.isVisible())
                    line.append(" [").append(name(child)).append(']');
            }
        }
        // Each playing track adds its own text, so two playing tracks print ", music playing"
        // twice.
        for (Music music : ZombieActivity.mEngine.getMusicManager().getAudioEntities())
            line.append(music.isPlaying() ? ", music playing" : "");
        // Only VISIBLE counts; GONE and INVISIBLE both print nothing.
        line.append(activity.bannerView.getVisibility() == android.view.View.VISIBLE ? ", ad banner" : "");
        System.out.println(line);
    }

    /**
     * An anonymous class has an empty simple name, so its superclass name is used instead; an
     * anonymous Scene subclass prints "Scene".
     */
    private static String name(Object shown) {
        Class<?> type = shown.getClass();
        return type.isAnonymousClass() ? type.getSuperclass().getSimpleName() : type.getSimpleName();
    }
}
