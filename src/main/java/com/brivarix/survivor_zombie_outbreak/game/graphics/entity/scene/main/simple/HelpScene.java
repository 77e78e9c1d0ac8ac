/*
 * Presents four help pages one at a time, with left and right arrow areas to step between them and
 * a close box that hides the scene. helpPartState holds the current page index; onChangePart
 * checks a target index, hides every page and reveals just that one. Showing the scene always
 * restarts at page 0. onLoad must have filled the page array before any show, since the page
 * methods dereference every slot.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.IncreaseSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerMenu;

public class HelpScene extends VisibleMonitoringScene {
	
	/**
	 * Four pages, filled in onLoad and nulled in onUnload.
	 */
	private Sprite[] spHelp = new Sprite[4];
	
	/**
	 * Index of the visible page, 0 to 3.
	 */
	private int helpPartState;
	
	private IncreaseSprite spCloseBox;

	public HelpScene() {
		super();
		// With binding on, a touch that starts on an arrow or the close box keeps going to that
		// area while the finger moves.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	protected void onChangePart(int index)	 {
		// Out-of-range indexes are ignored, so pressing left on page 0 (index -1) or right on page
		// 3 (index 4) leaves the page unchanged, though the click sound still plays.
		if (index < spHelp.length && index > -1) {
			helpPartState = index;
			hideAllHelpPart();
			showHelpPart(index);
		}
	}
	
	private void hideAllHelpPart() {
		for (int i = 0; i < spHelp.length; i++) {
			spHelp[i].setVisible(false);
			// Ignoring updates stops hidden pages from being updated while off screen.
			spHelp[i].setIgnoreUpdate(true);
		}
	}
	
	private void showHelpPart(int index) {
		spHelp[index].setVisible(true);
		spHelp[index].setIgnoreUpdate(false);
	}

	@Override
	protected void onShow() {
		onChangePart(0);
		super.onShow();
	}

	@Override
	protected void onHide() {
		super.onHide();
	}

	@Override
	protected void onLoad() {
		
		spHelp[0] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_1_ID));
		spHelp[1] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_2_ID));
		spHelp[2] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_3_ID));
		spHelp[3] = new Sprite(50, 31, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.HELP_PART_4_ID));
		
		for (int i = 0; i < spHelp.length; i++) {
			attachChild(spHelp[i]);
		}
		
		// Every page starts hidden; onShow picks the first one.
		hideAllHelpPart();
		
		// The arrows are invisible 40 by 40 touch rectangles placed side by side at y 411.
		EasyTouchShape leftButton = new EasyTouchShape(354, 411, 40, 40) {
			@Override
			protected void onButtonPress() {
				MainStateAudio.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
				HelpScene.this.onChangePart(helpPartState - 1);
				super.onButtonPress();
			}	
		};
		EasyTouchShape rightButton = new EasyTouchShape(411, 411, 40, 40) {
			@Override
			protected void onButtonPress() {
				MainStateAudio.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
				HelpScene.this.onChangePart(helpPartState + 1);
				super.onButtonPress();
			}	
		};
		registerTouchArea(leftButton);
		registerTouchArea(rightButton);
		
		// Unlike the arrows, the close box is both drawn and registered as a touch area.
		spCloseBox = new IncreaseSprite(704, 14, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.CLOSE_BOX_ID)) {
			@Override
			protected void onButtonPress() {
				MainStateAudio.getSoundPacker().play(SoundManagerPack.MENU_BUTTON_CLICK);
				HelpScene.this.hide();
				super.onButtonPress();
			}
		}; 
		attachChild(spCloseBox);
		registerTouchArea(spCloseBox);
		
	}

	@Override
	protected void onUnload() {
		for (int i = 0; i < spHelp.length; i++) {
			spHelp[i].detachSelf();
			spHelp[i].dispose();
			spHelp[i] = null;
		}
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {

	}

}
