/*
 * Defines the string type of each collectable item and a factory that builds an Item holding that
 * type and two image paths. The combination rules compare items by these strings, and getItem
 * turns a type back into a new object on each call. Each known type maps to files under things/80
 * and things/256 named after the constant.
 */
package com.brivarix.survivor_zombie_outbreak.util;

public class ItemHelper {
	
	/**
	 * Each constant's value is the type string stored in Item.type, and getItem matches incoming
	 * strings against these with equals, so callers must use the exact lowercase values.
	 */
	public static final String KEYS = "keys";
	public static final String MAIL = "mail";
	public static final String KEY = "key";
	public static final String WIRE = "wire";
	public static final String MAGNET = "magnet";
	public static final String MAGNET_WIRE = "magnet_wire";
	public static final String SAW = "saw";
	public static final String KEY_2 = "key_2";
	public static final String CROWBAR = "crowbar";
	public static final String CHESS_FIGURE = "chess_figure";
	public static final String SCREWDRIVER = "screwdriver";
	public static final String BULLET = "bullet";
	public static final String PLIERS = "pliers";
	public static final String SHOTGUN_LOADED = "shotgun_loaded";
	public static final String SHOTGUN_NOT_LOADED = "shotgun_not_loaded";
	/**
	 * The stored type is "hummer" while the image files are named hammer.png, so lookups must use
	 * this constant's value and not the file name.
	 */
	public static final String HAMMER = "hummer";
	public static final String KEY_3 = "key_3";
	public static final String REVOLVER_NOT_LOADED = "revolver_not_loaded";
	public static final String REVOLVER_LOADED = "revolver_loaded";
	public static final String BUTTERFLY_RIGHT = "butterfly_right";
	public static final String BUTTERFLY_LEFT = "butterfly_left";
	public static final String HOOK = "hook";
	public static final String KEY_4 = "key_4";
	public static final String FLOWER = "flower";
	public static final String PENCILS = "pencils";
	public static final String LADDER = "ladder";
	public static final String KEY_5 = "key_5";
	public static final String M9 = "m9";
	public static final String JAR = "jar";
	/**
	 * Item fields are final, so a jar cannot change state in place: JAR and JAR_FULL are separate
	 * types.
	 */
	public static final String JAR_FULL = "jar_full";
	public static final String SHOVEL = "shovel";
	public static final String BRANCH = "branch";
	public static final String SHOTGUN_SHELL = "shotgun_shell";
	/**
	 * The rag and branch rule in ItemConnectionHelper yields TORCH, not TORCH_FIRE.
	 */
	public static final String TORCH_FIRE = "torch_fire";
	public static final String TORCH = "torch";
	public static final String LOG = "log";
	public static final String RAG = "rag";
	public static final String NUMBER = "number";
	public static final String MATCHES = "matches";
	public static final String AXE = "axe";
	

	/**
	 * An immutable value that pairs a type with two asset paths; it has no equals override, so two
	 * Items of the same type are distinct objects and are compared by type.
	 */
	public static class Item {
		public final String type;
		/**
		 * The path of the image in the things/80 folder, while path256 points to the things/256
		 * copy of the same picture.
		 */
		public final String path80;
		public final String path256;
		
		/**
		 * Stores the arguments as given, with no null or path checks.
		 */
		public Item( String type, String path80, String path256 ) {
			this.type = type;
			this.path80 = path80;
			this.path256 = path256;
		}
	}
	
	/**
	 * Builds a new Item on every call by walking an equals chain over the constants, so the cost
	 * grows with an item's position in the chain. A null argument throws NullPointerException at
	 * the first equals.
	 */
	public static Item getItem(String item) {
		if (item.equals( KEY )) {
			return new Item(KEY, "things/80/key.png", "things/256/key.png");
		} else if (item.equals( KEYS )) {
			return new Item(KEYS, "things/80/keys.png", "things/256/keys.png");
		} else if (item.equals( MAIL )) {
			return new Item(MAIL, "things/80/mail.png", "things/256/mail.png");
		} else if (item.equals( WIRE )) {
			return new Item(WIRE, "things/80/wire.png", "things/256/wire.png");
		} else if (item.equals( MAGNET )) {
			return new Item(MAGNET, "things/80/magnet.png", "things/256/magnet.png");
		} else if (item.equals( MAGNET_WIRE )) {
			return new Item(MAGNET_WIRE, "things/80/magnet_wire.png", "things/256/magnet_wire.png");
		} else if (item.equals( SAW )) {
			return new Item(SAW, "things/80/saw.png", "things/256/saw.png");
		} else if (item.equals( KEY_2 )) {
			return new Item(KEY_2, "things/80/key_2.png", "things/256/key_2.png");
		} else if (item.equals( CROWBAR )) {
			return new Item(CROWBAR, "things/80/crowbar.png", "things/256/crowbar.png");
		} else if (item.equals( CHESS_FIGURE )) {
			return new Item(CHESS_FIGURE, "things/80/chess_figure.png", "things/256/chess_figure.png");
		} else if (item.equals( SCREWDRIVER )) {
			return new Item(SCREWDRIVER, "things/80/screwdriver.png", "things/256/screwdriver.png");
		} else if (item.equals( BULLET )) {
			return new Item(BULLET, "things/80/bullet.png", "things/256/bullet.png");
		} else if (item.equals( PLIERS )) {
			return new Item(PLIERS, "things/80/pliers.png", "things/256/pliers.png");
		} else if (item.equals( SHOTGUN_LOADED )) {
			return new Item(SHOTGUN_LOADED, "things/80/shotgun_loaded.png", "things/256/shotgun_loaded.png");
		} else if (item.equals( SHOTGUN_NOT_LOADED )) {
			return new Item(SHOTGUN_NOT_LOADED, "things/80/shotgun_not_loaded.png", "things/256/shotgun_not_loaded.png");
		} else if (item.equals( HAMMER )) {
			return new Item(HAMMER, "things/80/hammer.png", "things/256/hammer.png");
		} else if (item.equals( KEY_3 )) {
			return new Item(KEY_3, "things/80/key_3.png", "things/256/key_3.png");
		} else if (item.equals( REVOLVER_NOT_LOADED )) {
			return new Item(REVOLVER_NOT_LOADED, "things/80/revolver_not_loaded.png", "things/256/revolver_not_loaded.png");
		} else if (item.equals( REVOLVER_LOADED )) {
			return new Item(REVOLVER_LOADED, "things/80/revolver_loaded.png", "things/256/revolver_loaded.png");
		} else if (item.equals( BUTTERFLY_RIGHT )) {
			return new Item(BUTTERFLY_RIGHT, "things/80/butterfly_right.png", "things/256/butterfly_right.png");
		} else if (item.equals( BUTTERFLY_LEFT )) {
			return new Item(BUTTERFLY_LEFT, "things/80/butterfly_left.png", "things/256/butterfly_left.png");
		} else if (item.equals( HOOK )) {
			return new Item(HOOK, "things/80/hook.png", "things/256/hook.png");
		} else if (item.equals( KEY_4 )) {
			return new Item(KEY_4, "things/80/key_4.png", "things/256/key_4.png");
		} else if (item.equals( FLOWER )) {
			return new Item(FLOWER, "things/80/flower.png", "things/256/flower.png");
		} else if (item.equals( PENCILS )) {
			return new Item(PENCILS, "things/80/pencils.png", "things/256/pencils.png");
		} else if (item.equals( LADDER )) {
			return new Item(LADDER, "things/80/ladder.png", "things/256/ladder.png");
		} else if (item.equals( KEY_5 )) {
			return new Item(KEY_5, "things/80/key_5.png", "things/256/key_5.png");
		} else if (item.equals( M9 )) {
			return new Item(M9, "things/80/m9.png", "things/256/m9.png");
		} else if (item.equals( JAR )) {
			return new Item(JAR, "things/80/jar.png", "things/256/jar.png");
		} else if (item.equals( JAR_FULL )) {
			return new Item(JAR_FULL, "things/80/jar_full.png", "things/256/jar_full.png");
		} else if (item.equals( SHOVEL )) {
			return new Item(SHOVEL, "things/80/shovel.png", "things/256/shovel.png");
		} else if (item.equals( BRANCH )) {
			return new Item(BRANCH, "things/80/branch.png", "things/256/branch.png");
		} else if (item.equals( SHOTGUN_SHELL )) {
			return new Item(SHOTGUN_SHELL, "things/80/shotgun_shell.png", "things/256/shotgun_shell.png");
		} else if (item.equals( TORCH_FIRE )) {
			return new Item(TORCH_FIRE, "things/80/torch_fire.png", "things/256/torch_fire.png");
		} else if (item.equals( TORCH )) {
			return new Item(TORCH, "things/80/torch.png", "things/256/torch.png");
		} else if (item.equals( LOG )) {
			return new Item(LOG, "things/80/log.png", "things/256/log.png");
		} else if (item.equals( RAG )) {
			return new Item(RAG, "things/80/rag.png", "things/256/rag.png");
		} else if (item.equals( NUMBER )) {
			return new Item(NUMBER, "things/80/number.png", "things/256/number.png");
		} else if (item.equals( MATCHES )) {
			return new Item(MATCHES, "things/80/matches.png", "things/256/matches.png");
		} else if (item.equals(AXE)) {
			return new Item(AXE, "things/80/axe.png", "things/256/axe.png");
		} else {
			// Any string outside the constants, including one in a different case, ends here;
			// callers get null and must check it before reading fields.
			return null;
		}
		
	}

}
