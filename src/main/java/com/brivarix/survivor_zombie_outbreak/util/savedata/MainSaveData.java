/*
 * Holds the game's options, a 14-slot toolbar, the current location name and per-room progress
 * flags as static fields, and copies them to and from a key-value store reached through a
 * DataHelper. Loading calls getCode with a key and a text fallback, then turns each flag's text
 * into a boolean with Boolean.parseBoolean. Saving calls setCode with the same key. Options and
 * game data move through separate method pairs, so loading options leaves the toolbar, location
 * and room flags untouched, and the reverse. Load and save sides are matched only by literal key
 * strings, so each key must be spelled the same way in both directions. The room flags are static
 * fields on HALLWAY, MAIN_ROOM and the other members imported from StateLocationHelper, and these
 * methods read and overwrite them in place.
 */
package com.brivarix.survivor_zombie_outbreak.util.savedata;

import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.ATTIC;
import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.BARN;
import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.BATHROOM;
import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.HALLWAY;
import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.KIDROOM;
import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.KITCHEN;
import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.MAIN_ROOM;
import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.OUTSIDE;
import static com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper.SECOND_FLOOR;

/**
 * Класс переносит настройки и состояние игры между переменными приложения и локальной базой данных.
 * Методы updateSettingsFromDatabase/updateDataFromDatabase заполняют переменные из базы данных,
 * методы updateDatabaseFromSettings/updateDatabaseFromData записывают переменные обратно в базу данных.
 * ВАЖНО! При заполнении базы данных из оболочки приложения, неоходимо давать название переменной, такое же как
 * и для заполнения данных из БД в оболочку
 */
public class MainSaveData {

    /**
     * Volume option. It starts true, so it is already on before updateSettingsFromDatabase runs,
     * and that method also passes "true" as the fallback, so both starting points agree.
     */
    public static boolean optionVolume = true;
    /**
     * FX option, with the same true default in the field and in the load fallback.
     */
    public static boolean optionFX = true;
    /**
     * Show-reset option, true by default here and in the load fallback, like the other two
     * options.
     */
    public static boolean optionShowReset = true;
    /**
     * The toolbar slots. The array length alone decides how many TOOLBAR_ITEM_i keys are read and
     * written: with 14 slots these are TOOLBAR_ITEM_0 through TOOLBAR_ITEM_13. Java fills a new
     * String array with null, so every slot stays null until clearToolbar or
     * updateDataFromDatabase assigns it.
     */
    public static String[] toolbar = new String[14];

    /**
     * Current location name. It stays an empty string until updateDataFromDatabase loads it, where
     * "hallway_enter" is the fallback passed to getCode.
     */
    public static String location = new String();

    /**
     * Loads the three options. Boolean.parseBoolean returns true only for the text "true" in any
     * letter case, so a stored value such as "1", "yes", "on" or null becomes false. The fallback
     * passed for each key is "true", which matches the field defaults above.
     */
    public static void updateSettingsFromDatabase(DataHelper dh) {
        // The cast assumes getCode hands back text for this key. If it returns any other object
        // type, the cast throws ClassCastException and the options after it are not loaded.
        optionVolume = Boolean.parseBoolean((String) dh.getCode("OPTION_VOLUME", "true"));
        optionFX = Boolean.parseBoolean((String) dh.getCode("OPTION_FX", "true"));
        optionShowReset = Boolean.parseBoolean((String) dh.getCode("OPTION_SHOW_RESET", "true"));
    }

    /**
     * Writes the three options, passing booleans to setCode. For updateSettingsFromDatabase to
     * read them back, a later getCode must return them as the String "true" or "false", because
     * that method casts to String before parsing. Unlike the room flags in updateDatabaseFromData,
     * these writes happen every time, with no compare step.
     */
    public static void updateDatabaseFromSettings(DataHelper dh) {
        dh.setCode("OPTION_VOLUME", optionVolume);
        dh.setCode("OPTION_FX", optionFX);
        dh.setCode("OPTION_SHOW_RESET", optionShowReset);
    }

    /**
     * Sets every slot to the empty string instead of null, and keeps the array length, so slot
     * indices and their TOOLBAR_ITEM_i keys stay valid. This changes memory only. Call
     * updateDatabaseFromData afterwards to store the empty slots.
     */
    public static void clearToolbar() {
        for (int i = 0; i < toolbar.length; i++) {
            toolbar[i] = "";
        }
    }

    /**
     * Loads game data in this order: toolbar, location, then each room's flags. The order has no
     * effect on the result, because each assignment reads its own key and writes its own field.
     * Every flag uses the fallback "false", so a store without these keys loads as no progress.
     * Call this before the first updateDatabaseFromData in a session. That method writes whatever
     * the fields hold, so saving first would replace the stored toolbar and location with the
     * in-memory defaults: null slots and an empty location.
     */
    public static void updateDataFromDatabase(DataHelper dh) {
        for (int i = 0; i < toolbar.length; i++) {
            // The key for slot i is built by concatenation. With i = 0 it reads TOOLBAR_ITEM_0,
            // and with i = 13 it reads TOOLBAR_ITEM_13. The empty-string fallback matches how
            // clearToolbar marks an empty slot.
            toolbar[i] = (String) dh.getCode("TOOLBAR_ITEM_" + i, "");
        }

        // The fallback "hallway_enter" is the starting location when getCode falls back, and it
        // replaces the empty string the field starts with.
        location = (String) dh.getCode("LOCATION", "hallway_enter");
    // !!!!!!!!!!!!!!!  HALLWAY !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        HALLWAY.GET_SHRUB_KEYS = Boolean.parseBoolean((String) dh.getCode("HALLWAY_GET_SHRUB_KEYS", "false"));
        // Each flag line in these room blocks follows one pattern: the key is the room prefix plus
        // the field name, and the stored text is parsed with parseBoolean. Only "true" in any case
        // gives true. To add a flag, add a line here and a matching if-block in
        // updateDatabaseFromData with exactly the same key.
        HALLWAY.OPEN_MAILBOX = Boolean.parseBoolean((String) dh.getCode("HALLWAY_OPEN_MAILBOX", "false"));
        HALLWAY.GET_MAIL = Boolean.parseBoolean((String) dh.getCode("HALLWAY_GET_MAIL", "false"));
        HALLWAY.OPEN_DOOR_NEAR_MAILBOX = Boolean.parseBoolean((String) dh.getCode("HALLWAY_OPEN_DOOR_NEAR_MAILBOX", "false"));
        HALLWAY.OPEN_DOOR_HALLWAY = Boolean.parseBoolean((String) dh.getCode("HALLWAY_OPEN_DOOR_HALLWAY", "false"));
        HALLWAY.MAT_DELAYED = Boolean.parseBoolean((String) dh.getCode("HALLWAY_MAT_DELAYED", "false"));
        HALLWAY.STAIRS_DESTROY = Boolean.parseBoolean((String) dh.getCode("HALLWAY_STAIRS_DESTROY", "false"));
        HALLWAY.GET_SAW = Boolean.parseBoolean((String) dh.getCode("HALLWAY_GET_SAW", "false"));
        HALLWAY.GET_MAT_KEY = Boolean.parseBoolean((String) dh.getCode("HALLWAY_GET_MAT_KEY", "false"));
    // !!!!!!!!!!!!!!!  MAIN ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        MAIN_ROOM.OPEN_CUPBOARD = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_OPEN_CUPBOARD", "false"));
        // Main room flags under the MAIN_ROOM_ prefix. Like the hallway block, every key here
        // matches its if-block in updateDatabaseFromData letter for letter.
        MAIN_ROOM.OPEN_DOOR = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_OPEN_DOOR", "false"));
        MAIN_ROOM.OPEN_CHESS = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_OPEN_CHESS", "false"));
        MAIN_ROOM.GET_SCREWDRIVER = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_SCREWDRIVER", "false"));
        MAIN_ROOM.GET_BULLET = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_BULLET", "false"));
        MAIN_ROOM.GET_PLIERS = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_PLIERS", "false"));
        MAIN_ROOM.GET_SHOTGUN = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_SHOTGUN", "false"));
        MAIN_ROOM.GET_CROWBAR = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_CROWBAR", "false"));
        MAIN_ROOM.GET_KEY = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_KEY", "false"));
        MAIN_ROOM.SET_LOG = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_SET_LOG", "false"));
        MAIN_ROOM.SET_FIRE = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_SET_FIRE", "false"));
        MAIN_ROOM.SET_EXTINGUISH = Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_SET_EXTINGUISH", "false"));
    // !!!!!!!!!!!!!!! 2ND FLOOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        SECOND_FLOOR.ZOMBIE_DEAD = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_ZOMBIE_DEAD", "false"));
        // Second floor flags under SECOND_FLOOR_. The save side writes ROOM_DOOR_OPEN before the
        // two butterfly inputs, while this side reads it after them. That difference has no
        // effect, because each key is paired only with its own field.
        SECOND_FLOOR.GET_KEY_3 = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_GET_KEY_3", "false"));
        SECOND_FLOOR.GET_REVOLVER = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_GET_REVOLVER", "false"));
        SECOND_FLOOR.GET_HOOK = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_GET_HOOK", "false"));
        SECOND_FLOOR.PUMPKIN_DOOR_OPEN = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_PUMPKIN_DOOR_OPEN", "false"));
        SECOND_FLOOR.PUMPKIN_CLEAR = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_PUMPKIN_CLEAR", "false"));
        SECOND_FLOOR.BUTTERFLY_CLEAR = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_BUTTERFLY_CLEAR", "false"));
        SECOND_FLOOR.BUTTERFLY_LEFT_INPUT = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_BUTTERFLY_LEFT_INPUT", "false"));
        SECOND_FLOOR.BUTTERFLY_RIGHT_INPUT = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_BUTTERFLY_RIGHT_INPUT", "false"));
        SECOND_FLOOR.ROOM_DOOR_OPEN = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_ROOM_DOOR_OPEN", "false"));
        SECOND_FLOOR.GET_NUMBER = Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_GET_NUMBER", "false"));
    // !!!!!!!!!!!!!!! KIDROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        KIDROOM.PENCILS_CODE = Boolean.parseBoolean((String) dh.getCode("KIDROOM_PENCILS_CODE", "false"));
        // Kids room flags under the KIDROOM_ prefix. Two of them use keys whose spelling differs
        // from the field name, shown on the lines below.
        KIDROOM.FLOWER_INPUT = Boolean.parseBoolean((String) dh.getCode("KIDROOM_FLOWER_INPUT", "false"));
        KIDROOM.GET_MAGNET = Boolean.parseBoolean((String) dh.getCode("KIDROOM_GET_MAGNET", "false"));
        KIDROOM.GET_KEY_4 = Boolean.parseBoolean((String) dh.getCode("KIDROOM_GET_KEY_4", "false"));
        // The field GET_BUTTERFLY_RIGHT is stored under the key KIDROOM_GET_BUTTERFLY_LEFT, and
        // updateDatabaseFromData uses that same key for it, so the value round-trips. If the key
        // is changed on only one side, the pairing breaks and saved data no longer reaches this
        // field.
        KIDROOM.GET_BUTTERFLY_RIGHT = Boolean.parseBoolean((String) dh.getCode("KIDROOM_GET_BUTTERFLY_LEFT", "false"));
        KIDROOM.COMPUTER_PASS_INPUT = Boolean.parseBoolean((String) dh.getCode("KIDROOM_COMPUTER_PASS_INPUT", "false"));
        // ATTIC_OPEN is stored under the key spelled KIDROOM_ATTICK_OPEN. The save side uses the
        // same spelling, and saved data exists only under that key.
        KIDROOM.ATTIC_OPEN = Boolean.parseBoolean((String) dh.getCode("KIDROOM_ATTICK_OPEN", "false"));
        KIDROOM.INPUT_LADDER = Boolean.parseBoolean((String) dh.getCode("KIDROOM_INPUT_LADDER", "false"));
    // !!!!!!!!!!!!!!! BATHROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        BATHROOM.ZOMBIE_DEAD = Boolean.parseBoolean((String) dh.getCode("BATHROOM_ZOMBIE_DEAD", "false"));
        // Bathroom flags under the BATHROOM_ prefix. ZOMBIE_DEAD here has its own key, separate
        // from SECOND_FLOOR_ZOMBIE_DEAD and ATTICK_ZOMBIE_DEAD, even though the field names match.
        BATHROOM.BOX_OPEN = Boolean.parseBoolean((String) dh.getCode("BATHROOM_BOX_OPEN", "false"));
        BATHROOM.GET_GUNS = Boolean.parseBoolean((String) dh.getCode("BATHROOM_GET_GUNS", "false"));
        BATHROOM.MIRROR_BROKEN = Boolean.parseBoolean((String) dh.getCode("BATHROOM_MIRROR_BROKEN", "false"));
        BATHROOM.GET_BUTTERFLY = Boolean.parseBoolean((String) dh.getCode("BATHROOM_GET_BUTTERFLY", "false"));
        BATHROOM.BATH_CLEAR = Boolean.parseBoolean((String) dh.getCode("BATHROOM_BATH_CLEAR", "false"));
        BATHROOM.GET_KEY_5 = Boolean.parseBoolean((String) dh.getCode("BATHROOM_GET_KEY_5", "false"));
    // !!!!!!!!!!!!!!! OUTSIDE !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        OUTSIDE.ZOMBIE_1_DEAD = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_ZOMBIE_1_DEAD", "false"));
        // The four outside zombies each have a numbered key and field, so each one's state is
        // loaded on its own.
        OUTSIDE.ZOMBIE_2_DEAD = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_ZOMBIE_2_DEAD", "false"));
        OUTSIDE.ZOMBIE_3_DEAD = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_ZOMBIE_3_DEAD", "false"));
        OUTSIDE.ZOMBIE_4_DEAD = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_ZOMBIE_4_DEAD", "false"));
        OUTSIDE.INPUT_LADDER = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_INPUT_LADDER", "false"));
        OUTSIDE.GET_PENCILS = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_GET_PENCILS", "false"));
        OUTSIDE.DELETE_BRANCH = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_DELETE_BRANCH", "false"));
        OUTSIDE.GET_JAR = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_GET_JAR", "false"));
        OUTSIDE.GET_FLOWER = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_GET_FLOWER", "false"));
        OUTSIDE.FLOWERS_PLANTED = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_FLOWERS_PLANTED", "false"));
        OUTSIDE.GRAVE_BUG = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_GRAVE_BUG", "false"));
        OUTSIDE.BARN_OPEN = Boolean.parseBoolean((String) dh.getCode("OUTSIDE_BARN_OPEN", "false"));
    // !!!!!!!!!!!!!!! BARN ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        BARN.DOG_DEAD = Boolean.parseBoolean((String) dh.getCode("BARN_DOG_DEAD", "false"));
        // Barn flags under the BARN_ prefix, loaded the same way with fallback "false".
        BARN.GET_LADDER = Boolean.parseBoolean((String) dh.getCode("BARN_GET_LADDER", "false"));
        BARN.GET_SHOTGUN_SHELL = Boolean.parseBoolean((String) dh.getCode("BARN_GET_SHOTGUN_SHELL", "false"));
        BARN.GET_LOG = Boolean.parseBoolean((String) dh.getCode("BARN_GET_LOG", "false"));
        BARN.GET_MATCHES = Boolean.parseBoolean((String) dh.getCode("BARN_GET_MATCHES", "false"));
    // !!!!!!!!!!!!!!! KITCHEN ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        KITCHEN.REFRIGERATOR_OPEN = Boolean.parseBoolean((String) dh.getCode("KITCHEN_REFRIGERATOR_OPEN", "false"));
        // Kitchen flags. JAR_FULL and GET_JAR_FULL are separate keys and separate fields, so each
        // is loaded and saved on its own, without regard to the other.
        KITCHEN.REFRIGERATOR_DESTR = Boolean.parseBoolean((String) dh.getCode("KITCHEN_REFRIGERATOR_DESTR", "false"));
        KITCHEN.GET_HAMMER = Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_HAMMER", "false"));
        KITCHEN.GET_CHESS_FIGURE = Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_CHESS_FIGURE", "false"));
        KITCHEN.INPUT_JAR = Boolean.parseBoolean((String) dh.getCode("KITCHEN_INPUT_JAR", "false"));
        KITCHEN.GET_JAR_FULL = Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_JAR_FULL", "false"));
        KITCHEN.JAR_FULL = Boolean.parseBoolean((String) dh.getCode("KITCHEN_JAR_FULL", "false"));
        KITCHEN.OVEN_OPEN = Boolean.parseBoolean((String) dh.getCode("KITCHEN_OVEN_OPEN", "false"));
        KITCHEN.INPUT_LOG = Boolean.parseBoolean((String) dh.getCode("KITCHEN_INPUT_LOG", "false"));
        KITCHEN.LOG_FIRE = Boolean.parseBoolean((String) dh.getCode("KITCHEN_LOG_FIRE", "false"));
        KITCHEN.GET_WIRE = Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_WIRE", "false"));
        KITCHEN.GET_RAG = Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_RAG", "false"));
    // !!!!!!!!!!!!!!! ATTIC ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!!
        ATTIC.ZOMBIE_DEAD = Boolean.parseBoolean((String) dh.getCode("ATTICK_ZOMBIE_DEAD", "false"));
        // Attic fields are stored under the ATTICK_ prefix, not ATTIC_. The save side uses the
        // same prefix, so existing saved data is found only under this spelling.
        ATTIC.GET_SHOVEL = Boolean.parseBoolean((String) dh.getCode("ATTICK_GET_SHOVEL", "false"));
        ATTIC.GET_AXE = Boolean.parseBoolean((String) dh.getCode("ATTICK_GET_AXE", "false"));
        ATTIC.ROOM_LIGHT = Boolean.parseBoolean((String) dh.getCode("ATTICK_ROOM_LIGHT", "false"));
    }

    /**
     * Saves game data. The toolbar and location are written on every call. Each flag is first read
     * back from the store, and setCode is called only when the parsed stored value differs from
     * the field. Example: stored "false" with the field true gives false != true, so true is
     * written. Stored "true" with the field true matches, so nothing is written.
     */
    public static void updateDatabaseFromData(DataHelper dh) {
        for (int i = 0; i < toolbar.length; i++) {
            // Each slot is written as it stands, so a slot that clearToolbar or
            // updateDataFromDatabase never set passes null to setCode.
            dh.setCode("TOOLBAR_ITEM_" + i, toolbar[i]);
        }

        // The location is written with no compare step, like the toolbar, even if it has not
        // changed since the last load.
        dh.setCode("LOCATION", location);
    // !!!!!!!!!!!!!!! HALLWAY !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_GET_SHRUB_KEYS", "false")) != HALLWAY.GET_SHRUB_KEYS) {
            dh.setCode("HALLWAY_GET_SHRUB_KEYS", HALLWAY.GET_SHRUB_KEYS);
        }
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_OPEN_MAILBOX", "false")) != HALLWAY.OPEN_MAILBOX) {
            dh.setCode("HALLWAY_OPEN_MAILBOX", HALLWAY.OPEN_MAILBOX);
        }
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_GET_MAIL", "false")) != HALLWAY.GET_MAIL) {
            dh.setCode("HALLWAY_GET_MAIL", HALLWAY.GET_MAIL);
        }
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_OPEN_DOOR_NEAR_MAILBOX", "false")) != HALLWAY.OPEN_DOOR_NEAR_MAILBOX) {
            dh.setCode("HALLWAY_OPEN_DOOR_NEAR_MAILBOX", HALLWAY.OPEN_DOOR_NEAR_MAILBOX);
        }
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_OPEN_DOOR_HALLWAY", "false")) != HALLWAY.OPEN_DOOR_HALLWAY) {
            dh.setCode("HALLWAY_OPEN_DOOR_HALLWAY", HALLWAY.OPEN_DOOR_HALLWAY);
        }
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_MAT_DELAYED", "false")) != HALLWAY.MAT_DELAYED) {
            dh.setCode("HALLWAY_MAT_DELAYED", HALLWAY.MAT_DELAYED);
        }
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_STAIRS_DESTROY", "false")) != HALLWAY.STAIRS_DESTROY) {
            dh.setCode("HALLWAY_STAIRS_DESTROY", HALLWAY.STAIRS_DESTROY);
        }
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_GET_SAW", "false")) != HALLWAY.GET_SAW) {
            dh.setCode("HALLWAY_GET_SAW", HALLWAY.GET_SAW);
        }
        if (Boolean.parseBoolean((String) dh.getCode("HALLWAY_GET_MAT_KEY", "false")) != HALLWAY.GET_MAT_KEY) {
            dh.setCode("HALLWAY_GET_MAT_KEY", HALLWAY.GET_MAT_KEY);
        }
    // !!!!!!!!!!!!!!! MAIN ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_OPEN_CUPBOARD", "false")) != MAIN_ROOM.OPEN_CUPBOARD) {
            dh.setCode("MAIN_ROOM_OPEN_CUPBOARD", MAIN_ROOM.OPEN_CUPBOARD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_OPEN_DOOR", "false")) != MAIN_ROOM.OPEN_DOOR) {
            dh.setCode("MAIN_ROOM_OPEN_DOOR", MAIN_ROOM.OPEN_DOOR);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_OPEN_CHESS", "false")) != MAIN_ROOM.OPEN_CHESS) {
            dh.setCode("MAIN_ROOM_OPEN_CHESS", MAIN_ROOM.OPEN_CHESS);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_SCREWDRIVER", "false")) != MAIN_ROOM.GET_SCREWDRIVER) {
            dh.setCode("MAIN_ROOM_GET_SCREWDRIVER", MAIN_ROOM.GET_SCREWDRIVER);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_BULLET", "false")) != MAIN_ROOM.GET_BULLET) {
            dh.setCode("MAIN_ROOM_GET_BULLET", MAIN_ROOM.GET_BULLET);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_PLIERS", "false")) != MAIN_ROOM.GET_PLIERS) {
            dh.setCode("MAIN_ROOM_GET_PLIERS", MAIN_ROOM.GET_PLIERS);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_SHOTGUN", "false")) != MAIN_ROOM.GET_SHOTGUN) {
            dh.setCode("MAIN_ROOM_GET_SHOTGUN", MAIN_ROOM.GET_SHOTGUN);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_CROWBAR", "false")) != MAIN_ROOM.GET_CROWBAR) {
            dh.setCode("MAIN_ROOM_GET_CROWBAR", MAIN_ROOM.GET_CROWBAR);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_GET_KEY", "false")) != MAIN_ROOM.GET_KEY) {
            dh.setCode("MAIN_ROOM_GET_KEY", MAIN_ROOM.GET_KEY);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_SET_LOG", "false")) != MAIN_ROOM.SET_LOG) {
            dh.setCode("MAIN_ROOM_SET_LOG", MAIN_ROOM.SET_LOG);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_SET_FIRE", "false")) != MAIN_ROOM.SET_FIRE) {
            dh.setCode("MAIN_ROOM_SET_FIRE", MAIN_ROOM.SET_FIRE);
        }
        if (Boolean.parseBoolean((String) dh.getCode("MAIN_ROOM_SET_EXTINGUISH", "false")) != MAIN_ROOM.SET_EXTINGUISH) {
            dh.setCode("MAIN_ROOM_SET_EXTINGUISH", MAIN_ROOM.SET_EXTINGUISH);
        }
    // !!!!!!!!!!!!!!! SECOND FLOOR !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_ZOMBIE_DEAD", "false")) != SECOND_FLOOR.ZOMBIE_DEAD) {
            dh.setCode("SECOND_FLOOR_ZOMBIE_DEAD", SECOND_FLOOR.ZOMBIE_DEAD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_GET_KEY_3", "false")) != SECOND_FLOOR.GET_KEY_3) {
            dh.setCode("SECOND_FLOOR_GET_KEY_3", SECOND_FLOOR.GET_KEY_3);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_GET_REVOLVER", "false")) != SECOND_FLOOR.GET_REVOLVER) {
            dh.setCode("SECOND_FLOOR_GET_REVOLVER", SECOND_FLOOR.GET_REVOLVER);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_GET_HOOK", "false")) != SECOND_FLOOR.GET_HOOK) {
            dh.setCode("SECOND_FLOOR_GET_HOOK", SECOND_FLOOR.GET_HOOK);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_PUMPKIN_DOOR_OPEN", "false")) != SECOND_FLOOR.PUMPKIN_DOOR_OPEN) {
            dh.setCode("SECOND_FLOOR_PUMPKIN_DOOR_OPEN", SECOND_FLOOR.PUMPKIN_DOOR_OPEN);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_PUMPKIN_CLEAR", "false")) != SECOND_FLOOR.PUMPKIN_CLEAR) {
            dh.setCode("SECOND_FLOOR_PUMPKIN_CLEAR", SECOND_FLOOR.PUMPKIN_CLEAR);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_BUTTERFLY_CLEAR", "false")) != SECOND_FLOOR.BUTTERFLY_CLEAR) {
            dh.setCode("SECOND_FLOOR_BUTTERFLY_CLEAR", SECOND_FLOOR.BUTTERFLY_CLEAR);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_ROOM_DOOR_OPEN", "false")) != SECOND_FLOOR.ROOM_DOOR_OPEN) {
            dh.setCode("SECOND_FLOOR_ROOM_DOOR_OPEN", SECOND_FLOOR.ROOM_DOOR_OPEN);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_BUTTERFLY_LEFT_INPUT", "false")) !=  SECOND_FLOOR.BUTTERFLY_LEFT_INPUT) {
            dh.setCode("SECOND_FLOOR_BUTTERFLY_LEFT_INPUT", SECOND_FLOOR.BUTTERFLY_LEFT_INPUT);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_BUTTERFLY_RIGHT_INPUT", "false")) !=  SECOND_FLOOR.BUTTERFLY_RIGHT_INPUT) {
            dh.setCode("SECOND_FLOOR_BUTTERFLY_RIGHT_INPUT", SECOND_FLOOR.BUTTERFLY_RIGHT_INPUT);
        }
        if (Boolean.parseBoolean((String) dh.getCode("SECOND_FLOOR_GET_NUMBER", "false")) != SECOND_FLOOR.GET_NUMBER) {
            dh.setCode("SECOND_FLOOR_GET_NUMBER", SECOND_FLOOR.GET_NUMBER);
        }
    // !!!!!!!!!!!!!!! KIDS ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("KIDROOM_PENCILS_CODE", "false")) != KIDROOM.PENCILS_CODE) {
            dh.setCode("KIDROOM_PENCILS_CODE", KIDROOM.PENCILS_CODE);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KIDROOM_FLOWER_INPUT", "false")) != KIDROOM.FLOWER_INPUT) {
            dh.setCode("KIDROOM_FLOWER_INPUT", KIDROOM.FLOWER_INPUT);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KIDROOM_GET_MAGNET", "false")) != KIDROOM.GET_MAGNET) {
            dh.setCode("KIDROOM_GET_MAGNET", KIDROOM.GET_MAGNET);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KIDROOM_GET_KEY_4", "false")) != KIDROOM.GET_KEY_4) {
            dh.setCode("KIDROOM_GET_KEY_4", KIDROOM.GET_KEY_4);
        }
        // Compares GET_BUTTERFLY_RIGHT against the value stored under KIDROOM_GET_BUTTERFLY_LEFT
        // and writes it back under that same key, mirroring the loader.
        if (Boolean.parseBoolean((String) dh.getCode("KIDROOM_GET_BUTTERFLY_LEFT", "false")) != KIDROOM.GET_BUTTERFLY_RIGHT) {
            dh.setCode("KIDROOM_GET_BUTTERFLY_LEFT", KIDROOM.GET_BUTTERFLY_RIGHT);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KIDROOM_COMPUTER_PASS_INPUT", "false")) != KIDROOM.COMPUTER_PASS_INPUT) {
            dh.setCode("KIDROOM_COMPUTER_PASS_INPUT", KIDROOM.COMPUTER_PASS_INPUT);
        }
        // The KIDROOM_ATTICK_OPEN spelling here matches the loader, so ATTIC_OPEN round-trips.
        if (Boolean.parseBoolean((String) dh.getCode("KIDROOM_ATTICK_OPEN", "false")) != KIDROOM.ATTIC_OPEN) {
            dh.setCode("KIDROOM_ATTICK_OPEN", KIDROOM.ATTIC_OPEN);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KIDROOM_INPUT_LADDER", "false")) != KIDROOM.INPUT_LADDER) {
            dh.setCode("KIDROOM_INPUT_LADDER", KIDROOM.INPUT_LADDER);
        }
    // !!!!!!!!!!!!!!! BATHROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("BATHROOM_ZOMBIE_DEAD", "false")) != BATHROOM.ZOMBIE_DEAD) {
            dh.setCode("BATHROOM_ZOMBIE_DEAD", BATHROOM.ZOMBIE_DEAD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BATHROOM_BOX_OPEN", "false")) != BATHROOM.BOX_OPEN) {
            dh.setCode("BATHROOM_BOX_OPEN", BATHROOM.BOX_OPEN);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BATHROOM_GET_GUNS", "false")) != BATHROOM.GET_GUNS) {
            dh.setCode("BATHROOM_GET_GUNS", BATHROOM.GET_GUNS);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BATHROOM_MIRROR_BROKEN", "false")) != BATHROOM.MIRROR_BROKEN) {
            dh.setCode("BATHROOM_MIRROR_BROKEN", BATHROOM.MIRROR_BROKEN);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BATHROOM_GET_BUTTERFLY", "false")) != BATHROOM.GET_BUTTERFLY) {
            dh.setCode("BATHROOM_GET_BUTTERFLY", BATHROOM.GET_BUTTERFLY);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BATHROOM_BATH_CLEAR", "false")) != BATHROOM.BATH_CLEAR) {
            dh.setCode("BATHROOM_BATH_CLEAR", BATHROOM.BATH_CLEAR);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BATHROOM_GET_KEY_5", "false")) != BATHROOM.GET_KEY_5) {
            dh.setCode("BATHROOM_GET_KEY_5", BATHROOM.GET_KEY_5);
        }
    // !!!!!!!!!!!!!!! OUTSIDE !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_ZOMBIE_1_DEAD", "false")) != OUTSIDE.ZOMBIE_1_DEAD) {
            dh.setCode("OUTSIDE_ZOMBIE_1_DEAD", OUTSIDE.ZOMBIE_1_DEAD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_ZOMBIE_2_DEAD", "false")) != OUTSIDE.ZOMBIE_2_DEAD) {
            dh.setCode("OUTSIDE_ZOMBIE_2_DEAD", OUTSIDE.ZOMBIE_2_DEAD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_ZOMBIE_3_DEAD", "false")) != OUTSIDE.ZOMBIE_3_DEAD) {
            dh.setCode("OUTSIDE_ZOMBIE_3_DEAD", OUTSIDE.ZOMBIE_3_DEAD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_ZOMBIE_4_DEAD", "false")) != OUTSIDE.ZOMBIE_4_DEAD) {
            dh.setCode("OUTSIDE_ZOMBIE_4_DEAD", OUTSIDE.ZOMBIE_4_DEAD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_INPUT_LADDER", "false")) != OUTSIDE.INPUT_LADDER) {
            dh.setCode("OUTSIDE_INPUT_LADDER", OUTSIDE.INPUT_LADDER);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_GET_PENCILS", "false")) != OUTSIDE.GET_PENCILS) {
            dh.setCode("OUTSIDE_GET_PENCILS", OUTSIDE.GET_PENCILS);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_DELETE_BRANCH", "false")) != OUTSIDE.DELETE_BRANCH) {
            dh.setCode("OUTSIDE_DELETE_BRANCH", OUTSIDE.DELETE_BRANCH);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_GET_JAR", "false")) != OUTSIDE.GET_JAR) {
            dh.setCode("OUTSIDE_GET_JAR", OUTSIDE.GET_JAR);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_GET_FLOWER", "false")) != OUTSIDE.GET_FLOWER) {
            dh.setCode("OUTSIDE_GET_FLOWER", OUTSIDE.GET_FLOWER);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_FLOWERS_PLANTED", "false")) != OUTSIDE.FLOWERS_PLANTED) {
            dh.setCode("OUTSIDE_FLOWERS_PLANTED", OUTSIDE.FLOWERS_PLANTED);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_GRAVE_BUG", "false")) != OUTSIDE.GRAVE_BUG) {
            dh.setCode("OUTSIDE_GRAVE_BUG", OUTSIDE.GRAVE_BUG);
        }
        if (Boolean.parseBoolean((String) dh.getCode("OUTSIDE_BARN_OPEN", "false")) != OUTSIDE.BARN_OPEN) {
            dh.setCode("OUTSIDE_BARN_OPEN", OUTSIDE.BARN_OPEN);
        }
    // !!!!!!!!!!!!!!! BARN ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("BARN_DOG_DEAD", "false")) != BARN.DOG_DEAD) {
            dh.setCode("BARN_DOG_DEAD", BARN.DOG_DEAD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BARN_GET_LADDER", "false")) != BARN.GET_LADDER) {
            dh.setCode("BARN_GET_LADDER", BARN.GET_LADDER);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BARN_GET_SHOTGUN_SHELL", "false")) != BARN.GET_SHOTGUN_SHELL) {
            dh.setCode("BARN_GET_SHOTGUN_SHELL", BARN.GET_SHOTGUN_SHELL);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BARN_GET_LOG", "false")) != BARN.GET_LOG) {
            dh.setCode("BARN_GET_LOG", BARN.GET_LOG);
        }
        if (Boolean.parseBoolean((String) dh.getCode("BARN_GET_MATCHES", "false")) != BARN.GET_MATCHES) {
            dh.setCode("BARN_GET_MATCHES", BARN.GET_MATCHES);
        }
    // !!!!!!!!!!!!!!! KITCHEN ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_REFRIGERATOR_OPEN", "false")) != KITCHEN.REFRIGERATOR_OPEN) {
            dh.setCode("KITCHEN_REFRIGERATOR_OPEN", KITCHEN.REFRIGERATOR_OPEN);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_REFRIGERATOR_DESTR", "false")) != KITCHEN.REFRIGERATOR_DESTR) {
            dh.setCode("KITCHEN_REFRIGERATOR_DESTR", KITCHEN.REFRIGERATOR_DESTR);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_HAMMER", "false")) != KITCHEN.GET_HAMMER) {
            dh.setCode("KITCHEN_GET_HAMMER", KITCHEN.GET_HAMMER);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_CHESS_FIGURE", "false")) != KITCHEN.GET_CHESS_FIGURE) {
            dh.setCode("KITCHEN_GET_CHESS_FIGURE", KITCHEN.GET_CHESS_FIGURE);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_INPUT_JAR", "false")) != KITCHEN.INPUT_JAR) {
            dh.setCode("KITCHEN_INPUT_JAR", KITCHEN.INPUT_JAR);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_JAR_FULL", "false")) != KITCHEN.GET_JAR_FULL) {
            dh.setCode("KITCHEN_GET_JAR_FULL", KITCHEN.GET_JAR_FULL);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_JAR_FULL", "false")) != KITCHEN.JAR_FULL) {
            dh.setCode("KITCHEN_JAR_FULL", KITCHEN.JAR_FULL);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_OVEN_OPEN", "false")) != KITCHEN.OVEN_OPEN) {
            dh.setCode("KITCHEN_OVEN_OPEN", KITCHEN.OVEN_OPEN);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_INPUT_LOG", "false")) != KITCHEN.INPUT_LOG) {
            dh.setCode("KITCHEN_INPUT_LOG", KITCHEN.INPUT_LOG);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_LOG_FIRE", "false")) != KITCHEN.LOG_FIRE) {
            dh.setCode("KITCHEN_LOG_FIRE", KITCHEN.LOG_FIRE);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_WIRE", "false")) != KITCHEN.GET_WIRE) {
            dh.setCode("KITCHEN_GET_WIRE", KITCHEN.GET_WIRE);
        }
        if (Boolean.parseBoolean((String) dh.getCode("KITCHEN_GET_RAG", "false")) != KITCHEN.GET_RAG) {
            dh.setCode("KITCHEN_GET_RAG", KITCHEN.GET_RAG);
        }
    // !!!!!!!!!!!!!!! ATTIC ROOM !!!!!!!!!!!!!!!!!!!!!!!!!!!!
        if (Boolean.parseBoolean((String) dh.getCode("ATTICK_ZOMBIE_DEAD" , "false")) != ATTIC.ZOMBIE_DEAD) {
            dh.setCode("ATTICK_ZOMBIE_DEAD", ATTIC.ZOMBIE_DEAD);
        }
        if (Boolean.parseBoolean((String) dh.getCode("ATTICK_GET_SHOVEL" , "false")) != ATTIC.GET_SHOVEL) {
            dh.setCode("ATTICK_GET_SHOVEL", ATTIC.GET_SHOVEL);
        }
        if (Boolean.parseBoolean((String) dh.getCode("ATTICK_GET_AXE" , "false")) != ATTIC.GET_AXE) {
            dh.setCode("ATTICK_GET_AXE", ATTIC.GET_AXE);
        }
        if (Boolean.parseBoolean((String) dh.getCode("ATTICK_ROOM_LIGHT" , "false")) != ATTIC.ROOM_LIGHT) {
            dh.setCode("ATTICK_ROOM_LIGHT", ATTIC.ROOM_LIGHT);
        }
    }

    public static void updateLevelOpenOnDatabase(DataHelper dh) {
    }

    public static void updateLevelPartOfDatabase(DataHelper dh, int world, int level) {
    }

    private static void saveAllWorldsOpen(DataHelper dh) {
    }

    public static void updateDatabaseFromQuickData(DataHelper dh) {

    }
}
