/*
 * Turns a string tag into a newly built game location and defines every tag string it accepts.
 * getLocation compares the tag with the constants in the nested area classes one at a time. It
 * builds the first matching location type and passes it the camera held in ZombieActivity.mCamera.
 * Each tag is an area prefix, an underscore and a spot name, so the same field name, such as ROOM,
 * can appear in several areas without two tags ever being equal. A new location needs both a
 * constant and a branch, because a constant with no branch returns null.
 */
package com.brivarix.survivor_zombie_outbreak.util;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.level.attic.RoomAttic;
import com.brivarix.survivor_zombie_outbreak.game.level.barn.DogBarn;
import com.brivarix.survivor_zombie_outbreak.game.level.barn.HayBarn;
import com.brivarix.survivor_zombie_outbreak.game.level.barn.RoomBarn;
import com.brivarix.survivor_zombie_outbreak.game.level.bathroom.BathBathroom;
import com.brivarix.survivor_zombie_outbreak.game.level.bathroom.BoxBathroom;
import com.brivarix.survivor_zombie_outbreak.game.level.bathroom.MirrorBathroom;
import com.brivarix.survivor_zombie_outbreak.game.level.bathroom.RoomBathroom;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.BoxStairsHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.EnterHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.HallwayHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.MailHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.MatHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.ShrubHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.StairsHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.AtticKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.BedKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.ComputerKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.FlowerKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.PassKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.PencilsKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kidroom.RoomKidroom;
import com.brivarix.survivor_zombie_outbreak.game.level.kitchen.OvenKitchen;
import com.brivarix.survivor_zombie_outbreak.game.level.kitchen.RefrigeratorCloseKitchen;
import com.brivarix.survivor_zombie_outbreak.game.level.kitchen.RefrigeratorOpenKitchen;
import com.brivarix.survivor_zombie_outbreak.game.level.kitchen.RoomKitchen;
import com.brivarix.survivor_zombie_outbreak.game.level.kitchen.SinkKitchen;
import com.brivarix.survivor_zombie_outbreak.game.level.kitchen.StoveKitchen;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.ChessMainroom;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.CupboardMainroom;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.FireplaceMainroom;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.NightstandMainroom;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.PassCupboardMainroom;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.PhoneMainroom;
import com.brivarix.survivor_zombie_outbreak.game.level.mainroom.RoomMainroom;
import com.brivarix.survivor_zombie_outbreak.game.level.outside.BarnOutside;
import com.brivarix.survivor_zombie_outbreak.game.level.outside.GardenOutside;
import com.brivarix.survivor_zombie_outbreak.game.level.outside.GraveCloseOutside;
import com.brivarix.survivor_zombie_outbreak.game.level.outside.GraveOutside;
import com.brivarix.survivor_zombie_outbreak.game.level.outside.RoomOutside;
import com.brivarix.survivor_zombie_outbreak.game.level.outside.TreeOutside;
import com.brivarix.survivor_zombie_outbreak.game.level.secondfloor.ButterflySecondfloor;
import com.brivarix.survivor_zombie_outbreak.game.level.secondfloor.PumpkinCloseSecondfloor;
import com.brivarix.survivor_zombie_outbreak.game.level.secondfloor.PumpkinOpenSecondfloor;
import com.brivarix.survivor_zombie_outbreak.game.level.secondfloor.RoomSecondfloor;
import com.brivarix.survivor_zombie_outbreak.game.level.secondfloor.ZombieSceneSecondfloor;

/**
 * Has only static members and no instance state, so the lookup needs no setup before it is called.
 */
public class LocationHelper {
    /**
     * A null tag throws NullPointerException at the first tag.equals call. A tag that matches no
     * constant returns null, so callers must check the result. Matching is exact and
     * case-sensitive: "kitchen_sink" gives a SinkKitchen, but "Kitchen_Sink" gives null. Each call
     * builds a new instance, so two calls with the same tag return two distinct objects.
     * ZombieActivity.mCamera is read at call time, and whatever it holds then is what the new
     * location receives.
     */
    public static AbstractGameLocation getLocation(String tag) {
        // Stays null unless a branch below assigns it, which is how an unknown tag turns into a
        // null result.
        AbstractGameLocation location = null;
        // Branches run top to bottom and stop at the first match, so the cost grows with a tag's
        // position. For example, "kitchen_sink" matches on the 42nd comparison: after 7 hallway, 7
        // main-room, 5 second-floor, 7 kid-room, 4 bathroom, 6 outside and 3 barn tags, plus the
        // kitchen ROOM and OVEN tags. All 46 tags are distinct, so the order never changes which
        // type is built.
        if (tag.equals(HALLWAY.ENTER))
            location = new EnterHallway(ZombieActivity.mCamera);
        else if (tag.equals(HALLWAY.SHRUB))
            location = new ShrubHallway(ZombieActivity.mCamera);
        else if (tag.equals(HALLWAY.MAIL))
            location = new MailHallway(ZombieActivity.mCamera);
        else if (tag.equals(HALLWAY.HALLWAY))
            location = new HallwayHallway(ZombieActivity.mCamera);
        else if (tag.equals(HALLWAY.MAT))
            location = new MatHallway(ZombieActivity.mCamera);
        else if (tag.equals(HALLWAY.STAIRS))
            location = new StairsHallway(ZombieActivity.mCamera);
        else if (tag.equals(HALLWAY.BOX_STAIRS))
            location = new BoxStairsHallway(ZombieActivity.mCamera);
        else if (tag.equals(MAIN_ROOM.ROOM))
            location = new RoomMainroom(ZombieActivity.mCamera);
        else if (tag.equals(MAIN_ROOM.CHESS))
            location = new ChessMainroom(ZombieActivity.mCamera);
        else if (tag.equals(MAIN_ROOM.PHONE))
            location = new PhoneMainroom(ZombieActivity.mCamera);
        else if (tag.equals(MAIN_ROOM.FIREPLACE))
            location = new FireplaceMainroom(ZombieActivity.mCamera);
        else if (tag.equals(MAIN_ROOM.CUPBOARD))
            location = new CupboardMainroom(ZombieActivity.mCamera);
        else if (tag.equals(MAIN_ROOM.NIGHTSTAND))
            location = new NightstandMainroom(ZombieActivity.mCamera);
        else if (tag.equals(MAIN_ROOM.PASS))
            location = new PassCupboardMainroom(ZombieActivity.mCamera);
        else if (tag.equals(SECOND_FLOOR.ROOM))
            location = new RoomSecondfloor(ZombieActivity.mCamera);
        else if (tag.equals(SECOND_FLOOR.ZOMBIE_SCENE))
            location = new ZombieSceneSecondfloor(ZombieActivity.mCamera);
        else if (tag.equals(SECOND_FLOOR.PUMPKIN_CLOSE))
            location = new PumpkinCloseSecondfloor(ZombieActivity.mCamera);
        else if (tag.equals(SECOND_FLOOR.PUMPKIN_OPEN))
            location = new PumpkinOpenSecondfloor(ZombieActivity.mCamera);
        else if (tag.equals(SECOND_FLOOR.BUTTERFLY))
            location = new ButterflySecondfloor(ZombieActivity.mCamera);
        else if (tag.equals(KIDROOM.ROOM))
            location = new RoomKidroom(ZombieActivity.mCamera);
        else if (tag.equals(KIDROOM.BED))
            location = new BedKidroom(ZombieActivity.mCamera);
        else if (tag.equals(KIDROOM.ATTIC))
            location = new AtticKidroom(ZombieActivity.mCamera);
        else if (tag.equals(KIDROOM.PASS))
            location = new PassKidroom(ZombieActivity.mCamera);
        else if (tag.equals(KIDROOM.COMPUTER))
            location = new ComputerKidroom(ZombieActivity.mCamera);
        else if (tag.equals(KIDROOM.FLOWER))
            location = new FlowerKidroom(ZombieActivity.mCamera);
        else if (tag.equals(KIDROOM.PENCILS))
            location = new PencilsKidroom(ZombieActivity.mCamera);
        else if (tag.equals(BATHROOM.ROOM))
            location = new RoomBathroom(ZombieActivity.mCamera);
        else if (tag.equals(BATHROOM.BOX))
            location = new BoxBathroom(ZombieActivity.mCamera);
        else if (tag.equals(BATHROOM.MIRROR))
            location = new MirrorBathroom(ZombieActivity.mCamera);
        else if (tag.equals(BATHROOM.BATH))
            location = new BathBathroom(ZombieActivity.mCamera);
        else if (tag.equals(OUTSIDE.ROOM))
            location = new RoomOutside(ZombieActivity.mCamera);
        else if (tag.equals(OUTSIDE.TREE))
            location = new TreeOutside(ZombieActivity.mCamera);
        else if (tag.equals(OUTSIDE.GARDEN))
            location = new GardenOutside(ZombieActivity.mCamera);
        else if (tag.equals(OUTSIDE.GRAVE))
            location = new GraveOutside(ZombieActivity.mCamera);
        else if (tag.equals(OUTSIDE.GRAVE_CLOSE))
            location = new GraveCloseOutside(ZombieActivity.mCamera);
        else if (tag.equals(OUTSIDE.BARN))
            location = new BarnOutside(ZombieActivity.mCamera);
        else if (tag.equals(BARN.ROOM))
            location = new RoomBarn(ZombieActivity.mCamera);
        else if (tag.equals(BARN.HAY))
            location = new HayBarn(ZombieActivity.mCamera);
        else if (tag.equals(BARN.DOG))
            location = new DogBarn(ZombieActivity.mCamera);
        else if (tag.equals(KITCHEN.ROOM))
            location = new RoomKitchen(ZombieActivity.mCamera);
        else if (tag.equals(KITCHEN.OVEN))
            location = new OvenKitchen(ZombieActivity.mCamera);
        else if (tag.equals(KITCHEN.SINK))
            location = new SinkKitchen(ZombieActivity.mCamera);
        else if (tag.equals(KITCHEN.STOVE))
            location = new StoveKitchen(ZombieActivity.mCamera);
        else if (tag.equals(KITCHEN.REFRIGERATOR_CLOSE))
            location = new RefrigeratorCloseKitchen(ZombieActivity.mCamera);
        else if (tag.equals(KITCHEN.REFRIGERATOR_OPEN))
            location = new RefrigeratorOpenKitchen(ZombieActivity.mCamera);
        else if (tag.equals(ATTIC.ROOM))
            location = new RoomAttic(ZombieActivity.mCamera);
        // Returns the single object built above, or null when no branch matched.
        return location;
    }

    /**
     * Hallway tags. These are compile-time constants, so Java copies their values into every class
     * that uses them, and changing a value here means recompiling those classes too.
     */
    public static final class HALLWAY {
        public static final String ENTER = "hallway_enter";
        public static final String SHRUB = "hallway_shrub";
        public static final String MAIL = "hallway_mail";
        /**
         * The field has the same name as its class. In getLocation, the first HALLWAY in
         * HALLWAY.HALLWAY resolves to this nested class, because no variable of that name is in
         * scope there.
         */
        public static final String HALLWAY = "hallway_hallway";
        public static final String MAT = "hallway_mat";
        public static final String STAIRS = "hallway_stairs";
        public static final String BOX_STAIRS = "hallway_box_stairs";
    }

    /**
     * Main-room tags. In getLocation, PASS builds a PassCupboardMainroom, not a type named after
     * the pass alone.
     */
    public static final class MAIN_ROOM {
        public static final String ROOM = "mainroom_room";
        public static final String CHESS = "mainroom_chess";
        public static final String PHONE = "mainroom_phone";
        public static final String FIREPLACE = "mainroom_fireplace";
        public static final String CUPBOARD = "mainroom_cupboard";
        public static final String NIGHTSTAND = "mainroom_nightstand";
        public static final String PASS = "mainroom_pass";
    }

    /**
     * Second-floor tags. The spot names drop inner underscores, so ZOMBIE_SCENE is
     * "secondfloor_zombiescene". Because getLocation compares whole strings, a literal written as
     * "secondfloor_zombie_scene" returns null.
     */
    public static final class SECOND_FLOOR {
        public static final String ROOM = "secondfloor_room";
        public static final String ZOMBIE_SCENE = "secondfloor_zombiescene";
        public static final String PUMPKIN_CLOSE = "secondfloor_pumpkinclose";
        public static final String PUMPKIN_OPEN = "secondfloor_pumpkinopen";
        public static final String BUTTERFLY = "secondfloor_butterfly";
    }

    /**
     * Kid-room tags. ATTIC here is "kidroom_attic", which differs from ATTIC.ROOM ("attic_room")
     * because of the area prefix.
     */
    public static final class KIDROOM {
        public static final String ROOM = "kidroom_room";
        public static final String BED = "kidroom_bed";
        public static final String ATTIC = "kidroom_attic";
        /**
         * "kidroom_pass" builds a PassKidroom and is a different tag from MAIN_ROOM.PASS
         * ("mainroom_pass"), which builds a PassCupboardMainroom.
         */
        public static final String PASS = "kidroom_pass";
        public static final String COMPUTER = "kidroom_computer";
        public static final String FLOWER = "kidroom_flower";
        public static final String PENCILS = "kidroom_pencils";
    }

    /**
     * Bathroom tags: four spots, each built as its own location type.
     */
    public static final class BATHROOM {
        public static final String ROOM = "bathroom_room";
        public static final String BOX = "bathroom_box";
        public static final String MIRROR = "bathroom_mirror";
        public static final String BATH = "bathroom_bath";
    }

    /**
     * Outside tags. BARN ("outside_barn") builds a BarnOutside and is a different tag from
     * BARN.ROOM ("barn_room"), which builds a RoomBarn.
     */
    public static final class OUTSIDE {
        public static final String ROOM = "outside_room";
        public static final String TREE = "outside_tree";
        public static final String GARDEN = "outside_garden";
        public static final String GRAVE = "outside_grave";
        public static final String GRAVE_CLOSE = "outside_graveclose";
        public static final String BARN = "outside_barn";
    }

    /**
     * Barn tags, built as RoomBarn, HayBarn and DogBarn in the order listed.
     */
    public static final class BARN {
        public static final String ROOM = "barn_room";
        public static final String HAY = "barn_hay";
        public static final String DOG = "barn_dog";

    }

    /**
     * Kitchen tags. REFRIGERATOR_CLOSE and REFRIGERATOR_OPEN build two different classes,
     * RefrigeratorCloseKitchen and RefrigeratorOpenKitchen, so the closed and open views are
     * separate objects.
     */
    public static final class KITCHEN {
        public static final String ROOM = "kitchen_room";
        public static final String OVEN = "kitchen_oven";
        public static final String SINK = "kitchen_sink";
        public static final String STOVE = "kitchen_stove";
        public static final String REFRIGERATOR_CLOSE = "kitchen_refrigeratorclose";
        public static final String REFRIGERATOR_OPEN = "kitchen_refrigeratoropen";
    }

    /**
     * The attic has a single tag, and getLocation tests it last. A tag that matches nothing
     * therefore goes through all 46 comparisons before null is returned.
     */
    public static final class ATTIC {
        public static final String ROOM = "attic_room";
    }
}
