/*
 * Loads every game sound effect from the mfx/ assets into one field each and exposes them through
 * the integer ids 0 to 34, so callers play, loop or pause an effect by id. getSoundFromConst maps
 * an id to its field through a chain of comparisons, and both play and pause go through it. Most
 * effects are Sound objects from the sound manager, while the dog and zombie-attack clips are
 * Music from the music manager. Both share BaseAudioEntity, which is why the lookup returns that
 * type. load must run before any play, pause or unload call, because the fields start out null.
 */
package com.brivarix.survivor_zombie_outbreak.game.audio;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.ILoadManager;

import java.io.IOException;

import org.andengine.audio.BaseAudioEntity;
import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class SoundManagerPack implements ILoadManager {

	/**
	 * The ids run without gaps from 0 to 34, and unload loops over exactly that range. A new
	 * effect therefore needs the next free id, a branch in getSoundFromConst, a line in load, and
	 * an updated loop bound if it becomes the new highest id.
	 */
	public static final int BOX_DIGITS = 0;
	public static final int BUTTON_CLICK = 1;
	public static final int CREAKY_DOOR = 2;
	public static final int CUTTER = 3;
	public static final int DOG = 4;
	public static final int FLAME = 5;
	public static final int FOOTSTEPS = 6;
	public static final int GLASS_HIT = 7;
	public static final int INVENTAR_PICK = 8;
	public static final int INVENTAR = 9;
	public static final int KNIFE_HIT = 10;
	public static final int LOCK_CLOSED = 11;
	public static final int MAIN_DOOR_OPEN = 12;
	public static final int NO_BULLETS = 13;
	public static final int PISTOL_SHOT_1 = 14;
	public static final int PISTOL_SHOT_2 = 15;
	public static final int RAKOVINA = 16;
	public static final int REVOLVER_SHOT = 17;
	public static final int SHOTGUN_SET = 18;
	public static final int SMASH = 19;
	public static final int WATER = 20;
	public static final int ZOMBIE_1 = 21;
	public static final int ZOMBIE_3 = 22;
	public static final int ZOMBIE_ATTACK = 23;
	public static final int ZOMBIE_END= 24;
	public static final int DIAL1= 25;
	public static final int DIAL2 = 26;
	public static final int DIG = 27;
	public static final int GROB = 28;
	public static final int ICE_BREAK = 29;
	public static final int METAL_DOOR = 30;
	public static final int PUMPKIN = 31;
	public static final int SAW = 32;
	public static final int SCREAM = 33;
	/**
	 * Highest id, also used as the upper bound of the release loop in unload.
	 */
	public static final int MENU_BUTTON_CLICK = 34;
	
	/**
	 * One field per id, each assigned only in load.
	 */
	private Sound boxDigits;
	private Sound buttonClick;
	private Sound creakyDoor;
	private Sound cutter;
	/**
	 * Loaded as Music rather than Sound, so it comes from the music manager; it is still played,
	 * paused and released through the same BaseAudioEntity calls as the rest.
	 */
	private Music dog;
	private Sound flame;
	private Sound footsteps;
	private Sound glassHit;
	private Sound inventarPick;
	private Sound inventar;
	private Sound knifeHit;
	private Sound lockClosed;
	private Sound mainDoorOpen;
	private Sound noBullet;
	private Sound pistolShot1;
	private Sound pistolShot2;
	private Sound rakovina;
	private Sound revolverShot;
	private Sound shotgunSet;
	private Sound smash;
	private Sound water;
	private Sound zombie1;
	private Sound zombie3;
	/**
	 * Also Music, created through MusicFactory in load like dog.
	 */
	private Music zombieAttack;
	private Sound zombieEnd;
	private Sound dial1;
	private Sound dial2;
	private Sound dig;
	private Sound grob;
	private Sound iceBreak;
	private Sound metalDoor;
	private Sound pumpkin;
	private Sound saw;
	private Sound scream;
	private Sound menuButtonClick;
 
	/**
	 * No asset is ever assigned to this field.
	 */
	private Sound buttonSound;
	
	/**
	 * Creates no audio; every field stays null until load is called.
	 */
	public SoundManagerPack() {
		
	}

	/**
	 * Entry point used elsewhere here, for example by the random zombie sounds and the anti-repeat
	 * batch; the effect plays once without looping.
	 */
	public void play(int constSnd){
		
		play(constSnd, false);
	}
	
	/**
	 * Checks the ids in order and returns the matching field. An id outside 0 to 34 gives null, so
	 * callers must pass one of the constants above.
	 */
	private BaseAudioEntity getSoundFromConst(int constSnd){
		
		return constSnd == BOX_DIGITS ? boxDigits :
			constSnd == BUTTON_CLICK ? buttonClick :
			constSnd == CREAKY_DOOR ? creakyDoor :
			constSnd == CUTTER ? cutter :
			constSnd == DOG ? dog :
			constSnd == FLAME ? flame :
			constSnd == FOOTSTEPS ? footsteps :
			constSnd == GLASS_HIT ? glassHit :
			constSnd == INVENTAR_PICK ? inventarPick :
			constSnd == INVENTAR ? inventar :
			constSnd == KNIFE_HIT ? knifeHit :
			constSnd == LOCK_CLOSED ? lockClosed :
			constSnd == MAIN_DOOR_OPEN ? mainDoorOpen :
			constSnd == NO_BULLETS ? noBullet :
			constSnd == PISTOL_SHOT_1 ? pistolShot1 :
			constSnd == PISTOL_SHOT_2 ? pistolShot2 :
			constSnd == RAKOVINA ? rakovina :
			constSnd == REVOLVER_SHOT ? revolverShot :
			constSnd == SHOTGUN_SET ? shotgunSet :
			constSnd == SMASH ? smash :
			constSnd == WATER ? water :
			constSnd == ZOMBIE_1 ? zombie1 :
			constSnd == ZOMBIE_3 ? zombie3 :
			constSnd == ZOMBIE_ATTACK ? zombieAttack :
			constSnd == ZOMBIE_END ? zombieEnd :
			constSnd == DIAL1 ? dial1 :
			constSnd == DIAL2 ? dial2 :
			constSnd == DIG ? dig :
			constSnd == GROB ? grob :
			constSnd == ICE_BREAK ? iceBreak :
			constSnd == METAL_DOOR ? metalDoor :
			constSnd == PUMPKIN ? pumpkin :
			constSnd == SAW ? saw :
			constSnd == SCREAM ? scream :
			constSnd == MENU_BUTTON_CLICK ? menuButtonClick : null;
	}
	
	public void play(int constSnd, boolean looping){
		
		play(getSoundFromConst(constSnd), looping);
	}
	
	/**
	 * Passing false also clears a looping flag left on the same entity by an earlier looping call.
	 */
	private void play(BaseAudioEntity snd, boolean looping){
		
		snd.play();
		snd.setLooping(looping);
	}

	/**
	 * pause is the only way offered here to halt an effect started with looping set, since the
	 * class has no stop method.
	 */
	public void pause(int constSnd){
		
		pause(getSoundFromConst(constSnd));
	}
	
	private void pause(BaseAudioEntity snd){
		
		snd.pause();
	}
	
	@Override
	public void load() {
		
		// The MusicFactory path is set as well, because dog and zombieattack are built as Music.
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		
		// All 35 loads share one try block. If one throws, that field and every later one in this
		// list stay null, and the error is only printed.
		try {

			boxDigits = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "boxdigits1.mp3");
			buttonClick = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "button_click_025.mp3");
			creakyDoor = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "creakydoor2.mp3");
			cutter = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "cutter.mp3");
			dog = MusicFactory.createMusicFromAsset(ZombieActivity.mEngine.getMusicManager(), ZombieActivity.mainActivity, "dog.mp3");
			flame = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "flame.mp3");
			footsteps = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "footsteps.mp3");
			glassHit = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "glass_hit.mp3");
			inventarPick = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "inventar_pick.mp3");
			inventar = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "inventar.mp3");
			knifeHit = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "knifehit.mp3");
			lockClosed = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "lockclosed.mp3");
			mainDoorOpen = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "maindooropen.mp3");
			noBullet = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "no_bullets.mp3");
			pistolShot1 = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "pistol_shot_1.mp3");
			pistolShot2 = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "pistol_shot_2.mp3");
			rakovina = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "rakovina.mp3");
			revolverShot = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "revolver_shot.mp3");
			shotgunSet = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "shotgun_set1.mp3");
			smash = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "smash.mp3");
			water = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "water.mp3");
			zombie1 = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "zombie1.mp3");
			zombie3 = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "zombie3.mp3");
			zombieAttack = MusicFactory.createMusicFromAsset(ZombieActivity.mEngine.getMusicManager(), ZombieActivity.mainActivity, "zombieattack.mp3");
			zombieEnd = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "zombiend.mp3");
			dial1 = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "dial1.mp3");
			dial2 = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "dial2.mp3");
			dig = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "dig.mp3");
			grob = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "grob.mp3");
			iceBreak = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "ice_break.mp3");
			metalDoor = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "metal_door.mp3");
			pumpkin = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "pumpkin.mp3");
			saw = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "saw.mp3");
			scream = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "scream.mp3");
			// menuButtonClick takes buttonclick.mp3 while buttonClick takes button_click_025.mp3,
			// so the two ids play different files.
			menuButtonClick = SoundFactory.createSoundFromAsset(ZombieActivity.mEngine.getSoundManager(), ZombieActivity.mainActivity, "buttonclick.mp3");
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * Releases every loaded effect and clip, one id after another.
	 */
	@Override
	public void unload() {
		
		// Depends on the ids being contiguous from BOX_DIGITS to MENU_BUTTON_CLICK. Each of the 35
		// fields is released once, so every field must have been loaded, or a null entry ends the
		// loop with an exception.
		for(int i = BOX_DIGITS; i <= MENU_BUTTON_CLICK; i++)
			getSoundFromConst(i).release();
	}

}
