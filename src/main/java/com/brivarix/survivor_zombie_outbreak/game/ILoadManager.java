/*
 * Contract for objects that acquire their resources in load() and release them in unload().
 */
package com.brivarix.survivor_zombie_outbreak.game;

public interface ILoadManager {

	public void load();
	public void unload();
}
