/*
 * Static entry points for level and world progress updates. Every body here is empty, so calls
 * change nothing, and updateWorldOpen always returns true.
 */
package com.brivarix.survivor_zombie_outbreak.util.savedata;

//ЗАПИСЬ КОНКРЕТНЫХ ДАННЫХ ОТДЕЛЬНЫХ УРОВНЕЙ
public class SaveLevelManager {

    //METHODS
    public static void updateLevelStars(int world, int level, int stars){}
    @SuppressWarnings("unused")
    public static void updateLevelTime(int world, int level, int newTime){}
    public static boolean updateWorldOpen(int worldNeedOpenNum){return true;}
    public static void openLockedLevel(int world, int levelOpenNum){}

    @SuppressWarnings("unused")
    private static void updateBestResult(int world, int level, boolean worse){}
}
