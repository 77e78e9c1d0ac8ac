/*
 * Queues sound ids in a static list, ignoring duplicates, so play() sounds each queued id once;
 * the list persists until reset().
 */
package com.brivarix.survivor_zombie_outbreak.game.audio;

import java.util.ArrayList;
import java.util.List;

public class ManagerSoundAntirepeat {

	private static List<Integer> soundsList = new ArrayList<Integer>();
	
	public static void addSound(int constSnd){
		boolean isRepeat = false;
		for(int i=0; i<soundsList.size(); i++){
			// The Integer unboxes here, so this compares id values.
			if(soundsList.get(i) == constSnd){
				isRepeat = true;
				break;
			}
		}
		if(!isRepeat) soundsList.add(constSnd);
	}
	
	public static void play(){
		for(int i=0; i<soundsList.size(); i++){
			MainStateAudio.getSoundPacker().play(soundsList.get(i));
		}
	}
	
	public static void reset(){
		soundsList.clear();
	}
}
