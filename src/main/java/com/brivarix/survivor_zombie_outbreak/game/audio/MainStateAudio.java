/*
 * Adds audio to the scene-state class. The first onLoadMenu creates and loads the sound pack, then
 * the music pack, into static fields that other classes reach through the static getters. After
 * that, showing the menu starts menu music and showing the game pauses it. Both of these rely on
 * that first onLoadMenu having run.
 */
package com.brivarix.survivor_zombie_outbreak.game.audio;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;

public class MainStateAudio extends MainStateTexturePacker {

	private static MusicManagerPack musicPacker;
	private static SoundManagerPack soundPacker;
	
	private boolean isFirstLoad = true;
	private boolean isFirstGameLoad;
	
	private void loadResources(){
		
		soundPacker = new SoundManagerPack();
		soundPacker.load();
		musicPacker = new MusicManagerPack();
		musicPacker.load();
	}
	
	public static MusicManagerPack getMusicPacker() {
		return musicPacker;
	}
	public static SoundManagerPack getSoundPacker() {
		return soundPacker;
	}
	
	@Override
	public void showMainMenuScene() {
		super.showMainMenuScene();
		musicPacker.playMenu();
	}
	
	@Override
	public void showGameScene() {
		super.showGameScene();
		musicPacker.musicOff();
	}

	@Override
	protected void onLoadMenu() {
		super.onLoadMenu();
		if(isFirstLoad == true){
			
			isFirstLoad = false;
			loadResources();
		}
		isFirstGameLoad = true;
	}
	
	@Override
	protected void onLoadGame() {
		super.onLoadGame();
	}

}
