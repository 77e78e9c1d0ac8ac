/*
 * Callbacks for a two-state switch being turned on and turned off.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button;

public interface IButtonDoubleSwitchListener {

	public void onButtonOn();
	public void onButtonOff();
	
}
