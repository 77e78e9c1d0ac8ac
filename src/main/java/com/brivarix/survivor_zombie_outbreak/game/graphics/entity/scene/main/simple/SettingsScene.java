/*
 * Runs the corner settings menu. The settings button slides a panel of four buttons out from the
 * left while a gear sprite spins, and the next press slides the panel back. Two flags,
 * isSettingsAnimate and isSettingsShow, are shared by the button and the slide modifiers: the
 * first blocks presses in the middle of a slide, and the second picks the slide's direction. The
 * panel buttons' touch areas are registered only when a slide-in ends and are removed as soon as a
 * slide-out begins, and onManagedUpdate shows or hides each panel button as it crosses the
 * settings button. onLoad must run before startAnimate or any press, because it creates every
 * modifier and sprite.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.DoubleSwitchSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.DoubleSwitchStaticSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.MainButtonSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerMenu;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class SettingsScene extends VisibleMonitoringScene {

	private Sprite spBackground;
	private Sprite spGear;

	private MainButtonSprite buttonSettings;
	private DoubleSwitchStaticSprite buttonFacebook;
	private DoubleSwitchSprite buttonVolume;
	private DoubleSwitchStaticSprite buttonMore;
	private DoubleSwitchStaticSprite buttonHelp;

	/**
	 * Number of seconds that each panel slide and each gear turn takes.
	 */
	private final float ANIMATION_SETTINGS_TIME = 0.5f;
	/**
	 * True from the start to the end of either panel slide. While it is set, presses on the
	 * settings button start nothing.
	 */
	private boolean isSettingsAnimate = false;
	/**
	 * Becomes true when a slide-in finishes and false when a slide-out finishes. The next press
	 * uses it to pick which slide to start.
	 */
	private boolean isSettingsShow = false;

	private MoveXModifier moveSceneModifier;
	private MoveXModifier moveSetFadeInModifier;
	private MoveXModifier moveSetFadeOutModifier;
	private RotationModifier rotFadeInModifier;
	private RotationModifier rotFadeOutModifier;

	public SettingsScene() {
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	/**
	 * Slides the whole scene from x = -100 to 0 over half a second. moveSceneModifier exists only
	 * after onLoad has run.
	 */
	public void startAnimate() {
		registerEntityModifier(moveSceneModifier);
	}

	/**
	 * Empty here. The help button calls it, so a subclass can override it to react to that button.
	 */
	protected void onHelpButtonPress() {

	}

	@Override
	protected void onLoad() {
		moveSceneModifier = new MoveXModifier(0.5F, -100.0F, 0.0F, EaseSineInOut.getInstance());
		// Slides the panel from x = -282 to 0 with sine easing. The touch areas are added only at
		// the end, so the four buttons cannot be tapped while they move.
		moveSetFadeInModifier = new MoveXModifier(
				ANIMATION_SETTINGS_TIME, -282, 0, EaseSineInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				isSettingsAnimate = true;
				super.onModifierStarted(pItem);
			};
			@Override
			protected void onModifierFinished(IEntity pItem) {
				isSettingsAnimate = false;
				isSettingsShow = true;
				registerTouchArea(buttonFacebook);
				registerTouchArea(buttonVolume);
				registerTouchArea(buttonMore);
				registerTouchArea(buttonHelp);
				super.onModifierFinished(pItem);
			};
		};
		// The reverse slide removes the touch areas when it starts, before the buttons begin
		// moving back behind the settings button.
		moveSetFadeOutModifier = new MoveXModifier(
				ANIMATION_SETTINGS_TIME, 0, -282, EaseSineInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				isSettingsAnimate = true;
				unregisterTouchArea(buttonFacebook);
				unregisterTouchArea(buttonVolume);
				unregisterTouchArea(buttonMore);
				unregisterTouchArea(buttonHelp);
				super.onModifierStarted(pItem);
			};
			@Override
			protected void onModifierFinished(IEntity pItem) {
				isSettingsAnimate = false;
				isSettingsShow = false;
				super.onModifierFinished(pItem);
			};
		};
		
		// The gear turns a full circle forward on opening and backward on closing, over the same
		// time as the panel slide.
		rotFadeInModifier = new RotationModifier(ANIMATION_SETTINGS_TIME,
				0, 360, EaseSineInOut.getInstance());
		rotFadeOutModifier = new RotationModifier(ANIMATION_SETTINGS_TIME,
				0, -360, EaseSineInOut.getInstance());

		spBackground = new Sprite(0, 0,
				MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.SETTINGS_BACKGROUND_ID));
		// The panel starts closed, at the fade-in modifier's start x of -282.
		spBackground.setPosition(-282, 375);
		
		spGear = new Sprite(0, 0,
				MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.SETTINGS_GEAR_ID));
		spGear.setPosition(18, 389);

		buttonSettings = new MainButtonSprite(0, 0,
				MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.SETTINGS_BUTTON_ID)) {

			@Override
			protected void onButtonPress() {

				// While a slide runs, the press only reaches super. A second tap therefore cannot
				// start the opposite slide halfway through.
				if (!isSettingsAnimate) {
					MainStateAudio.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);

					if (isSettingsShow) {
						
						// Each modifier is reused, so it is reset to its start value first. The
						// sprite's old modifiers are cleared so that a leftover one cannot move
						// the sprite alongside the new one.
						moveSetFadeOutModifier.reset();
						spBackground.clearEntityModifiers();
						spBackground.registerEntityModifier(moveSetFadeOutModifier);
						
						rotFadeOutModifier.reset();
						spGear.clearEntityModifiers();
						spGear.registerEntityModifier(rotFadeOutModifier);
						
					} else {
						
						moveSetFadeInModifier.reset();
						spBackground.clearEntityModifiers();
						spBackground.registerEntityModifier(moveSetFadeInModifier);
						
						rotFadeInModifier.reset();
						spGear.clearEntityModifiers();
						spGear.registerEntityModifier(rotFadeInModifier);
					}

				}

				super.onButtonPress();
			}
		};
		buttonSettings.setPosition(17, 387);

		ITextureRegion trFacebook = MainStateTexturePacker.menuTextureRegionLibrary
				.get(TexturePackerMenu.FACEBOOK_TILED_ID);
		// The region is cut into 2 columns and 1 row, so the button's two frames sit side by side
		// in the packed texture.
		TiledTextureRegion textureRegionFacebook = TiledTextureRegion.create(
				MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trFacebook.getTextureX(),
				(int) trFacebook.getTextureY(),
				(int) (trFacebook.getWidth()),
				(int) trFacebook.getHeight(), 2, 1, false);
		buttonFacebook = new DoubleSwitchStaticSprite(0, 0,
				textureRegionFacebook) {
			@Override
			protected void onButtonPress() {
				// Asks the system, through a view intent, for an app that can open this web
				// address.
				Uri address = Uri
						.parse("https://www.facebook.com/pages/Example-Studio/000000000000000");
				Intent openlink = new Intent(Intent.ACTION_VIEW, address);
				ZombieActivity.mainActivity.startActivity(openlink);
				super.onButtonPress();
			}
		};
		buttonFacebook.setPosition(99, 18);

		ITextureRegion trHelp = MainStateTexturePacker.menuTextureRegionLibrary
				.get(TexturePackerMenu.HELP_TILED_ID);
		TiledTextureRegion textureRegionHelp = TiledTextureRegion.create(
				MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trHelp.getTextureX(),
				(int) trHelp.getTextureY(),
				(int) (trHelp.getWidth()),
				(int) trHelp.getHeight(), 2, 1, false);
		buttonHelp = new DoubleSwitchStaticSprite(0, 0,
				textureRegionHelp) {
			@Override
			protected void onButtonPress() {
				onHelpButtonPress();
				super.onButtonPress();
			}
		};
		buttonHelp.setPosition(301, 19);

		ITextureRegion trMore = MainStateTexturePacker.menuTextureRegionLibrary
				.get(TexturePackerMenu.MORE_TILED_ID);
		TiledTextureRegion textureRegionMore = TiledTextureRegion.create(
				MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trMore.getTextureX(),
				(int) trMore.getTextureY(),
				(int) (trMore.getWidth()),
				(int) trMore.getHeight(), 2, 1, false);
		buttonMore = new DoubleSwitchStaticSprite(0, 0, textureRegionMore) {
			@Override
			protected void onButtonPress() {
				// A store search link, opened the same way through a view intent.
				Uri address = Uri
						.parse("market://search?q=pub:\"Example Studio\"");
				Intent openlink = new Intent(Intent.ACTION_VIEW, address);
				try {
					ZombieActivity.mainActivity.startActivity(openlink);
				} catch (ActivityNotFoundException e) {
					// No store app handles the link; the menu stays as it is.
				}
				super.onButtonPress();
			}
		};
		buttonMore.setPosition(235, 19);

		ITextureRegion trVolume = MainStateTexturePacker.menuTextureRegionLibrary
				.get(TexturePackerMenu.VOLUME_TILED_ID);
		TiledTextureRegion textureRegionVolume = TiledTextureRegion.create(
				MainStateTexturePacker.menuTexturePack.getTexture(),
				(int) trVolume.getTextureX(),
				(int) trVolume.getTextureY(),
				(int) (trVolume.getWidth()),
				(int) trVolume.getHeight(), 2, 1, false);
		buttonVolume = new DoubleSwitchSprite(0, 0, textureRegionVolume) {

			@Override
			protected void onActionOn() {
				// The saved option and the activity's volume follow the switch together in both
				// directions.
				MainSaveData.optionVolume=true;
				ZombieActivity.mainActivity.setVolumeOn();
				super.onActionOn();
			}

			@Override
			protected void onActionOff() {
				MainSaveData.optionVolume=false;
				ZombieActivity.mainActivity.setVolumeOff();
				super.onActionOff();
			}
		};
		buttonVolume.setPosition(167, 19);
		// The switch's starting frame is taken from the saved option, so it matches the volume
		// chosen earlier.
		if(MainSaveData.optionVolume){
			buttonVolume.setSwitchOn();
		}else{
			buttonVolume.setSwitchOff();
		}		

		// Attach order sets draw order. The panel goes first, so the settings button and then the
		// gear are drawn over its left end.
		attachChild(spBackground);
		attachChild(buttonSettings);
		attachChild(spGear);
		spBackground.attachChild(buttonFacebook);	
		spBackground.attachChild(buttonVolume);	
		spBackground.attachChild(buttonMore);
		spBackground.attachChild(buttonHelp);
		
		// The panel starts closed, so its buttons start hidden. onManagedUpdate shows them during
		// the first slide-in.
		buttonFacebook.setVisible(false);
		buttonVolume.setVisible(false);
		buttonMore.setVisible(false);
		buttonHelp.setVisible(false);

		// Only the settings button takes touches until a slide-in finishes.
		registerTouchArea(buttonSettings);
	}

	@Override
	protected void onUnload() {
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		// While the panel slides, show buttons that have passed the settings button and hide those sliding back behind it
		if(isSettingsAnimate){
			 // Button x values are relative to the panel, so adding the panel's x gives a screen
			 // position that can be compared with the settings button's x of 17. For example,
			 // buttonFacebook at 99 appears once the panel passes x = -82. buttonHelp at 301
			 // already counts as past when the panel is at its starting x of -282, because 301 -
			 // 282 = 19.
			 Entity[] buttons = {buttonFacebook, buttonVolume, buttonMore, buttonHelp};
			 for(int i=0; i<buttons.length; i++ ){
				 // isSettingsShow is still false during a slide-in and still true during a
				 // slide-out, so it tells which way the running slide goes.
				 if(!isSettingsShow){
					if(buttons[i].getX()+spBackground.getX()>=buttonSettings.getX()){
						if(!buttons[i].isVisible())
						buttons[i].setVisible(true);
					}
				 }else{
					 if(buttons[i].getX()+spBackground.getX()<=buttonSettings.getX()){
						 if(buttons[i].isVisible())
							 buttons[i].setVisible(false);
					 }
				 }
			 } 
		}
		
	}
}
