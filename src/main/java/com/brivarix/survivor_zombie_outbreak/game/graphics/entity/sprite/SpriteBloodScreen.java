/*
 * A pulsing overlay shown while the player is under attack. Once attached, it loops its alpha from
 * 0 to 1 to 0 every 1.4 seconds. It starts a dog or zombie attack sound on the second update and
 * from then on takes one life every five seconds. Detaching stops both counters and pauses the
 * sound, and isDog picks the sound for both start and pause.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainState;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SpriteBloodScreen extends Sprite {

	private static final float LIVES_TIME = 5f;

	private boolean isDog;
	
	private int playSoundStep = 0;
	private int decLivesStep = 0;
	private float time = 0f;

	public SpriteBloodScreen() {
		// The region comes from a static helper because instance methods cannot run before the
		// superclass constructor. Each instance loads its own texture, which unload releases.
		super(0f, 0f, getBloodScreenTextureRegion());
		loadModifier();
	}

	private void loadModifier() {
		registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.7f, 0, 1), new AlphaModifier(0.7f, 1, 0))));
	}

	public void unload() {
		getTextureRegion().getTexture().unload();
	}

	private static ITextureRegion getBloodScreenTextureRegion() {
		final EasyTexture textureBloodScreen = new EasyTexture("common/blood_screen.png");
		textureBloodScreen.load();
		return textureBloodScreen.getTextureRegion();
	}

	/**
	 * Set this before attaching, because onDetached pauses whichever sound the current value
	 * picks.
	 */
	public void setDogSound(boolean isDog) {
		this.isDog = isDog;
	}

	@Override
	public void onAttached() {
		playSoundStep = 1;
		decLivesStep = 1;
		super.onAttached();
	}

	@Override
	public void onDetached() {
		playSoundStep = 0;
		decLivesStep = 0;
		if (isDog) {
			MainStateAudio.getSoundPacker().pause(SoundManagerPack.DOG);
		} else {
			MainStateAudio.getSoundPacker().pause(SoundManagerPack.ZOMBIE_ATTACK);
		}
		super.onDetached();
	}

	@Override
	public void setAlpha(float pAlpha) {
		super.setAlpha(pAlpha);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// alarm - alarm start on next update 
		if(playSoundStep == 1) {
			playSoundStep++;			// for next update cycle
		} else if(playSoundStep == 2) {
			playSoundStep = 0;	// reset status alarm sound
			if (isDog) {
				// alarm dog
				MainStateAudio.getSoundPacker().play(SoundManagerPack.DOG, true);
			} else {
				// alarm zombie
				MainStateAudio.getSoundPacker().play(SoundManagerPack.ZOMBIE_ATTACK, true);
			}
		}
		
		if(decLivesStep == 1) {
			decLivesStep++;
		} else if(decLivesStep == 2) {
			time += pSecondsElapsed;
			// Example: at 60 updates a second, about 300 updates reach five seconds. time drops
			// back to 0 rather than keeping the overshoot, and it is not cleared on detach, so a
			// new attach continues the old count.
			if (time >= LIVES_TIME) {
				time = 0;
				MainState.instance.mGameScene.getGameHud().getLivesHUD().changeLives(-1);
			}
		}
		

		super.onManagedUpdate(pSecondsElapsed);
	}

}
