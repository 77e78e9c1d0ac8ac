/*
 * Keeps the music flag in MainSaveData.optionVolume and tells an optional listener when a call to
 * setMusic actually changes that flag.
 */
package com.brivarix.survivor_zombie_outbreak.game.settings;

import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

public class MusicSettings {
	
	public interface IMusicListener {
		public void onMusicOn();
		
		public void onMusicOff();
	}
	
	private IMusicListener musicListener;

	private boolean isTurnOnMusic;
	
	private boolean isTurnUsed;
	
	public void setMusic(boolean music) {
		
		boolean oldMusic = MainSaveData.optionVolume;
		
		MainSaveData.optionVolume = music;
		isTurnOnMusic = music;
		
		// The listener fires only on a real change, so setting true twice calls onMusicOn at most
		// once, and a null listener is skipped.
		if (oldMusic != music && musicListener != null) {
			if (music) {
				musicListener.onMusicOn();
				
			} else {
				musicListener.onMusicOff();
			}
		}	
	}
	
	public boolean isMusicOn() {
		return MainSaveData.optionVolume;
	}
	
	
	public void setMusicListener(IMusicListener musicListener) {
		this.musicListener = musicListener;
	}
	
}
