/*
 * Holds fixed integer indexes for the menu images, numbered 0 to 25 in alphabetical order of their
 * names, so there are 26 ids in all. A class that implements this interface can use the ids
 * without qualification.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

public interface TexturePackerMenu {
    
    public static final int BACKGROUND_ID		        = 0;
    public static final int BANNER_ID				    = 1;
    public static final int CANCEL_TILED_ID 	        = 2;
    public static final int CLOSE_BOX_ID    	        = 3;
    public static final int EXIT_TILED_ID		        = 4;
    public static final int FACEBOOK_TILED_ID	        = 5;
    /**
     * The four help parts take consecutive ids 6 to 9, so part n is HELP_PART_1_ID + n - 1; for
     * example, part 3 is 6 + 2 = 8.
     */
    public static final int HELP_PART_1_ID		        = 6;
    public static final int HELP_PART_2_ID		        = 7;
    public static final int HELP_PART_3_ID		        = 8;
    public static final int HELP_PART_4_ID		        = 9;
    public static final int HELP_TILED_ID		        = 10;
    public static final int LOGO_GOLD_ID		        = 11;
    public static final int LOGO_WHITE_ID		        = 12;
    public static final int MORE_TILED_ID		        = 13;
    public static final int NO_TILED_ID			        = 14;
    public static final int PLAY_TILED_ID		        = 15;
    public static final int RATE_TILED_ID		        = 16;
    public static final int RATE_WINDOW_ID		        = 17;
    public static final int RESET_TILED_ID		        = 18;
    public static final int RESET_WINDOW_ID		        = 19;
    public static final int SETTINGS_BACKGROUND_ID	    = 20;
    public static final int SETTINGS_BUTTON_ID	        = 21;
    public static final int SETTINGS_GEAR_ID	        = 22;
    public static final int VOLUME_TILED_ID		        = 23;
    public static final int YES_TILED_ID		        = 24;
    /**
     * ZOMBIE_ID is the highest id; a new constant placed in alphabetical order would shift every
     * id after it.
     */
    public static final int ZOMBIE_ID                   = 25;
}
