package com.brivarix.survivor_zombie_outbreak;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivarix.survivor_zombie_outbreak.util.AdHelper;
import com.brivarix.survivor_zombie_outbreak.util.BaseAlgorithm;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.DataHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under the menu and Play: the save keys, the key/value store and the ad switch. */
@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {

    private DataHelper database = new DataHelper(RuntimeEnvironment.getApplication());

    @After
    public void forgetProgress() throws IllegalAccessException {
        setEveryFlag(false);
        MainSaveData.clearToolbar();
        MainSaveData.location = "";
        MainSaveData.optionVolume = MainSaveData.optionFX = MainSaveData.optionShowReset = true;
        AdHelper.getInstance().offAd();
        database.close();
    }

    @Test
    public void everyFlagTheToolbarAndTheLocationComeBackFromTheDatabase() throws IllegalAccessException {
        String[] toolbar = new String[MainSaveData.toolbar.length];
        for (int i = 0; i < toolbar.length; i++)
            toolbar[i] = i % 3 == 0 ? "" : "item_" + i;
        System.arraycopy(toolbar, 0, MainSaveData.toolbar, 0, toolbar.length);
        MainSaveData.location = "attic_room";
        setEveryFlag(true);
        MainSaveData.updateDatabaseFromData(database);
        setEveryFlag(false);
        MainSaveData.clearToolbar();
        MainSaveData.location = "";
        MainSaveData.updateDataFromDatabase(database);
        assertEquals("flags not restored", new ArrayList<String>(), flagsNot(true));
        assertArrayEquals(toolbar, MainSaveData.toolbar);
        assertEquals("attic_room", MainSaveData.location);

        setEveryFlag(false);
        MainSaveData.updateDatabaseFromData(database);
        setEveryFlag(true);
        MainSaveData.updateDataFromDatabase(database);
        assertEquals("flags not cleared", new ArrayList<String>(), flagsNot(false));
    }

    @Test
    public void settingsComeBackAndDefaultToOn() {
        MainSaveData.optionVolume = MainSaveData.optionFX = MainSaveData.optionShowReset = false;
        MainSaveData.updateSettingsFromDatabase(database);
        assertTrue(MainSaveData.optionVolume && MainSaveData.optionFX && MainSaveData.optionShowReset);
        MainSaveData.optionVolume = MainSaveData.optionFX = MainSaveData.optionShowReset = false;
        MainSaveData.updateDatabaseFromSettings(database);
        MainSaveData.optionVolume = MainSaveData.optionFX = MainSaveData.optionShowReset = true;
        MainSaveData.updateSettingsFromDatabase(database);
        assertFalse(MainSaveData.optionVolume || MainSaveData.optionFX || MainSaveData.optionShowReset);
    }

    @Test
    public void storeReturnsDefaultsReplacesValuesAndIsWipedByDelete() {
        assertEquals("hallway_enter", database.getCode("LOCATION", "hallway_enter"));
        assertNull(database.getCode("LOCATION", null));
        database.setCode("LOCATION", "hallway_mail");
        database.setCode("LOCATION", "kitchen_room");
        database.setCode("OPTION_VOLUME", false);
        assertEquals("kitchen_room", database.getCode("LOCATION", null));
        assertEquals("false", database.getCode("OPTION_VOLUME", "true"));
        database.deleteDatabase();
        database = new DataHelper(RuntimeEnvironment.getApplication());
        assertNull(database.getCode("LOCATION", null));
        assertNull(database.getCode("OPTION_VOLUME", null));
    }

    @Test
    public void adBannerIsToldOnlyWhenItsVisibilityChanges() {
        Ads ads = new Ads();
        ZombieAdsActivity.mainActivity = ads;
        AdHelper helper = AdHelper.getInstance();
        helper.offAd();
        helper.hideAd();
        ads.shown = ads.hidden = 0;
        helper.showAd();
        assertEquals(0, ads.shown);
        helper.setLocation("hallway_enter");
        helper.onAd();
        helper.update();
        assertEquals(1, ads.shown);
        helper.hideAd();
        helper.offAd();
        helper.hideAd();
        assertEquals(1, ads.hidden);
        helper.onAd();
        assertEquals(1, ads.shown);
        helper.showAd();
        assertEquals(2, ads.shown);
        assertEquals(1, ads.hidden);
    }

    @Test
    public void lineBreakGivesAWordAsLongAsTheLimitALineOfItsOwn() {
        assertEquals(Arrays.asList("ab", "cdefg", "hij"), BaseAlgorithm.sortStringLineBreak("ab cdefg hij", 5));
    }

    private static void setEveryFlag(boolean value) throws IllegalAccessException {
        for (Field flag : flags())
            flag.setBoolean(null, value);
    }

    private static List<String> flagsNot(boolean value) throws IllegalAccessException {
        List<String> wrong = new ArrayList<>();
        for (Field flag : flags())
            if (flag.getBoolean(null) != value)
                wrong.add(flag.getDeclaringClass().getSimpleName() + "." + flag.getName());
        return wrong;
    }

    private static List<Field> flags() {
        List<Field> flags = new ArrayList<>();
        for (Class<?> area : StateLocationHelper.class.getDeclaredClasses())
            for (Field flag : area.getDeclaredFields())
                if (flag.getType() == boolean.class && Modifier.isStatic(flag.getModifiers()))
                    flags.add(flag);
        return flags;
    }

    private static class Ads extends ZombieAdsActivity {
        int shown, hidden;

        @Override public void showBlockAds() { shown++; }
        @Override public void hideBlockAds() { hidden++; }
        @Override public EngineOptions onCreateEngineOptions() { return null; }
        @Override public void onCreateResources() { }
        @Override public Scene onCreateScene() { return null; }
    }
}
