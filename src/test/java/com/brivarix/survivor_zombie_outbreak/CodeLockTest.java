/*
 * Tests the code locks of several locations from start to finish. Each test writes a starting
 * location, flags and inventory items into the save database and starts play. It then taps screen
 * points and checks the lock's state flag, the inventory, and which location or panel is shown.
 * Helpers turn digits and letters into tap positions on the phone keypad and on the on-screen
 * keyboards, and convert camera-view points into scene points for a zoomed camera. The tap, wait,
 * run and menu helpers come from GameTestCase.
 */
package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.ILoadMonitoring;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.AtticKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.PassKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kitchen.OvenKitchen;
import com.brivarix.survivor_zombie_outbreak.game.level.kitchen.RoomKitchen;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.junit.Test;

import java.util.Collections;

public class CodeLockTest extends GameTestCase {

    @Test
    public void bathroomBoxWheelsOpenOn0213AndTheExitButtonLeaves() {
        // The bathroom box test starts with the flag that the test's name suggests the box needs.
        start("bathroom_box", "BATHROOM_ZOMBIE_DEAD");
        tapAndWait(500, 240);
        ILoadMonitoring panel = panel();
        assertTrue(panel.isShow());
        // While the code panel is open, the game HUD is hidden; closing the panel shows it again.
        assertFalse(ZombieActivity.mainState.mGameScene.getGameHud().isShow());
        tapAndWait(731, 79);
        assertFalse(panel.isShow());
        assertTrue(ZombieActivity.mainState.mGameScene.getGameHud().isShow());

        tapAndWait(500, 240);
        taps(317, 212, 2);
        taps(462, 212, 1);
        taps(597, 212, 2);
        // One tap short of the code, the box stays shut and the panel stays open.
        assertFalse(StateLocationHelper.BATHROOM.BOX_OPEN);
        assertTrue(panel.isShow());
        taps(597, 212, 1);
        // The last wheel tap both opens the box and closes the panel.
        assertTrue(StateLocationHelper.BATHROOM.BOX_OPEN);
        assertFalse(panel.isShow());
    }

    @Test
    public void phoneGivesTheKeyForItsNumberOnly() {
        start("mainroom_phone", null, "number");
        // A number that differs only in its last digit gives no key and leaves the inventory
        // unchanged.
        dial("7192370554");
        assertFalse(StateLocationHelper.MAIN_ROOM.GET_KEY);
        assertEquals(Collections.singletonList("number"), inventory());
        // A single digit is dialled between the two attempts.
        dial("1");
        dial("7192370555");
        assertTrue(StateLocationHelper.MAIN_ROOM.GET_KEY);
        // The right number swaps the number item for the key.
        assertEquals(Collections.singletonList("key"), inventory());
    }

    @Test
    public void atticWheelsOpenOn955() {
        start("kidroom_pass", null);
        taps(353, 148, 1);
        taps(452, 342, 5);
        taps(542, 347, 4);
        assertFalse(StateLocationHelper.KIDROOM.ATTIC_OPEN);
        // One tap short, the player is still at the pass location.
        assertSame(PassKidroom.class, location().getClass());
        taps(542, 347, 1);
        // The switch to the attic is checked only after 0.6 of game time has run.
        run(0.6f);
        assertTrue(StateLocationHelper.KIDROOM.ATTIC_OPEN);
        assertSame(AtticKidroom.class, location().getClass());
    }

    @Test
    public void computerAcceptsOrlandoWithZip32833() {
        start("kidroom_computer", null, "mail");
        tapAndWait(395, 102);
        type("ORLANDO");
        tapAndWait(400, 120);
        tapAndWait(395, 157);
        // The right city followed by a zip code that differs only in its last digit is rejected.
        type("32834");
        assertFalse(StateLocationHelper.KIDROOM.COMPUTER_PASS_INPUT);
        assertEquals(Collections.singletonList("mail"), inventory());
        type("3");
        type("32833");
        assertTrue(StateLocationHelper.KIDROOM.COMPUTER_PASS_INPUT);
        // Entering the right code uses up the mail item.
        assertTrue(inventory().isEmpty());
        run(0.6f);
        assertTrue(ZombieActivity.mainState.mGameScene.getGameHud().isShow());
    }

    @Test
    public void ovenPanelInCameraCoordinatesOpensOn5409() {
        start("kitchen_oven", null);
        tapAndWait(480, 187);
        ILoadMonitoring panel = panel();
        assertTrue(panel.isShow());
        // The oven panel's buttons are tapped through tapCamera rather than tap.
        tapCamera(731, 79, 1);
        assertFalse(panel.isShow());
        tapAndWait(480, 187);
        tapCamera(180, 212, 5);
        tapCamera(317, 212, 4);
        tapCamera(597, 212, 8);
        assertFalse(StateLocationHelper.KITCHEN.OVEN_OPEN);
        assertTrue(panel.isShow());
        tapCamera(597, 212, 1);
        assertTrue(StateLocationHelper.KITCHEN.OVEN_OPEN);
        assertFalse(panel.isShow());
    }

    @Test
    public void leavingTheOvenReleasesEveryTextureItsCodePanelLoaded() {
        start("kitchen_room", null);
        // The texture count is taken before entering the oven and must be the same after returning
        // to the room.
        int loaded = ZombieActivity.mEngine.getTextureManager().getLoadedTextureCount();
        tapAndWait(325, 270);
        assertSame(OvenKitchen.class, location().getClass());
        tapAndWait(750, 440);
        assertSame(RoomKitchen.class, location().getClass());
        assertEquals(loaded, ZombieActivity.mEngine.getTextureManager().getLoadedTextureCount());
    }

    private void start(String location, String flag, String... items) {
        openMenu();
        // Every test starts with this hallway flag set to true.
        ZombieActivity.database.setCode("HALLWAY_GET_SHRUB_KEYS", "true");
        ZombieActivity.database.setCode("LOCATION", location);
        if (flag != null)
            ZombieActivity.database.setCode(flag, "true");
        for (int i = 0; i < items.length; i++)
            ZombieActivity.database.setCode("TOOLBAR_ITEM_" + i, items[i]);
        play();
    }

    private AbstractGameLocation location() {
        return ZombieActivity.mainState.mGameScene.getManagerGameScene().getNowGameLocation();
    }

    /**
     * Returns the first child of the current location that is either kind of PassBoxPanel, or
     * fails the test if there is none.
     */
    private ILoadMonitoring panel() {
        for (int i = 0; i < location().getChildCount(); i++)
            if (location().getChildByIndex(i) instanceof com.brivarix.survivor_zombie_outbreak.game.level.bathroom.PassBoxPanel
                    || location().getChildByIndex(i) instanceof com.brivarix.survivor_zombie_outbreak.game.level.kitchen.PassBoxPanel)
                return (ILoadMonitoring) location().getChildByIndex(i);
        throw new AssertionError("no code panel");
    }

    private void taps(float x, float y, int times) {
        for (int i = 0; i < times; i++)
            tap(x, y);
    }

    /**
     * Takes a point in camera-view pixels, scales its offset from the view centre by 1 / zoom, and
     * adds the camera centre. With a width of 800, a centre x of 400 and a zoom of 2, x 731
     * becomes 565.5.
     */
    private void tapCamera(float x, float y, int times) {
        float zoom = ZombieActivity.mCamera.getZoomFactor();
        taps((x - ZombieActivity.mCamera.getWidth() / 2) / zoom + ZombieActivity.mCamera.getCenterX(),
                (y - ZombieActivity.mCamera.getHeight() / 2) / zoom + ZombieActivity.mCamera.getCenterY(), times);
    }

    private void dial(String digits) {
        for (char digit : digits.toCharArray()) {
            // Digits 1 to 9 fill a 3 by 3 grid and 0 has its own key below it. For 5, the column
            // is 1 and the row is 1, giving a tap at 417.6, 351.
            int d = digit - '0';
            if (d == 0)
                tap(418, 421);
            else
                tap(351 + 66.6f * ((d - 1) % 3), 316 + 35 * ((d - 1) / 3));
        }
    }

    /** Keys of the on-screen keyboards, whose top sits at 480 - 240 (keyboard image height). */
    private void type(String keys) {
        String[] rows = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};
        // The order of this string sets each digit's key: index 0 to 2 is row 0, 3 to 6 is row 1
        // and 7 to 9 is row 2. The column is the index minus the row's first index.
        String digits = "1234560789";
        for (char key : keys.toCharArray()) {
            if (Character.isDigit(key)) {
                // For 8, the index is 8, so the row is 2 and the column is 1, giving a tap at 322,
                // 440.
                int i = digits.indexOf(key), row = i < 3 ? 0 : i < 7 ? 1 : 2, col = i - (row == 0 ? 0 : row == 1 ? 3 : 7);
                // For letters, each row starts at its own x offset and keys are 80 px apart. O is
                // at index 8 of the first row, so it is tapped at 680, 280.
                tap(107 + 215 * col, 280 + 80 * row);
            } else
                for (int row = 0; row < 3; row++)
                    if (rows[row].indexOf(key) >= 0)
                        tap(new int[]{40, 82, 160}[row] + 80 * rows[row].indexOf(key), 280 + 80 * row);
        }
    }
}
