/*
 * Plays from the menu through the GameTestCase helpers and checks game state through static fields
 * of ZombieActivity, MainSaveData and StateLocationHelper. Tapping (95, 224) and waiting 3.2 s
 * shows the game scene whether or not a save exists. The first two tests compare a new game with
 * one continued from a save seeded straight into the database. The last three check when the ad
 * banner and the interstitial appear.
 */
package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.game.ManagerGameScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.PaperStartScene;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.EnterHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.HallwayHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.ShrubHallway;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.junit.Test;

import java.util.Arrays;

/** Play from the menu (a new game or the saved one) and the ads around it. */
public class PlayTest extends GameTestCase {

    @Test
    public void newGameStartsWithIntroNoteInTheEntranceAndNoItems() {
        openMenu();
        tap(95, 224);
        run(3.2f);
        assertTrue(ZombieActivity.mainState.mGameScene.isShow());
        assertTrue(introNoteShown());
        assertEquals("hallway_enter", MainSaveData.location);
        assertTrue(manager().getNowGameLocation() instanceof EnterHallway);
        assertTrue(inventory().isEmpty());
    }

    @Test
    public void continuedGameRestoresLocationItemsAndFlags() {
        openMenu();
        // The save is written after the menu opens and before the tap, so the tap reads it when
        // play starts.
        seedSave();
        // Both flags are cleared first, so the true values asserted below can only have come from
        // the database.
        StateLocationHelper.HALLWAY.GET_SHRUB_KEYS = StateLocationHelper.HALLWAY.OPEN_DOOR_NEAR_MAILBOX = false;
        tap(95, 224);
        run(3.2f);
        assertFalse(introNoteShown());
        assertTrue(manager().getNowGameLocation() instanceof HallwayHallway);
        // Toolbar slots come back in order: slot 0 is "key" and slot 1 is "saw".
        assertEquals(Arrays.asList("key", "saw"), inventory());
        assertTrue(StateLocationHelper.HALLWAY.GET_SHRUB_KEYS);
        assertTrue(StateLocationHelper.HALLWAY.OPEN_DOOR_NEAR_MAILBOX);
    }

    @Test
    public void adBannerShownInContinuedGameHiddenBackInMenu() {
        openMenu();
        seedSave();
        // A save alone does not show the banner in the menu; it appears only once play() enters
        // the continued game.
        assertFalse(activity.bannerView.isShown());
        play();
        assertTrue(activity.bannerView.isShown());
        // These two taps lead back to the main menu, as the assertion below checks, and the banner
        // must hide again there.
        tap(758, 42);
        run(0.4f);
        tap(400, 290);
        run(0.5f);
        assertTrue(ZombieActivity.mainState.mMainMenuScene.isShow());
        assertFalse(activity.bannerView.isShown());
    }

    @Test
    public void adBannerStaysHiddenUnderIntroNoteUntilThePlayerMoves() {
        openMenu();
        play();
        // With no save, play() opens a new game with the intro note up, and the banner stays
        // hidden while the note is shown.
        assertFalse(activity.bannerView.isShown());
        // Moving to ShrubHallway is the step that brings the banner up.
        tapAndWait(480, 330);
        assertTrue(manager().getNowGameLocation() instanceof ShrubHallway);
        assertTrue(activity.bannerView.isShown());
    }

    @Test
    public void interstitialAppearsAfter40SecondsOfPlay() {
        openMenu();
        tap(95, 224);
        // The clock runs from the tap, so the interstitial must appear after 39 s and by 40.5 s.
        run(39);
        assertFalse(activity.interstitial.isShowing());
        run(1.5f);
        assertTrue(activity.interstitial.isShowing());
    }

    private static void seedSave() {
        // setCode takes both strings and booleans; SaveDataTest shows that a stored boolean reads
        // back as the string "true" or "false".
        ZombieActivity.database.setCode("LOCATION", "hallway_hallway");
        ZombieActivity.database.setCode("TOOLBAR_ITEM_0", "key");
        ZombieActivity.database.setCode("TOOLBAR_ITEM_1", "saw");
        ZombieActivity.database.setCode("HALLWAY_GET_SHRUB_KEYS", true);
        ZombieActivity.database.setCode("HALLWAY_OPEN_DOOR_NEAR_MAILBOX", true);
    }

    private static ManagerGameScene manager() {
        return ZombieActivity.mainState.mGameScene.getManagerGameScene();
    }

    /**
     * Returns the visibility of the first PaperStartScene under the manager, or false when none is
     * attached.
     */
    private static boolean introNoteShown() {
        for (int i = 0; i < manager().getChildCount(); i++)
            if (manager().getChildByIndex(i) instanceof PaperStartScene)
                return ((PaperStartScene) manager().getChildByIndex(i)).isShow();
        return false;
    }
}
