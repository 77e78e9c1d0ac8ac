/*
 * Drives the main menu by tapping the fixed centres listed in the constants. It covers the promo
 * banner shown 7 s after launch, the Reset dialog, the settings panel with its links, volume
 * switch and Help pages, and the dialog opened by the back key. Started activities are read from
 * Robolectric's shadow of the activity, and menu parts are found by a depth-first search of the
 * menu scene.
 */
package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple.BannerScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple.HelpScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple.RateScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple.ResetScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.DoubleSwitchSprite;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The main menu: promo banner, Reset, settings panel, Help and the back key's dialog. */
public class MainMenuTest extends GameTestCase {

    // Centres from menu.xml: Reset window 472x220, yes/no 140x60; rate window 422x210, buttons 175/105x60.
    private static final float RESET_X = 95, RESET_Y = 315, YES_X = 320, NO_X = 480, YES_NO_Y = 294;
    /**
     * Centres of the back-key dialog's Cancel, Exit and Rate buttons.
     */
    private static final float CANCEL_X = 287, EXIT_X = 437, RATE_X = 547, RATE_DIALOG_Y = 301;
    /**
     * Icons on the settings panel share one row, about 68 units apart.
     */
    private static final float PANEL_Y = 424, FACEBOOK_X = 129, VOLUME_X = 197, MORE_X = 265, HELP_X = 331;

    /**
     * Before the banner is closed the menu takes no touches; after the close area's fade, Reset
     * responds, and no activity has been started.
     */
    @Test
    public void bannerCloseAreaFadesItOutAndUnlocksMenu() {
        launch();
        run(7);
        assertTrue(find(BannerScene.class).isShow());
        tap(700, 73);
        run(1.5f);
        assertFalse(find(BannerScene.class).isShow());
        assertNull(shadowOf(activity).getNextStartedActivity());
        tap(RESET_X, RESET_Y);
        assertTrue(find(ResetScene.class).isShow());
    }

    @Test
    public void bannerBodyOpensStoreAndHidesAtOnce() {
        launch();
        run(7);
        // A tap on the banner's body starts a view intent and hides the banner with no fade, since
        // no wait follows.
        tap(350, 250);
        assertView("market://details?id=com.example.prison_break");
        assertFalse(find(BannerScene.class).isShow());
        tap(RESET_X, RESET_Y);
        assertTrue(find(ResetScene.class).isShow());
    }

    @Test
    public void resetNoKeepsProgressYesDeletesItButKeepsSettings() {
        openMenu();
        ZombieActivity.database.setCode("LOCATION", "hallway_hallway");
        // Stored through the boolean overload but read back as the string "true".
        ZombieActivity.database.setCode("HALLWAY_GET_SHRUB_KEYS", true);
        ZombieActivity.database.setCode("TOOLBAR_ITEM_0", "keys");
        tap(RESET_X, RESET_Y);
        tap(NO_X, YES_NO_Y);
        assertFalse(find(ResetScene.class).isShow());
        assertEquals("hallway_hallway", ZombieActivity.database.getCode("LOCATION", null));
        assertEquals("true", ZombieActivity.database.getCode("HALLWAY_GET_SHRUB_KEYS", null));
        tap(RESET_X, RESET_Y);
        assertTrue(find(ResetScene.class).isShow());
        // Yes removes the location, the flags and the toolbar slots, yet OPTION_VOLUME keeps its
        // value.
        tap(YES_X, YES_NO_Y);
        assertFalse(find(ResetScene.class).isShow());
        assertNull(ZombieActivity.database.getCode("LOCATION", null));
        assertNull(ZombieActivity.database.getCode("HALLWAY_GET_SHRUB_KEYS", null));
        assertNull(ZombieActivity.database.getCode("TOOLBAR_ITEM_0", null));
        assertEquals("true", ZombieActivity.database.getCode("OPTION_VOLUME", null));
    }

    @Test
    public void musicSwitchTurnsMusicOffAndStaysOffAfterRestart() throws Exception {
        openSettings();
        tap(VOLUME_X, PANEL_Y);
        assertFalse(MainSaveData.optionVolume);
        assertEquals(0, ZombieActivity.mEngine.getMusicManager().getMasterVolume(), 0);
        assertEquals("false", ZombieActivity.database.getCode("OPTION_VOLUME", null));
        // restart() sets optionVolume back to true in memory, so the values checked after it can
        // only come from the saved "false".
        restart();
        assertFalse(MainSaveData.optionVolume);
        assertEquals(0, ZombieActivity.mEngine.getMusicManager().getMasterVolume(), 0);
        // Tile 1 is the switch's off image, set from the loaded setting.
        assertEquals(1, find(DoubleSwitchSprite.class).getCurrentTileIndex());
    }

    @Test
    public void settingsLinksOpenFacebookAndMoreGames() {
        openSettings();
        tap(FACEBOOK_X, PANEL_Y);
        assertView("https://www.facebook.com/pages/Example-Studio/000000000000000");
        tap(MORE_X, PANEL_Y);
        assertView("market://search?q=pub:\"Example Studio\"");
    }

    @Test
    public void moreGamesWithoutAStoreAppLeavesTheMenuWorking() {
        openSettings();
        // With this check on, starting an activity that nothing can handle fails. The later Help
        // tap shows that the failed store link left the menu taking touches.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(MORE_X, PANEL_Y);
        tap(HELP_X, PANEL_Y);
        assertTrue(find(HelpScene.class).isShow());
    }

    @Test
    public void helpPagesTurnAndStopAtTheEndsThenClose() {
        openSettings();
        tap(HELP_X, PANEL_Y);
        HelpScene help = find(HelpScene.class);
        assertTrue(help.isShow());
        // Previous on the first page stays on page 0; Next then walks to page 3, and a further
        // Next stays there.
        tap(374, 431);
        assertEquals(0, page(help));
        for (int page = 1; page <= 3; page++) {
            tap(431, 431);
            assertEquals(page, page(help));
        }
        tap(431, 431);
        assertEquals(3, page(help));
        tap(374, 431);
        assertEquals(2, page(help));
        tap(736, 46);
        assertFalse(help.isShow());
    }

    @Test
    public void backKeyDialogCancelRateAndExit() {
        openMenu();
        RateScene dialog = find(RateScene.class);
        key(KeyEvent.KEYCODE_BACK);
        assertTrue(dialog.isShow());
        tap(CANCEL_X, RATE_DIALOG_Y);
        assertFalse(dialog.isShow());
        key(KeyEvent.KEYCODE_BACK);
        // Rate starts a view intent and clears optionShowReset but leaves the game running; only
        // Exit finishes the activity.
        tap(RATE_X, RATE_DIALOG_Y);
        assertView("market://details?id=com.example.zombie_outbreak");
        assertFalse(MainSaveData.optionShowReset);
        assertFalse(activity.isFinishing());
        tap(EXIT_X, RATE_DIALOG_Y);
        assertTrue(activity.isFinishing());
    }

    private void openSettings() {
        openMenu();
        tap(52, 422);
        run(0.6f);
    }

    private void assertView(String uri) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /**
     * The first four children are the Help pages; returns the first visible one, or -1 if none is
     * visible.
     */
    private static int page(HelpScene help) {
        for (int i = 0; i < 4; i++)
            if (help.getChildByIndex(i).isVisible())
                return i;
        return -1;
    }

    private <T> T find(Class<T> type) {
        T found = find(ZombieActivity.mainState.mMainMenuScene, type);
        if (found == null)
            throw new AssertionError("no " + type.getSimpleName() + " in the menu");
        return found;
    }

    /**
     * Depth-first search in pre-order: the entity itself is tested before its children, so the
     * first match found is returned.
     */
    private static <T> T find(IEntity entity, Class<T> type) {
        if (type.isInstance(entity))
            return type.cast(entity);
        for (int i = 0; i < entity.getChildCount(); i++) {
            T found = find(entity.getChildByIndex(i), type);
            if (found != null)
                return found;
        }
        return null;
    }
}
