/*
 * Shows a four-wheel combination panel over a background image, with an exit button and one tap
 * area per wheel, all built in onLoad. Each tap area advances its wheel by one through
 * onChangeNum, which plays a sound, wraps the digit, rebuilds the four-digit code and calls the
 * onEnterRightKey hook when it equals RIGHT_PASS. The exit button calls the onButtonExitPress
 * hook. The four wheel fields are the shared state: onChangeNum reads all of them, so taps are
 * only valid between onLoad and onUnload, which releases and nulls them.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.bathroom;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.IncreaseSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain.TextureInfo;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;

public class PassBoxPanel  extends VisibleMonitoringScene {

	/**
	 * Built in onLoad at 691, 39; on press it runs onButtonExitPress first and then the sprite's
	 * own press handling.
	 */
	private IncreaseSprite exitButton;
	private EasySpriteBatch spBackground;

	/**
	 * The wheels from left to right. Each holds its current digit as its animation state, and
	 * onChangeNum reads all four on every tap.
	 */
	private EasyAnimationTextureRegion animationNum0, animationNum1, animationNum2, animationNum3;
	
	private EasyTexture textureBackground, textureExitButton;
	/**
	 * Compared with the wheel digits joined left to right. For example, with the wheels at 0, 2,
	 * 1, 2, a tap on the last wheel makes it 3, which gives "0213".
	 */
	private static final String RIGHT_PASS = "0213";
	
	public PassBoxPanel() {
		// Turns on the base scene's touch-area binding for down and move events before onLoad
		// registers any touch area.
		super.setTouchAreaBindingOnActionDownEnabled(true);
		super.setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	
	}
	
	/**
	 * Empty here. A subclass or anonymous instance overrides it to react to the exit button.
	 */
	protected void onButtonExitPress() { }
	
	/**
	 * Empty here and meant to be overridden. onChangeNum calls it on every tap that completes the
	 * code.
	 */
	protected void onEnterRightKey() { }
	
	/**
	 * Moves one wheel by step and wraps within 0-9, so 9 + 1 becomes 0 and 0 - 1 becomes 9. After
	 * every step the whole code is checked again, so onEnterRightKey fires each time a step lands
	 * on the matching combination. It can fire again if the wheels are moved away and back.
	 */
	private void onChangeNum(EasyAnimationTextureRegion animation, int step) {
		// The sound plays on every tap before the digit changes, including the tap that completes
		// the code.
		MainStateAudio.getSoundPacker().play(SoundManagerPack.BOX_DIGITS);
		int num = animation.getAnimationState();
		num += step;
		if (num > 9) {
			num = 0;
		} else if (num < 0) {
			num = 9;
		}
		
		// The key is read after this call, so the tapped wheel contributes its new digit rather
		// than its old one.
		animation.stop(num);
		
		// With every wheel in 0-9, each adds exactly one character, so the key always has four
		// characters in wheel order.
		String key = "";
		key += String.valueOf(animationNum0.getAnimationState());
		key += String.valueOf(animationNum1.getAnimationState());
		key += String.valueOf(animationNum2.getAnimationState());
		key += String.valueOf(animationNum3.getAnimationState());
		
		if (key.equals(RIGHT_PASS)) {
			onEnterRightKey();
		}
	}

	@Override
	protected void onLoad() {
		textureBackground = new EasyTexture("scenes/bathroom/things/pass.png");
		textureBackground.load();
		
		// The background region is drawn into the batch and submitted before the batch is
		// attached.
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		// The background is attached before the exit button and the wheels.
		attachChild(spBackground);
		
		textureExitButton = new EasyTexture("scenes/bathroom/things/exit_button.png");
		textureExitButton.load();
		exitButton = new IncreaseSprite(691, 39, textureExitButton.getTextureRegion()) {
			@Override
			protected void onButtonPress() {
				onButtonExitPress();
				super.onButtonPress();
			}
		};
		attachChild(exitButton);
		// Registering the sprite is what lets it receive taps. Attaching it only places it in the
		// scene.
		registerTouchArea(exitButton);
		
		
		// The frames are listed from 0.png to 9.png, so frame index n shows digit n, which is what
		// lets the animation state double as the digit. The wheels sit at x 141, 274, 407 and 542.
		animationNum0 = new EasyAnimationTextureRegion(
				new TextureInfo("scenes/bathroom/animation_code/0.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/1.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/2.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/3.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/4.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/5.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/6.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/7.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/8.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/9.png", 128, 128, 0, 0));
		animationNum0.setPosition(141, 159);
		animationNum0.load();
		animationNum0.show();
		attachChild(animationNum0);
		// Each wheel is stopped on frame 0 after being attached, so the code starts as "0000".
		animationNum0.stop(0);
		
		animationNum1 = new EasyAnimationTextureRegion(
				new TextureInfo("scenes/bathroom/animation_code/0.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/1.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/2.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/3.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/4.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/5.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/6.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/7.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/8.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/9.png", 128, 128, 0, 0));
		animationNum1.setPosition(274, 159);
		animationNum1.load();
		animationNum1.show();
		attachChild(animationNum1);
		animationNum1.stop(0);
		
		animationNum2 = new EasyAnimationTextureRegion(
				new TextureInfo("scenes/bathroom/animation_code/0.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/1.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/2.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/3.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/4.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/5.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/6.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/7.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/8.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/9.png", 128, 128, 0, 0));
		animationNum2.setPosition(407, 159);
		animationNum2.load();
		animationNum2.show();
		attachChild(animationNum2);
		animationNum2.stop(0);
		
		animationNum3 = new EasyAnimationTextureRegion(
				new TextureInfo("scenes/bathroom/animation_code/0.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/1.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/2.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/3.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/4.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/5.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/6.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/7.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/8.png", 128, 128, 0, 0),
				new TextureInfo("scenes/bathroom/animation_code/9.png", 128, 128, 0, 0));
		animationNum3.setPosition(542, 159);
		animationNum3.load();
		animationNum3.show();
		attachChild(animationNum3);
		animationNum3.stop(0);
		
		// Drives the first wheel. Every tap area passes +1, so taps only count upward and 9 wraps
		// to 0. The four areas start at x 120, 250, 385 and 520, a little left of the wheels they
		// move.
		EasyTouchShape touchEvent = new EasyTouchShape(120, 135, 155, 155) {
			@Override
			protected void onButtonPress() {
				onChangeNum(animationNum0, +1);
				super.onButtonPress();
			}
		};
		// The shape is registered as a touch area but never attached as a child. The same variable
		// is reused for the next three areas.
		registerTouchArea(touchEvent);
		
		touchEvent = new EasyTouchShape(250, 135, 155, 155) {
			@Override
			protected void onButtonPress() {
				onChangeNum(animationNum1, +1);
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEvent);
		
		touchEvent = new EasyTouchShape(385, 135, 155, 155) {
			@Override
			protected void onButtonPress() {
				onChangeNum(animationNum2, +1);
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEvent);
		
		touchEvent = new EasyTouchShape(520, 135, 155, 155) {
			@Override
			protected void onButtonPress() {
				onChangeNum(animationNum3, +1);
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEvent);
		
	}

	/**
	 * Releases the wheels, the background and the exit button, and clears the touch areas. Each
	 * wheel is nulled after being detached, which makes a repeated unload skip it.
	 */
	@Override
	protected void onUnload() {
		if (animationNum0 != null) {
			animationNum0.unload();
			animationNum0.dispose();
			detachChild(animationNum0);
			animationNum0 = null;
		}
		if (animationNum1 != null) {
			animationNum1.unload();
			animationNum1.dispose();
			detachChild(animationNum1);
			animationNum1 = null;
		}
		if (animationNum2 != null) {
			animationNum2.unload();
			animationNum2.dispose();
			detachChild(animationNum2);
			animationNum2 = null;
		}
		if (animationNum3 != null) {
			animationNum3.unload();
			animationNum3.dispose();
			detachChild(animationNum3);
			animationNum3 = null;
		}
		// The texture is unloaded first, then the batch is disposed and detached; the exit button
		// follows the same order.
		textureBackground.unload();
		spBackground.dispose();
		detachChild(spBackground);
		textureExitButton.unload();
		exitButton.dispose();
		detachChild(exitButton);
		// This removes the exit button and all four tap areas, so no further tap can reach
		// onChangeNum after the wheels have been nulled above.
		clearTouchAreas();
	}

}
