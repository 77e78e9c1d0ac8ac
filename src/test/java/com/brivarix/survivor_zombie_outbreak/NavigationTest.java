/*
 * Checks moving between locations with the arrows, the back button and hotspots. It also checks
 * that leaving locations frees their textures, that a batch given an alpha before its first draw
 * keeps it, and that every location tag found in the game's sources loads a location. Tests assert
 * on the location held by the game scene's manager and on MainSaveData.location, which both change
 * on each move.
 */
package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.game.ManagerGameScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.EnterHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.HallwayHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.ShrubHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.FireplaceMainroom;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.RoomMainroom;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.junit.Test;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class NavigationTest extends GameTestCase {

    /**
     * Scene coordinates of the back button and the side arrows; both arrows share one height.
     */
    private static final float BACK_X = 750, BACK_Y = 440, RIGHT_X = 740, LEFT_X = 60, ARROW_Y = 240;

    @Test
    public void arrowsBackButtonAndHotspotsMoveBetweenLocations() {
        openMenu();
        // Written before play() so the game starts in the hallway, past the intro note.
        ZombieActivity.database.setCode("HALLWAY_GET_SHRUB_KEYS", "true");
        ZombieActivity.database.setCode("LOCATION", "hallway_hallway");
        play();
        assertShown(HallwayHallway.class, "hallway_hallway");

        tapAndWait(RIGHT_X, ARROW_Y);
        assertShown(RoomMainroom.class, "mainroom_room");
        tapAndWait(LEFT_X, ARROW_Y);
        assertShown(HallwayHallway.class, "hallway_hallway");
        // This move waits 2.1 s rather than tapAndWait's 0.7 s.
        tap(BACK_X, BACK_Y);
        run(2.1f);
        assertShown(EnterHallway.class, "hallway_enter");

        tapAndWait(BACK_X, BACK_Y); // hidden here: does nothing
        assertShown(EnterHallway.class, "hallway_enter");
        tapAndWait(480, 330);
        assertShown(ShrubHallway.class, "hallway_shrub");
        tapAndWait(BACK_X, BACK_Y);
        assertShown(EnterHallway.class, "hallway_enter");
    }

    /** Location fades set the alpha of every batch in the location, drawn yet or not. */
    @Test
    public void batchFadedBeforeItsFirstDrawTakesTheAlpha() {
        launch();
        // Loads a real asset so the batch has a loaded texture.
        EasyTexture texture = new EasyTexture("scenes/outside/room.jpg");
        texture.load();
        EasySpriteBatch batch = new EasySpriteBatch(texture.getTextureRegion().getTexture(), 1);
        batch.setAlpha(0.5f);
        assertEquals(0.5f, batch.getAlpha(), 0);
    }

    @Test
    public void leavingTheMainRoomAndFireplaceWhileTheFireBurnsFreesTheFireTextures() {
        openMenu();
        ZombieActivity.database.setCode("HALLWAY_GET_SHRUB_KEYS", "true");
        // With the fire set, the main room and fireplace load their fire textures, so the return
        // must unload exactly those. The count taken in the hallway must match after the round
        // trip.
        ZombieActivity.database.setCode("MAIN_ROOM_SET_FIRE", "true");
        ZombieActivity.database.setCode("LOCATION", "hallway_hallway");
        play();
        int loaded = activity.getTextureManager().getLoadedTextureCount();
        tapAndWait(RIGHT_X, ARROW_Y);
        tapAndWait(230, 260);
        assertShown(FireplaceMainroom.class, "mainroom_fireplace");
        tapAndWait(BACK_X, BACK_Y);
        assertShown(RoomMainroom.class, "mainroom_room");
        tapAndWait(LEFT_X, ARROW_Y);
        assertShown(HallwayHallway.class, "hallway_hallway");
        assertEquals(loaded, activity.getTextureManager().getLoadedTextureCount());
    }

    @Test
    public void everyTagTheGameMovesToLoadsTheLocationNamedByIt() throws IOException {
        Set<String> tags = new TreeSet<>();
        Pattern move = Pattern.compile("onChangeLocation\\(\"(\\w+)\"\\)");
        // Walks the source tree relative to the working directory and collects only string-literal
        // arguments to onChangeLocation(...).
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                Matcher call = move.matcher(new String(Files.readAllBytes(file)));
                while (call.find())
                    tags.add(call.group(1));
            }
        }
        // Guards against a wrong path or pattern: an empty set would let the loop below pass with
        // nothing tested.
        assertTrue(tags.size() > 40);
        openMenu();
        play();
        ManagerGameScene manager = ZombieActivity.mainState.mGameScene.getManagerGameScene();
        for (String tag : tags) {
            // Switches directly through the manager for each tag in turn, then gives it 0.1 s to
            // load.
            manager.changeLocation(tag, false);
            run(0.1f);
            // "kitchen_sink" is SinkKitchen, "secondfloor_pumpkinopen" PumpkinOpenSecondfloor
            int area = tag.indexOf('_');
            String name = tag.substring(area + 1).replace("_", "") + tag.substring(0, area);
            assertTrue(tag, manager.getNowGameLocation().getClass().getSimpleName().equalsIgnoreCase(name));
            assertTrue(tag, manager.getNowGameLocation().isLoad());
        }
    }

    /**
     * Checks the current location's class, that it is shown, and the tag that will be saved for
     * it.
     */
    private void assertShown(Class<?> type, String tag) {
        AbstractGameLocation location = ZombieActivity.mainState.mGameScene.getManagerGameScene().getNowGameLocation();
        assertEquals(type, location.getClass());
        assertTrue(location.isShow());
        assertEquals(tag, MainSaveData.location);
    }
}
