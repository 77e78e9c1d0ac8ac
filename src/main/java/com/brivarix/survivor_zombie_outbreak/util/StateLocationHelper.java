/*
 * Holds the game's progress flags as public static booleans, with one nested class per area, using
 * the same area names LocationHelper uses for its tags. Every flag starts false and none is final,
 * so any code can set or clear it. Because the fields are static, their values last as long as the
 * loaded class, not as long as any single location object. Nothing here saves, loads or resets
 * them.
 */
package com.brivarix.survivor_zombie_outbreak.util;

/**
 * The nested classes share simple names with LocationHelper's, such as HALLWAY and KITCHEN. Code
 * that uses both must qualify one set: StateLocationHelper.KITCHEN.REFRIGERATOR_OPEN is a boolean,
 * while LocationHelper.KITCHEN.REFRIGERATOR_OPEN is a tag string.
 */
public class StateLocationHelper {
    public static final class HALLWAY {
        /**
         * These are plain fields with no volatile or locking. A write made on one thread is only
         * guaranteed to be seen on another through some other happens-before link.
         */
        public static boolean GET_SHRUB_KEYS = false;
        public static boolean OPEN_MAILBOX = false;
        public static boolean GET_MAIL = false;
        public static boolean OPEN_DOOR_NEAR_MAILBOX = false;
        public static boolean OPEN_DOOR_HALLWAY = false;
        public static boolean MAT_DELAYED = false;
        public static boolean STAIRS_DESTROY = false;
        public static boolean GET_SAW = false;
        public static boolean GET_MAT_KEY = false;
    }

    public static final class MAIN_ROOM {
        public static boolean OPEN_CUPBOARD = false;
        public static boolean OPEN_DOOR = false;
        public static boolean OPEN_CHESS = false;
        public static boolean GET_SCREWDRIVER = false;
        public static boolean GET_BULLET = false;
        public static boolean GET_PLIERS = false;
        public static boolean GET_SHOTGUN = false;
        public static boolean GET_CROWBAR = false;
        public static boolean GET_KEY = false;
        public static boolean SET_LOG = false;
        public static boolean SET_FIRE = false;
        public static boolean SET_EXTINGUISH = false;
    }

    public static final class SECOND_FLOOR {
        /**
         * ZOMBIE_DEAD also exists in BATHROOM and ATTIC, and each is its own field. Setting
         * SECOND_FLOOR.ZOMBIE_DEAD leaves the other two unchanged.
         */
        public static boolean ZOMBIE_DEAD = false;
        public static boolean GET_KEY_3 = false;
        public static boolean GET_NUMBER = false;
        public static boolean GET_REVOLVER = false;
        public static boolean GET_HOOK = false;
        public static boolean PUMPKIN_DOOR_OPEN = false;
        public static boolean PUMPKIN_CLEAR = false;
        public static boolean BUTTERFLY_CLEAR = false;
        public static boolean BUTTERFLY_LEFT_INPUT = false;
        public static boolean BUTTERFLY_RIGHT_INPUT = false;
        public static boolean ROOM_DOOR_OPEN = false;
    }

    public static final class KIDROOM {
        public static boolean PENCILS_CODE = false;
        public static boolean FLOWER_INPUT = false;
        public static boolean GET_MAGNET = false;
        public static boolean GET_KEY_4 = false;
        public static boolean GET_BUTTERFLY_RIGHT = false;
        public static boolean COMPUTER_PASS_INPUT = false;
        public static boolean ATTIC_OPEN = false;
        /**
         * This is a separate field from OUTSIDE.INPUT_LADDER, and setting one does not change the
         * other.
         */
        public static boolean INPUT_LADDER = false;

    }

    public static final class BATHROOM {
        public static boolean ZOMBIE_DEAD = false;
        public static boolean BOX_OPEN = false;
        public static boolean GET_GUNS = false;
        public static boolean MIRROR_BROKEN = false;
        public static boolean GET_BUTTERFLY = false;
        public static boolean BATH_CLEAR = false;
        public static boolean GET_KEY_5 = false;
    }

    public static final class OUTSIDE {
        /**
         * Four numbered flags track each outside zombie on its own, so any subset of them can be
         * true at once.
         */
        public static boolean ZOMBIE_1_DEAD = false;
        public static boolean ZOMBIE_2_DEAD = false;
        public static boolean ZOMBIE_3_DEAD = false;
        public static boolean ZOMBIE_4_DEAD = false;
        public static boolean INPUT_LADDER = false;
        public static boolean GET_PENCILS = false;
        public static boolean DELETE_BRANCH = false;
        public static boolean GET_JAR = false;
        public static boolean GET_FLOWER = false;
        public static boolean FLOWERS_PLANTED = false;
        public static boolean GRAVE_BUG = false;
        public static boolean BARN_OPEN = false;
    }

    public static final class BARN {
        public static boolean DOG_DEAD = false;
        public static boolean GET_LADDER = false;
        public static boolean GET_SHOTGUN_SHELL = false;
        public static boolean GET_LOG = false;
        public static boolean GET_MATCHES = false;
    }

    public static final class KITCHEN {
        public static boolean REFRIGERATOR_OPEN = false;
        public static boolean REFRIGERATOR_DESTR = false;
        public static boolean GET_HAMMER = false;
        public static boolean GET_CHESS_FIGURE = false;
        public static boolean INPUT_JAR = false;
        public static boolean GET_JAR_FULL = false;
        /**
         * JAR_FULL and GET_JAR_FULL are two independent flags, and nothing here keeps them
         * consistent with each other.
         */
        public static boolean JAR_FULL = false;
        public static boolean OVEN_OPEN = false;
        public static boolean INPUT_LOG = false;
        public static boolean LOG_FIRE = false;
        public static boolean GET_WIRE = false;
        public static boolean GET_RAG = false;

    }

    /**
     * The attic flags, like all the others, have no setter or reset method, so code changes them
     * by assigning the field directly.
     */
    public static final class ATTIC {
        public static boolean ZOMBIE_DEAD = false;
        public static boolean ROOM_LIGHT = false;
        public static boolean GET_SHOVEL = false;
        public static boolean GET_AXE = false;
    }
}
