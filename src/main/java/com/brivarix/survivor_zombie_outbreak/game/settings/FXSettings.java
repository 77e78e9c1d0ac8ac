/*
 * Keeps the sound-effects flag in MainSaveData.optionFX, plus a remembered value so that a
 * temporary switch-off can later be undone.
 */
package com.brivarix.survivor_zombie_outbreak.game.settings;

import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

public class FXSettings {

	private boolean isTurnOnFX;
	
	private boolean isTurnUsed;
	
	public void turnOnFX() {
		if (isTurnUsed)
			setFX(isTurnOnFX);
		isTurnUsed = true;
	}

	public void turnOffFX() {
		isTurnUsed = true;
		// This keeps the remembered value after the save flag is forced off, so the next turnOnFX
		// writes it back.
		boolean previousFX = isTurnOnFX;
		setFX(false);
		isTurnOnFX = previousFX;
	}	
	
	public void setFX(boolean fx) {
		MainSaveData.optionFX = fx;
		isTurnOnFX = fx;
		
	}
	
	public boolean isFXOn() {
		return MainSaveData.optionFX;
	}
	
	
	
}
