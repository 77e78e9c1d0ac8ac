/*
 * Entity that, on each update, rolls independently for two zombie sounds and plays whichever hits.
 */
package com.brivarix.survivor_zombie_outbreak.game.audio;

import java.util.Random;

import org.andengine.entity.Entity;

public class RandomZombieSound extends Entity{

	private static final float CHANCE_ZOMBIE1_PLAY_IN_1_SEC = 0.014285714f;
	private static final float CHANCE_ZOMBIE3_PLAY_IN_1_SEC = 0.014285714f;
		
	Random random = new Random();
	
	public RandomZombieSound(){
			
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// scale the per-second chance to the elapsed frame time
		if(random.nextInt((int)(1f/(CHANCE_ZOMBIE1_PLAY_IN_1_SEC*pSecondsElapsed))) == 1){
			
			MainStateAudio.getSoundPacker().play(SoundManagerPack.ZOMBIE_1);
		}
		
		if(random.nextInt((int)(1f/(CHANCE_ZOMBIE3_PLAY_IN_1_SEC*pSecondsElapsed))) == 1){
			
			MainStateAudio.getSoundPacker().play(SoundManagerPack.ZOMBIE_3);
		}
		
		super.onManagedUpdate(pSecondsElapsed);
	}

}
