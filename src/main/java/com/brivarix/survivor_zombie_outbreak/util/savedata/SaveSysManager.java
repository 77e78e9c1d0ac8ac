/*
 * Static scroll-value updates with empty bodies; updateLevelsListScrollValue always returns false.
 */
package com.brivarix.survivor_zombie_outbreak.util.savedata;

public class SaveSysManager {
    public static boolean updateLevelsListScrollValue(int worldNum, int positionY){return false;}
    public static void updateMenuWorldListScrollValue(int positionY){}
}
