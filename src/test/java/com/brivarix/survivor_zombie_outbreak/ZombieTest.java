/*
 * Plays zombie fights with the GameTestCase helpers. Each fight seeds the database through seed
 * with a location and toolbar items in slot order, starts with play(), picks a slot with select
 * and taps a target. It then reads the outcome from StateLocationHelper flags and the scene graph.
 * lives counts the visible sprites in the LivesHUD, blood looks for a SpriteBloodScreen attached
 * to the current location, and shown looks for a visible paper under the ManagerGameScene. The two
 * gun tests build a SingleAnimationGun on the running scene after launch(), outside any level.
 */
package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainState;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.game.MainGameScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.LivesHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.PaperEndScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.PaperFinishScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.PaperStartScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.animgun.SingleAnimationGun;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

/** Zombie fights: lives under the blood screen, the right weapon, losing and winning. */
public class ZombieTest extends GameTestCase {

    @Test
    public void hammerKillsSecondFloorZombieAndStopsTheDrain() {
        openMenu();
        // seed puts "hummer" in slot 0 and "crowbar" in slot 1, so select(1) tries the crowbar
        // first.
        seed("secondfloor_zombiescene", "hummer", "crowbar");
        play();
        select(1);
        tap(407, 190);
        run(2);
        // The crowbar leaves the zombie alive, the overlay in place and the attack music playing.
        assertFalse(StateLocationHelper.SECOND_FLOOR.ZOMBIE_DEAD);
        assertTrue(blood());
        assertTrue(playing("zombieattack.mp3"));
        select(0);
        tap(407, 190);
        run(2);
        assertTrue(StateLocationHelper.SECOND_FLOOR.ZOMBIE_DEAD);
        assertFalse(blood());
        // One life is lost before the kill; the run(10) below proves no further loss once the
        // overlay is gone.
        assertEquals(14, lives());
        assertFalse(playing("zombieattack.mp3"));
        run(10);
        assertEquals(14, lives());
        // Neither weapon is used up; both stay in their slots.
        assertEquals(Arrays.asList("hummer", "crowbar"), inventory());
    }

    @Test
    public void m9ClearsTheFourYardZombiesOneAtATime() {
        openMenu();
        seed("outside_room", "m9");
        // This flag is seeded as the string "true", the form in which DataHelper returns a stored
        // boolean.
        ZombieActivity.database.setCode("MAIN_ROOM_OPEN_DOOR", "true");
        play();
        select(0);
        // Each tap is followed by 3.2 s, and the overlay is checked before every tap, so it must
        // stay until the last of the four zombies dies.
        float[][] zombies = {{204, 285}, {350, 290}, {505, 250}, {650, 270}};
        for (float[] zombie : zombies) {
            assertTrue(blood());
            tap(zombie[0], zombie[1]);
            run(3.2f);
        }
        assertTrue(StateLocationHelper.OUTSIDE.ZOMBIE_1_DEAD && StateLocationHelper.OUTSIDE.ZOMBIE_2_DEAD
                && StateLocationHelper.OUTSIDE.ZOMBIE_3_DEAD && StateLocationHelper.OUTSIDE.ZOMBIE_4_DEAD);
        assertFalse(blood());
        assertEquals(Collections.singletonList("m9"), inventory());
        // The move made after the fight is saved as the new location.
        tapAndWait(508, 415);
        assertEquals("outside_garden", MainSaveData.location);
    }

    @Test
    public void livesLostStayLostUntilTheGameIsEnteredAgain() {
        openMenu();
        seed("secondfloor_zombiescene", "hummer");
        play();
        // 5 s under the overlay costs one life, from 15 to 14.
        run(5);
        assertEquals(14, lives());
        // secondfloor_room has no overlay, so the 10 s spent there costs nothing.
        tapAndWait(750, 440);
        assertEquals("secondfloor_room", MainSaveData.location);
        run(10);
        assertEquals(14, lives());
        tapAndWait(400, 240);
        assertTrue(blood());
        // The new overlay counts its own 5 s.
        run(3.5f);
        // If the old timer had carried on, a life would be gone by now; 3.5 s is under the new
        // overlay's 5 s, so lives stay at 14, and at 7 s the first new loss gives 13.
        assertEquals(14, lives());
        run(3.5f);
        assertEquals(13, lives());
        // These two taps lead back to the menu, and entering the game again refills the lives to
        // 15, so lost lives are not saved.
        tap(758, 42);
        run(0.4f);
        tap(400, 290);
        run(0.5f);
        menuReady();
        play();
        assertEquals(15, lives());
    }

    @Test
    public void runningOutOfLivesEndsTheGameAndWipesTheSaveButNotTheSettings() {
        openMenu();
        // The menu taps turn the volume setting off, so the test can later show that the settings
        // outlive the wiped save.
        tap(52, 422);
        run(0.7f);
        tap(197, 424);
        run(0.3f);
        assertFalse(MainSaveData.optionVolume);
        seed("secondfloor_zombiescene", "hummer");
        play();
        // One life per 5 s under the overlay: 15 lost by 75 s, the 16th loss (80 s) ends the game.
        run(74.5f);
        // At 0 lives the HUD is still up and the save still holds the location.
        assertEquals(0, lives());
        assertTrue(game().getGameHud().isShow());
        assertEquals("secondfloor_zombiescene", ZombieActivity.database.getCode("LOCATION", null));
        // 4 s later the HUD is hidden and LOCATION is deleted, but OPTION_VOLUME still reads
        // "false".
        run(4);
        assertFalse(game().getGameHud().isShow());
        assertNull(ZombieActivity.database.getCode("LOCATION", null));
        assertEquals("false", ZombieActivity.database.getCode("OPTION_VOLUME", null));
        assertFalse(shown(PaperEndScene.class));
        // The end paper appears only in the following 4.5 s, after the save is already wiped.
        run(4.5f);
        assertTrue(shown(PaperEndScene.class));
        tap(400, 240);
        run(0.5f);
        assertTrue(ZombieActivity.mainState.mMainMenuScene.isShow());
        // One key of each kind is checked, location, toolbar slot and flag, to show the whole save
        // is gone.
        for (String key : new String[] {"LOCATION", "TOOLBAR_ITEM_0", "HALLWAY_GET_SHRUB_KEYS"})
            assertNull(ZombieActivity.database.getCode(key, null));
        menuReady();
        // A new game after the wipe starts with the intro note, in hallway_enter and with no
        // items.
        tap(95, 224);
        run(3.2f);
        assertTrue(shown(PaperStartScene.class));
        assertEquals("hallway_enter", MainSaveData.location);
        assertEquals(Collections.emptyList(), inventory());
    }

    @Test
    public void crowbarOpensTheGraveAndTheAxeWinsTheGame() {
        openMenu();
        seed("outside_graveclose", "crowbar", "axe");
        // These flags are seeded as strings to stand for the progress this grave location expects;
        // the names are used as they are.
        for (String flag : new String[] {"OUTSIDE_ZOMBIE_1_DEAD", "OUTSIDE_ZOMBIE_2_DEAD", "OUTSIDE_ZOMBIE_3_DEAD",
                "OUTSIDE_ZOMBIE_4_DEAD", "OUTSIDE_GRAVE_BUG", "ATTICK_ZOMBIE_DEAD", "ATTICK_GET_SHOVEL", "ATTICK_GET_AXE"})
            ZombieActivity.database.setCode(flag, "true");
        play();
        // Slot 0 is the crowbar: no overlay for 2 s, then an overlay by 5 s.
        select(0);
        tap(400, 250);
        run(2);
        assertFalse(blood());
        run(3);
        assertTrue(blood());
        // Slot 1 is the axe: the HUD hides within 1 s, and the finish paper appears between 6 s
        // and 8 s later.
        select(1);
        tap(400, 250);
        run(1);
        assertFalse(game().getGameHud().isShow());
        run(5);
        assertFalse(shown(PaperFinishScene.class));
        run(2);
        assertTrue(shown(PaperFinishScene.class));
        tap(400, 240);
        run(0.5f);
        assertTrue(ZombieActivity.mainState.mMainMenuScene.isShow());
        // Closing the finish paper returns to the menu with the game scene hidden.
        assertFalse(game().isShow());
    }

    @Test
    public void atticShotgunKillsOnlyTheAtticZombieAndItsShovelIsTakenWhole() {
        openMenu();
        seed("attic_room", "shotgun_loaded");
        ZombieActivity.database.setCode("ATTICK_ROOM_LIGHT", "true");
        play();
        select(0);
        tap(400, 240);
        run(3);
        // The shot sets only the attic's flag, not the bathroom zombie's.
        assertTrue(StateLocationHelper.ATTIC.ZOMBIE_DEAD);
        assertFalse(StateLocationHelper.BATHROOM.ZOMBIE_DEAD);
        // The shovel is drawn in the room but not taken; the tap at (585, 320) moves it into the
        // toolbar and removes its drawing.
        assertEquals(Collections.emptyList(), inventory());
        assertTrue(drawn("shovel.png"));
        tap(585, 320);
        run(0.5f);
        assertEquals(Collections.singletonList("shovel"), inventory());
        assertFalse(drawn("shovel.png"));
    }

    @Test
    public void leavingTheAtticReleasesWhatLightingAndTheShotMade() throws ReflectiveOperationException {
        openMenu();
        seed("attic_room", "torch_fire", "shotgun_loaded");
        play();
        // The attic is held here because getNowGameLocation returns the new location once the
        // player leaves.
        IEntity attic = game().getManagerGameScene().getNowGameLocation();
        select(0);
        tap(400, 240);
        run(2);
        select(1);
        tap(400, 240);
        run(3);
        tapAndWait(750, 440);
        assertEquals("kidroom_attic", MainSaveData.location);
        for (String batch : new String[] {"spBackgroundLight", "spShotgun", "spZombieFly", "spDeadZombie", "spShovel", "spAxe"}) {
            // getDeclaredField looks only in the location's own class and throws
            // NoSuchFieldException if a field is renamed, so these names must match the attic's
            // fields.
            Field field = attic.getClass().getDeclaredField(batch);
            field.setAccessible(true);
            // Each named batch's texture must be unloaded from hardware after leaving.
            assertFalse(batch, ((SpriteBatch) field.get(attic)).getTexture().isLoadedToHardware());
        }
    }

    /**
     * Matches by substring of the atlas sources' toString, so the image path must appear in that
     * text; only SpriteBatch children with a BitmapTextureAtlas are checked.
     */
    private boolean drawn(String image) {
        IEntity location = game().getManagerGameScene().getNowGameLocation();
        for (int i = 0; i < location.getChildCount(); i++)
            if (location.getChildByIndex(i) instanceof SpriteBatch
                    && ((SpriteBatch) location.getChildByIndex(i)).getTexture() instanceof BitmapTextureAtlas
                    && ((BitmapTextureAtlas) ((SpriteBatch) location.getChildByIndex(i)).getTexture())
                            .getTextureAtlasSources().toString().contains(image))
                return true;
        return false;
    }

    @Test
    public void gunStartedAgainWhileItRunsStillFinishesItsShot() {
        launch();
        SingleAnimationGun gun = revolver();
        // The first start returns true; a second start 0.5 s later returns false and does not stop
        // the running shot, which has ended by 3 s later.
        assertTrue(gun.startAnimationGun());
        run(0.5f);
        assertFalse(gun.startAnimationGun());
        run(3);
        assertFalse(gun.isAnimate());
    }

    @Test
    public void gunFiresAgainAfterItsFirstShotEnds() {
        launch();
        SingleAnimationGun gun = revolver();
        gun.startAnimationGun();
        run(3);
        // Once the first shot has ended, a new start is accepted again.
        assertTrue(gun.startAnimationGun());
        run(3);
        assertFalse(gun.isAnimate());
    }

    /** A revolver and its flash, set up as the bathroom sets them, on the running scene. */
    private static SingleAnimationGun revolver() {
        EasyTexture texture = new EasyTexture("scenes/bathroom/things/room_revolver_shot.png", 512, 512);
        texture.load();
        // The batch holds a single sprite, drawn once and submitted before the gun uses it.
        EasySpriteBatch sprite = new EasySpriteBatch(texture.getTextureRegion().getTexture(), 1);
        sprite.easyDraw(texture.getTextureRegion(), 442, Data.CAMERA.CAMERA_HEIGHT);
        sprite.submit();
        EasyAnimationTextureRegion fire = new EasyAnimationTextureRegion("common/animation_fire/0.png", "common/animation_fire/1.png");
        fire.load();
        SingleAnimationGun gun = new SingleAnimationGun();
        gun.setSpriteGun1(sprite);
        gun.setAnimationFire1(fire);
        gun.setTimes(0.3f, 0.2f, 0.2f);
        // The gun is attached to the main state so the engine's updates drive its animation.
        ZombieActivity.mainState.attachChild(gun);
        return gun;
    }

    /**
     * Matches by the end of the asset path, so a file name is enough, and needs the track's play
     * flag to be set.
     */
    private boolean playing(String file) {
        for (Music music : ZombieActivity.mEngine.getMusicManager().getAudioEntities())
            if (music.getAssetPath().endsWith(file) && music.isPlaying())
                return true;
        return false;
    }

    /**
     * HALLWAY_GET_SHRUB_KEYS is always set to true, and items fill slots 0, 1 and so on in order;
     * slots past the last item are not written.
     */
    private void seed(String location, String... items) {
        ZombieActivity.database.setCode("LOCATION", location);
        ZombieActivity.database.setCode("HALLWAY_GET_SHRUB_KEYS", "true");
        for (int i = 0; i < items.length; i++)
            ZombieActivity.database.setCode("TOOLBAR_ITEM_" + i, items[i]);
    }

    /**
     * Used after returning to the menu and before starting play again: waits 7 s, taps (700, 73),
     * then waits 1.5 s.
     */
    private void menuReady() {
        run(7);
        tap(700, 73);
        run(1.5f);
    }

    private static MainGameScene game() {
        return MainState.instance.mGameScene;
    }

    /**
     * Only visible Sprite children are counted, so a hidden heart is a lost life.
     */
    private int lives() {
        LivesHUD hud = game().getGameHud().getLivesHUD();
        int visible = 0;
        for (int i = 0; i < hud.getChildCount(); i++)
            if (hud.getChildByIndex(i) instanceof Sprite && hud.getChildByIndex(i).isVisible())
                visible++;
        return visible;
    }

    /**
     * Any SpriteBloodScreen attached counts, whether visible or not.
     */
    private boolean blood() {
        IEntity location = game().getManagerGameScene().getNowGameLocation();
        for (int i = 0; i < location.getChildCount(); i++)
            if (location.getChildByIndex(i) instanceof SpriteBloodScreen)
                return true;
        return false;
    }

    /**
     * The cast assumes that each paper matching the class is a VisibleMonitoringScene.
     */
    private boolean shown(Class<?> paper) {
        IEntity manager = game().getManagerGameScene();
        for (int i = 0; i < manager.getChildCount(); i++)
            if (paper.isInstance(manager.getChildByIndex(i)) && ((VisibleMonitoringScene) manager.getChildByIndex(i)).isShow())
                return true;
        return false;
    }
}
