/*
 * Checks the item toolbar and the large item panel. It covers picking an item up, using a key on
 * its door, combining items by dragging one onto another, and freeing location textures. Most
 * tests skip the walk through earlier locations: start() writes a location and toolbar straight
 * into the database before play() loads them. The helpers then read the live HUD and the current
 * location through ZombieActivity's static main state.
 */
package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.MainGameHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.PanelThingsGameHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarButtonItemHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.EnterHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.HallwayHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.ShrubHallway;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.batch.SpriteBatch;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ItemsTest extends GameTestCase {

    @Test
    public void pickedUpItemIsShownLargeUntilTheNextTap() {
        // A new game starts at the entrance; the shrub hotspot, then the keys in it, are tapped.
        openMenu();
        play();
        tapAndWait(480, 330);
        tapAndWait(253, 243);
        assertTrue(StateLocationHelper.HALLWAY.GET_SHRUB_KEYS);
        assertEquals(Collections.singletonList("keys"), inventory());
        PanelThingsGameHUD panel = panel();
        assertTrue(panel.isShow());
        assertTrue(shownImages(panel).contains("gfx/things/256/keys.png"));

        // The back button's tap first closes the panel and is not passed on, so the game stays at
        // the shrub.
        tapAndWait(750, 440);
        assertFalse(panel.isShow());
        assertSame(ShrubHallway.class, location().getClass());
    }

    @Test
    public void lockedDoorOpensOnlyWithItsKey() {
        start("hallway_enter", "bullet", "keys");

        // Slot 0 is the bullet, the wrong item for this door: nothing is spent, no flag is set,
        // and the location does not change.
        select(0);
        tapAndWait(248, 150);
        assertFalse(StateLocationHelper.HALLWAY.OPEN_DOOR_NEAR_MAILBOX);
        assertEquals(Arrays.asList("bullet", "keys"), inventory());
        assertSame(EnterHallway.class, location().getClass());

        select(1);
        tapAndWait(248, 150);
        assertTrue(StateLocationHelper.HALLWAY.OPEN_DOOR_NEAR_MAILBOX);
        assertEquals(Collections.singletonList("bullet"), inventory());
        // Using the right key consumes it and clears the active item, so the toolbar has no
        // selection left.
        assertNull(hud().getToolbarHUD().getToolbarItemActive());
        // Half a second in, the location is still animating; a further second later the hallway
        // has replaced the entrance and finished its fade.
        run(0.5f);
        assertTrue(location().isAnimate());
        run(1.0f);
        assertSame(HallwayHallway.class, location().getClass());
        assertTrue(location().isShow());
        assertFalse(location().isAnimate());
    }

    @Test
    public void draggingAnItemOntoItsPartnerCombinesThem() {
        start("hallway_shrub", "bullet", "pliers", "revolver_not_loaded", "rag");

        // Pliers on rag is no recipe, so both stay in their slots, no panel opens, and tapping
        // slot 1 still selects the pliers.
        drag(1, 3);
        assertEquals(Arrays.asList("bullet", "pliers", "revolver_not_loaded", "rag"), inventory());
        assertFalse(panel().isShow());
        assertEquals("pliers", selectSlot(1));

        // Bullet on the unloaded revolver removes both inputs and appends the product at the end.
        // [bullet, pliers, revolver_not_loaded, rag] becomes [pliers, rag, revolver_loaded], and
        // the panel shows the new item.
        drag(0, 2);
        assertEquals(Arrays.asList("pliers", "rag", "revolver_loaded"), inventory());
        assertTrue(panel().isShow());
        assertTrue(shownImages(panel()).contains("gfx/things/256/revolver_loaded.png"));
        // Any tap on the scene closes the panel before the slots are checked again.
        tapAndWait(400, 150);
        assertFalse(panel().isShow());
        assertEquals("revolver_loaded", selectSlot(2));
        assertEquals("rag", selectSlot(1));
        assertEquals("pliers", selectSlot(0));
    }

    @Test
    public void everyRecipeWorksInEitherOrderAndOnlyForItsOwnPair() {
        start("hallway_shrub");
        // Each row is dragged item, target item, product; the paired rows check that both orders
        // of a recipe give the same result.
        String[][] drops = {{"wire", "magnet", "magnet_wire"}, {"magnet", "wire", "magnet_wire"},
                {"revolver_not_loaded", "bullet", "revolver_loaded"},
                {"shotgun_shell", "shotgun_not_loaded", "shotgun_loaded"}, {"shotgun_not_loaded", "shotgun_shell", "shotgun_loaded"},
                {"rag", "branch", "torch"}, {"branch", "rag", "torch"}};
        List<String> expected = new ArrayList<>();
        for (String[] drop : drops) {
            add(drop[0]);
            add(drop[1]);
            // Earlier products fill the slots before these two, so the new pair sits at
            // expected.size() and expected.size() + 1. In the second round, one magnet_wire is in
            // slot 0, so the drag goes from slot 1 to slot 2.
            drag(expected.size(), expected.size() + 1);
            expected.add(drop[2]);
            assertEquals(drop[0] + " onto " + drop[1], expected, inventory());
            // Closes the product panel so the next drag starts from a clear HUD.
            tapAndWait(400, 150);
        }

        // Bullet and unloaded shotgun form no recipe: both stay in the toolbar, after the
        // products, and no panel opens.
        add("bullet");
        add("shotgun_not_loaded");
        drag(expected.size(), expected.size() + 1);
        expected.addAll(Arrays.asList("bullet", "shotgun_not_loaded"));
        assertEquals(expected, inventory());
        assertFalse(panel().isShow());
    }

    @Test
    public void completingTheButterflyThenLeavingFreesBothBackgrounds() throws ReflectiveOperationException {
        // Placing both butterfly halves completes the puzzle, which swaps the location's
        // background for another texture. Leaving must unload both the old and the new one.
        start("secondfloor_butterfly", "butterfly_right", "butterfly_left");
        AbstractGameLocation butterfly = location();
        ITexture closed = background(butterfly);
        select(0);
        tapAndWait(480, 100);
        select(0);
        tapAndWait(440, 240);
        assertTrue(StateLocationHelper.SECOND_FLOOR.BUTTERFLY_CLEAR);
        ITexture open = background(butterfly);
        tapAndWait(750, 440);
        assertFalse(closed.isLoadedToHardware());
        assertFalse(open.isLoadedToHardware());
    }

    /**
     * Reads the location's private textureBackground by reflection; the test fails with
     * NoSuchFieldException if the field is renamed.
     */
    private static ITexture background(AbstractGameLocation location) throws ReflectiveOperationException {
        Field field = location.getClass().getDeclaredField("textureBackground");
        field.setAccessible(true);
        return ((EasyTexture) field.get(location)).getTextureAtlas();
    }

    /**
     * The codes are written after openMenu() and before play(), so the game loads them as saved
     * progress. Toolbar keys are numbered from 0 in the order given. With the shrub-keys flag set
     * to true, play() skips the intro-note tap.
     */
    private void start(String location, String... items) {
        openMenu();
        ZombieActivity.database.setCode("HALLWAY_GET_SHRUB_KEYS", "true");
        ZombieActivity.database.setCode("LOCATION", location);
        for (int i = 0; i < items.length; i++)
            ZombieActivity.database.setCode("TOOLBAR_ITEM_" + i, items[i]);
        play();
    }

    /**
     * Puts an item into the first free slot through the HUD directly, without any tap.
     */
    private void add(String item) {
        hud().getToolbarHUD().addItem(ItemHelper.getItem(item));
    }

    /**
     * Taps the hand slot only when the toolbar is closed, so consecutive selectSlot() and drag()
     * calls can share one open toolbar.
     */
    private void openToolbar() {
        if (!hud().getToolbarHUD().isShowToolbar()) {
            tap(52, 426);
            run(0.6f);
        }
    }

    /**
     * Slots sit seven to a row, 80 units apart, from (180, 431). Slot 9, for example, is at (180 +
     * 80·2, 431 + 80·1) = (340, 511). Returns null when the tap left no item active.
     */
    private String selectSlot(int slot) {
        openToolbar();
        tap(180 + 80 * (slot % 7), 431 + 80 * (slot / 7));
        run(0.6f);
        ToolbarButtonItemHUD.ToolbarItem active = hud().getToolbarHUD().getToolbarItemActive();
        return active == null ? null : active.item.type;
    }

    /** Presses item A, drags it off its square, moves over item B and releases there. */
    private void drag(int from, int to) {
        // The press starts on A's centre and the move of 60 units up lifts the item off its
        // square. The last two moves end 2 units apart inside B's square, so the item is already
        // over B when it is released.
        openToolbar();
        float ax = 180 + 80 * (from % 7), ay = 431 + 80 * (from / 7);
        float bx = 182 + 80 * (to % 7), by = 433 + 80 * (to / 7);
        touch(MotionEvent.ACTION_DOWN, ax, ay);
        run(0.05f);
        touch(MotionEvent.ACTION_MOVE, ax, ay - 60);
        run(0.05f);
        touch(MotionEvent.ACTION_MOVE, bx - 2, by - 2);
        run(0.05f);
        touch(MotionEvent.ACTION_MOVE, bx, by);
        run(0.05f);
        touch(MotionEvent.ACTION_UP, bx, by);
        run(0.6f);
    }

    private MainGameHUD hud() {
        return ZombieActivity.mainState.mGameScene.getGameHud();
    }

    private AbstractGameLocation location() {
        return ZombieActivity.mainState.mGameScene.getManagerGameScene().getNowGameLocation();
    }

    /**
     * Returns the first item panel among the HUD's children; a missing panel fails the test at
     * once rather than returning null.
     */
    private PanelThingsGameHUD panel() {
        for (int i = 0; i < hud().getChildCount(); i++)
            if (hud().getChildByIndex(i) instanceof PanelThingsGameHUD)
                return (PanelThingsGameHUD) hud().getChildByIndex(i);
        throw new AssertionError("no item panel");
    }

    /**
     * Joins the atlas sources of every sprite batch in the panel into one string. Callers search
     * it for an asset path, so this only works while the sources' text includes their paths.
     */
    private static String shownImages(IEntity panel) {
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < panel.getChildCount(); i++)
            if (panel.getChildByIndex(i) instanceof SpriteBatch
                    && ((SpriteBatch) panel.getChildByIndex(i)).getTexture() instanceof BitmapTextureAtlas)
                images.append(((BitmapTextureAtlas) ((SpriteBatch) panel.getChildByIndex(i)).getTexture())
                        .getTextureAtlasSources());
        return images.toString();
    }
}
