/*
 * Holds one MusicSettings and one FXSettings, created with this object, and its getters always
 * return those same instances.
 */
package com.brivarix.survivor_zombie_outbreak.game.settings;

public class MainGameSettings {

	private MusicSettings musicSettings = new MusicSettings();
	
	private FXSettings fxSettings = new FXSettings();
	
	public MusicSettings getMusicSettings() {
		return musicSettings;
	}
	
	public FXSettings getFXSettings() {
		return fxSettings;
	}
	
}
