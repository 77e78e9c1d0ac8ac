/*
 * Holds fixed integer indexes for the HUD images, numbered 0 to 10 in alphabetical order of their
 * names.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.texture;

public interface TexturePackerHUD {
    
    /**
     * Interface fields are implicitly public static final, so the modifiers here change nothing.
     */
    public static final int BACK_TILED_ID		    = 0;
    public static final int HAND_SLOT_ID		    = 1;
    public static final int LEFT_TILED_ID		    = 2;
    public static final int LIVES_ELEMENT_ID		= 3;
    public static final int LIVES_PANEL_ID		    = 4;
    public static final int PANEL_ID                = 5;
    public static final int PAUSE_WINDOW_ID		    = 6;
    public static final int RIGHT_TILED_ID		    = 7;
    public static final int SAVE_TILED_ID		    = 8;
    public static final int SETTINGS_TILED_ID	    = 9;
    public static final int TOOLBAR_ID              = 10;
}
