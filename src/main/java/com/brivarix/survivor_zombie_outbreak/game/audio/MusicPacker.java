/*
 * Holds an ordered list of Music tracks and plays, restarts, pauses or stops them by index or all
 * at once. load attaches a completion listener to each track. When isPlayNextAfterCompletion is
 * set, that listener replays the same track if isRepeatOne is set, or else starts the next one.
 * The flags are read when a track ends, not when load runs, so changing them after load takes
 * effect. unload releases every track and sets the list to null.
 */
package com.brivarix.survivor_zombie_outbreak.game.audio;

import android.media.MediaPlayer;

import com.brivarix.survivor_zombie_outbreak.game.ILoadManager;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.Music;

public class MusicPacker implements ILoadManager {

	List<Music> musicList;
	private boolean isPlayNextAfterCompletion;
	private boolean isRepeatOne;

	public MusicPacker(Music... musics) {
		
		musicList = new ArrayList<Music>();
		for(int i=0; i<musics.length; i++){
			
			musicList.add(musics[i]);
		}
	}
	
	public void play(int index){
		
		// A track that is already playing is left alone, so this call never restarts it.
		if(!musicList.get(index).isPlaying()) musicList.get(index).play();
	}
	
	public void playStart(int index){
		
		// Rewinds first so a paused track starts over instead of resuming where it stopped.
		musicList.get(index).seekTo(0);
		if(!musicList.get(index).isPlaying()) musicList.get(index).play();
	}
	
	public void stopAll(){
		
		for(int i=0; i<musicList.size(); i++){
			if(musicList.get(i).isPlaying())
				musicList.get(i).stop();
		}
	}
	
	public void pauseAll(){
		
		for(int i=0; i<musicList.size(); i++){
			if(musicList.get(i).isPlaying())
				musicList.get(i).pause();
		}
	}
	
	public void setPlayNextAfterCompletion(boolean isPlayNextAfterCompletion){
		this.isPlayNextAfterCompletion = isPlayNextAfterCompletion;
	}
	
	public boolean isPlayNextAfterCompletion(){
		return isPlayNextAfterCompletion;
	}
	
	public int getMusicCount(){
		return musicList.size();
	}
	
	public List<Music> getMusicList() {
		return musicList;
	}

	public void setMusicList(List<Music> musicList) {
		this.musicList = musicList;
	}

	public boolean isRepeatOne() {
		return isRepeatOne;
	}

	public void setRepeatOne(boolean isRepeatOne) {
		this.isRepeatOne = isRepeatOne;
	}

	@Override
	public void load() {
		
		for(int i=0; i<musicList.size(); i++){

			final Music music = musicList.get(i);
			music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {

					if(isPlayNextAfterCompletion){

						if(isRepeatOne){

							music.play();
						}else{

							// wraps around to the first track after the last one
							int nextMusicIndex = musicList.indexOf(music) + 1;
							// With three tracks, the end of index 2 gives 3, which equals size, so
							// index 0 plays.
							if(nextMusicIndex == musicList.size()) musicList.get(0).play();
							else musicList.get(nextMusicIndex).play();
						}
					}
				}
			});
		}	
	}

	@Override
	public void unload() {
		
		for(int i=0; i<musicList.size(); i++){
			
			musicList.get(i).release();
		}
		musicList.clear();			
		musicList = null;
	}
}
