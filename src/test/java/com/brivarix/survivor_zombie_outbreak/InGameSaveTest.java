/*
 * Drives the in-game settings window through the shared helpers. One test plays a new game up to
 * the main room's nightstand, saves back to the menu, and restarts as after a process death. It
 * then checks that the location, the toolbar and the story flags come back from storage. The other
 * test checks that taps made while the window is open do not reach the location behind it.
 */
package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainState;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.NightstandMainroom;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.junit.Test;

import java.util.Collections;

/** The in-game settings window (⚙ top right): Save to the menu, and resuming the saved game. */
public class InGameSaveTest extends GameTestCase {

    @Test
    public void savedGameResumesAfterRestart() throws Exception {
        openMenu();
        play();
        tapAndWait(480, 330);
        tapAndWait(253, 243);
        tapAndWait(400, 100);
        tapAndWait(750, 440);
        // Slot 0 holds the keys, the only item so far; the tap uses them on the door, and the 2.2
        // s wait covers the door animation and the move that follows.
        select(0);
        tap(248, 150);
        run(2.2f);
        tapAndWait(740, 240);
        tapAndWait(600, 200);
        tapAndWait(600, 275);
        tapAndWait(400, 100);
        assertEquals("mainroom_nightstand", MainSaveData.location);
        save();
        assertTrue(MainState.instance.mMainMenuScene.isShow());
        assertFalse(MainState.instance.mGameScene.isShow());

        // restart() clears every static flag, the toolbar and the saved location in memory, so
        // what is asserted after it can only have come back from the database.
        restart();
        // These are openMenu()'s waits and banner tap without its launch(), since restart() has
        // already launched the game.
        run(7);
        tap(700, 73);
        run(1.5f);
        play();
        assertTrue(MainState.instance.mGameScene.getManagerGameScene().getNowGameLocation() instanceof NightstandMainroom);
        assertEquals(Collections.singletonList("bullet"), inventory());
        assertTrue(StateLocationHelper.HALLWAY.GET_SHRUB_KEYS);
        assertTrue(StateLocationHelper.HALLWAY.OPEN_DOOR_NEAR_MAILBOX);
        assertTrue(StateLocationHelper.MAIN_ROOM.GET_BULLET);
    }

    @Test
    public void openWindowKeepsTapsFromTheLocation() {
        openMenu();
        play();
        tap(758, 42);
        run(0.4f);
        // The window is open, so this tap must not reach the location; the location stays on the
        // entrance.
        tapAndWait(560, 400);
        assertEquals("hallway_enter", MainSaveData.location);
        // The same button closes the window, and the identical tap now moves the game to the
        // shrub.
        tap(758, 42);
        run(0.4f);
        tapAndWait(560, 400);
        assertEquals("hallway_shrub", MainSaveData.location);
    }

    /**
     * Opens the settings window and presses its Save button, which returns to the main menu.
     */
    private void save() {
        tap(758, 42);
        run(0.4f);
        tap(400, 290);
        run(0.5f);
    }
}
