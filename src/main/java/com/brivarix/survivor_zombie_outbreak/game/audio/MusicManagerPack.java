/*
 * Drives background music. load builds a one-track MusicPacker from menu.mp3 that moves to the
 * next track on completion. playMenu restarts a random track from the beginning, while playGame
 * and musicOff pause every track. currentMusic records the last mode requested so musicOn can
 * repeat that call; it starts at 0, which is MENU_MUSIC.
 */
package com.brivarix.survivor_zombie_outbreak.game.audio;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.ILoadManager;

import java.io.IOException;
import java.util.Random;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

public class MusicManagerPack implements ILoadManager {

	private static final int MENU_MUSIC = 0;
	private static final int GAME_MUSIC = 1;
	
	private MusicPacker menuPack;

	private int currentMusic;

	
	public MusicManagerPack() {

		
	}

	public void playMenu(){

		currentMusic = MENU_MUSIC;
		play(menuPack);
	}
	
	public void playGame(){

		currentMusic = GAME_MUSIC;
		menuPack.pauseAll();
	}
	
	public void musicOn(){
		
		if(currentMusic == MENU_MUSIC){
			
			playMenu();
		}else if(currentMusic == GAME_MUSIC){
			
			playGame();
		}
	}
	
	public void musicOff(){
		
		menuPack.pauseAll();
	}
	
	private void play(MusicPacker musicPack){

		Random randomGenerator = new Random();
		musicPack.pauseAll();
		// nextInt of the track count picks an index from 0 to count-1, so with the single menu
		// track it is always 0. The seekTo(0) inside playStart makes this a restart rather than a
		// resume.
		musicPack.playStart(randomGenerator.nextInt(musicPack.getMusicCount()));
	}
	
	@Override
	public void load() {
		
		MusicFactory.setAssetBasePath("mfx/");
		Music menuMusic = null;
		
		try {
			menuMusic = MusicFactory.createMusicFromAsset(ZombieActivity.mEngine.getMusicManager(), ZombieActivity.mainActivity, "menu.mp3");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		menuPack = new MusicPacker(menuMusic);
		menuPack.load();
		menuPack.setPlayNextAfterCompletion(true);
	}
	
	@Override
	public void unload() {
		
		menuPack.unload();		
	}
}
