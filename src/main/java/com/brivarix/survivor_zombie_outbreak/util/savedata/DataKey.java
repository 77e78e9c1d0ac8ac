/*
 * String keys grouped under location-named prefixes, a few option keys, and one int constant.
 * Every String value spells out its own constant name except TOOLBAR_ITEM, which adds a trailing
 * underscore. Since field names in a class are unique, no two keys here are equal. All fields are
 * compile-time constants, so Java copies their values into each class that reads them. A changed
 * value only reaches such a class after that class is recompiled.
 */
package com.brivarix.survivor_zombie_outbreak.util.savedata;

//ОПРЕДЕЛЕНИЕ КОНСТАНТ
public final class DataKey {

    /**
     * The only int constant here; every other field is a String.
     */
    public static final  int NULL = 0;

    /**
     * The one key whose value is not its own name: it ends in an extra underscore. No other key
     * begins with this text, so a string formed by appending to it cannot equal any other key in
     * this class.
     */
    public static final  String TOOLBAR_ITEM = "TOOLBAR_ITEM_";
    public static final  String LOCATION = "LOCATION";

    //MAIN ROOM
    public static final String MAIN_ROOM_OPEN_DOOR = "MAIN_ROOM_OPEN_DOOR";
    /**
     * Room keys carry their section name as a prefix. Keys from different rooms therefore stay
     * distinct even where the action part, such as GET_KEY or ZOMBIE_DEAD, repeats.
     */
    public static final String MAIN_ROOM_OPEN_CHESS = "MAIN_ROOM_OPEN_CHESS";
    public static final String MAIN_ROOM_GET_SHOTGUN = "MAIN_ROOM_GET_SHOTGUN";
    public static final String MAIN_ROOM_GET_BULLET = "MAIN_ROOM_GET_BULLET";
    public static final String MAIN_ROOM_OPEN_CUPBOARD = "MAIN_ROOM_OPEN_CUPBOARD";
    public static final String MAIN_ROOM_GET_PLIERS = "MAIN_ROOM_GET_PLIERS";
    public static final String MAIN_ROOM_GET_CROWBAR = "MAIN_ROOM_GET_CROWBAR";
    /**
     * Unnumbered, while KIDROOM_GET_KEY_4, SECOND_FLOOR_GET_KEY_3 and BATHROOM_GET_KEY_5 carry
     * numbers. Each is its own fixed constant, not a prefix plus an index.
     */
    public static final String MAIN_ROOM_GET_KEY = "MAIN_ROOM_GET_KEY";
    public static final String MAIN_ROOM_SET_FIRE = "MAIN_ROOM_SET_FIRE";
    public static final String MAIN_ROOM_SET_EXTINGUISH = "MAIN_ROOM_SET_EXTINGUISH";
    public static final String MAIN_ROOM_SET_LOG = "MAIN_ROOM_SET_LOG";
    public static final String MAIN_ROOM_GET_SCREWDRIVER = "MAIN_ROOM_GET_SCREWDRIVER";

    //KITCHEN
    public static final String KITCHEN_JAR_FULL = "KITCHEN_JAR_FULL";
    /**
     * Distinct from KITCHEN_JAR_FULL just above even though the words overlap; the two values must
     * stay different for the keys to stay apart.
     */
    public static final String KITCHEN_GET_JAR_FULL = "KITCHEN_GET_JAR_FULL";
    public static final String KITCHEN_GET_HAMMER = "KITCHEN_GET_HAMMER";
    public static final String KITCHEN_GET_RAG = "KITCHEN_GET_RAG";
    public static final String KITCHEN_GET_CHESS_FIGURE = "KITCHEN_GET_CHESS_FIGURE";
    public static final String KITCHEN_GET_WIRE = "KITCHEN_GET_WIRE";
    public static final String KITCHEN_LOG_FIRE = "KITCHEN_LOG_FIRE";
    public static final String KITCHEN_REFRIGERATOR_OPEN = "KITCHEN_REFRIGERATOR_OPEN";
    public static final String KITCHEN_REFRIGERATOR_DESTR = "KITCHEN_REFRIGERATOR_DESTR";
    public static final String KITCHEN_OVEN_OPEN = "KITCHEN_OVEN_OPEN";
    public static final String KITCHEN_INPUT_JAR = "KITCHEN_INPUT_JAR";
    public static final String KITCHEN_INPUT_LOG = "KITCHEN_INPUT_LOG";

    //OUTSIDE
    public static final String OUTSIDE_ZOMBIE_1_DEAD = "OUTSIDE_ZOMBIE_1_DEAD";
    /**
     * Zombies one to four each get a fixed constant rather than a prefix plus an index like
     * TOOLBAR_ITEM, so a fifth zombie would need a new field.
     */
    public static final String OUTSIDE_ZOMBIE_2_DEAD = "OUTSIDE_ZOMBIE_2_DEAD";
    public static final String OUTSIDE_ZOMBIE_3_DEAD = "OUTSIDE_ZOMBIE_3_DEAD";
    public static final String OUTSIDE_ZOMBIE_4_DEAD = "OUTSIDE_ZOMBIE_4_DEAD";
    public static final String OUTSIDE_DELETE_BRANCH = "OUTSIDE_DELETE_BRANCH";
    public static final String OUTSIDE_INPUT_LADDER = "OUTSIDE_INPUT_LADDER";
    public static final String OUTSIDE_GET_FLOWER = "OUTSIDE_GET_FLOWER";
    public static final String OUTSIDE_BARN_OPEN = "OUTSIDE_BARN_OPEN";
    public static final String OUTSIDE_FLOWERS_PLANTED = "OUTSIDE_FLOWERS_PLANTED";
    public static final String OUTSIDE_GET_PENCILS = "OUTSIDE_GET_PENCILS";
    public static final String OUTSIDE_GET_JAR = "OUTSIDE_GET_JAR";
    public static final String OUTSIDE_GRAVE_BUG = "OUTSIDE_GRAVE_BUG";

    //BARN
    public static final String BARN_GET_MATCHES = "BARN_GET_MATCHES";
    public static final String BARN_GET_SHOTGUN_SHELL = "BARN_GET_SHOTGUN_SHELL";
    public static final String BARN_GET_LOG = "BARN_GET_LOG";
    public static final String BARN_DOG_DEAD = "BARN_DOG_DEAD";
    /**
     * Separate from OUTSIDE_INPUT_LADDER and KIDROOM_INPUT_LADDER; nothing in this class links the
     * three ladder keys.
     */
    public static final String BARN_GET_LADDER = "BARN_GET_LADDER";

    //HALLWAY
    public static final String HALLWAY_OPEN_DOOR_NEAR_MAILBOX = "HALLWAY_OPEN_DOOR_NEAR_MAILBOX";
    public static final String HALLWAY_OPEN_MAILBOX = "HALLWAY_OPEN_MAILBOX";
    public static final String HALLWAY_GET_MAIL = "HALLWAY_GET_MAIL";
    public static final String HALLWAY_GET_SAW = "HALLWAY_GET_SAW";
    public static final String HALLWAY_OPEN_DOOR_HALLWAY = "HALLWAY_OPEN_DOOR_HALLWAY";
    public static final String HALLWAY_STAIRS_DESTROY = "HALLWAY_STAIRS_DESTROY";
    public static final String HALLWAY_GET_MAT_KEY = "HALLWAY_GET_MAT_KEY";
    public static final String HALLWAY_MAT_DELAYED = "HALLWAY_MAT_DELAYED";
    public static final String HALLWAY_GET_SHRUB_KEYS = "HALLWAY_GET_SHRUB_KEYS";

    //KID ROOM
    public static final String KIDROOM_FLOWER_INPUT = "KIDROOM_FLOWER_INPUT";
    /**
     * This section's prefix is written KIDROOM as one word, and each value repeats that exact
     * spelling.
     */
    public static final String KIDROOM_GET_MAGNET = "KIDROOM_GET_MAGNET";
    public static final String KIDROOM_ATTICK_OPEN = "KIDROOM_ATTICK_OPEN";
    public static final String KIDROOM_COMPUTER_PASS_INPUT = "KIDROOM_COMPUTER_PASS_INPUT";
    public static final String KIDROOM_GET_BUTTERFLY_LEFT = "KIDROOM_GET_BUTTERFLY_LEFT";
    public static final String KIDROOM_PENCILS_CODE = "KIDROOM_PENCILS_CODE";
    public static final String KIDROOM_INPUT_LADDER = "KIDROOM_INPUT_LADDER";
    public static final String KIDROOM_GET_KEY_4 = "KIDROOM_GET_KEY_4";

    //SECOND FLOOR
    public static final String SECOND_FLOOR_ZOMBIE_DEAD = "SECOND_FLOOR_ZOMBIE_DEAD";
    public static final String SECOND_FLOOR_GET_REVOLVER = "SECOND_FLOOR_GET_REVOLVER";
    public static final String SECOND_FLOOR_BUTTERFLY_RIGHT_INPUT = "SECOND_FLOOR_BUTTERFLY_RIGHT_INPUT";
    public static final String SECOND_FLOOR_BUTTERFLY_CLEAR = "SECOND_FLOOR_BUTTERFLY_CLEAR";
    public static final String SECOND_FLOOR_ROOM_DOOR_OPEN = "SECOND_FLOOR_ROOM_DOOR_OPEN";
    public static final String SECOND_FLOOR_GET_NUMBER = "SECOND_FLOOR_GET_NUMBER";
    /**
     * Paired with SECOND_FLOOR_BUTTERFLY_RIGHT_INPUT above. KIDROOM_GET_BUTTERFLY_LEFT and
     * BATHROOM_GET_BUTTERFLY are further separate keys, not aliases of these.
     */
    public static final String SECOND_FLOOR_BUTTERFLY_LEFT_INPUT = "SECOND_FLOOR_BUTTERFLY_LEFT_INPUT";
    public static final String SECOND_FLOOR_PUMPKIN_DOOR_OPEN = "SECOND_FLOOR_PUMPKIN_DOOR_OPEN";
    public static final String SECOND_FLOOR_PUMPKIN_CLEAR = "SECOND_FLOOR_PUMPKIN_CLEAR";
    public static final String SECOND_FLOOR_GET_HOOK = "SECOND_FLOOR_GET_HOOK";
    public static final String SECOND_FLOOR_GET_KEY_3 = "SECOND_FLOOR_GET_KEY_3";

    //ATTICK
    public static final String ATTICK_ZOMBIE_DEAD = "ATTICK_ZOMBIE_DEAD";
    /**
     * Spelled ATTICK here, matching KIDROOM_ATTICK_OPEN, so searches for either spelling must use
     * this one.
     */
    public static final String ATTICK_GET_AXE = "ATTICK_GET_AXE";
    public static final String ATTICK_GET_SHOVEL = "ATTICK_GET_SHOVEL";
    public static final String ATTICK_ROOM_LIGHT = "ATTICK_ROOM_LIGHT";

    //BATHROOM
    public static final String BATHROOM_ZOMBIE_DEAD = "BATHROOM_ZOMBIE_DEAD";
    public static final String BATHROOM_BOX_OPEN = "BATHROOM_BOX_OPEN";
    public static final String BATHROOM_BATH_CLEAR = "BATHROOM_BATH_CLEAR";
    public static final String BATHROOM_MIRROR_BROKEN = "BATHROOM_MIRROR_BROKEN";
    public static final String BATHROOM_GET_BUTTERFLY = "BATHROOM_GET_BUTTERFLY";
    public static final String BATHROOM_GET_KEY_5 = "BATHROOM_GET_KEY_5";
    public static final String BATHROOM_GET_GUNS = "BATHROOM_GET_GUNS";


    //OPTIONS
    public static final String OPTION_FX = "OPTION_FX";
    /**
     * Option keys keep the same rule as room keys, value equal to name, but use the OPTION_
     * prefix, which no room key shares.
     */
    public static final String OPTION_VOLUME = "OPTION_VOLUME";
    public static final String OPTION_SHOW_RESET = "OPTION_SHOW_RESET";
}
