/*
 * Shows the close-up of the outside tree, with pencils to pick up and a branch that is cut with
 * the saw. Progress is kept in the shared static flags StateLocationHelper.OUTSIDE.GET_PENCILS and
 * DELETE_BRANCH, so each onLoad rebuilds the scene to match earlier visits. While the branch is
 * uncut, a touch zone waits for the saw to be the active toolbar item. It then plays a looping saw
 * animation. When the animation ends, it shows the branch overlay, gives the "branch" item, takes
 * the saw away and sets DELETE_BRANCH.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.outside;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseCubicInOut;

public class TreeOutside extends AbstractGameLocation {
	/**
	 * Created only in loadAndStartSawAnimation, so it stays null unless the saw was used during
	 * this visit; onUnload checks for that.
	 */
	private Sprite spSaw;
	private EasySpriteBatch spBackground, spBranch, spPencils;
	private EasyTexture textureBackground, textureSaw, texturePencils, textureBranch;

	public TreeOutside(Camera pCamera) {
		super(pCamera);
	}
	

	@Override 
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		// Only the back button leads anywhere, to "outside_room"; the left and right buttons are
		// disabled and their handlers are empty.
		locationManager.onChangeLocation("outside_room");

	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() {

	}

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() {

	}
	
	@Override
	protected void onLoad() {																
		
		//загрузка фона
		textureBackground = new EasyTexture("scenes/outside/tree.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);			

		//карандаши на дереве
		if (!StateLocationHelper.OUTSIDE.GET_PENCILS) {
			texturePencils = new EasyTexture("scenes/outside/things/tree_pencils.png", 256, 128);
			texturePencils.load();
			spPencils = new EasySpriteBatch(texturePencils.getTextureRegion().getTexture(), 1);
			spPencils.easyDraw(texturePencils.getTextureRegion(), 134, 298);
			spPencils.submit();
			this.attachChild(spPencils);		
			
			// The zone starts at the same point (134, 298) where the pencils sprite is drawn.
			EasyTouchShape touchEventPencils = new EasyTouchShape(134, 298, 225, 113) {
				@Override
				protected void onButtonPress() {
					locationManager.onPickUpThings(ItemHelper.getItem("pencils"));
					spPencils.detachSelf();
					StateLocationHelper.OUTSIDE.GET_PENCILS = true;
					// The zone unregisters itself, and the flag stops it being rebuilt, so the
					// pencils cannot be picked up twice.
					TreeOutside.this.unregisterTouchArea(this);
				}
			};	
			registerTouchArea(touchEventPencils);
		}
		
		//Ветка
		textureBranch = new EasyTexture("scenes/outside/things/tree_branch.png", 512, 512);
		textureBranch.load();
		spBranch = new EasySpriteBatch(textureBranch.getTextureRegion().getTexture(), 1);
		spBranch.easyDraw(textureBranch.getTextureRegion(), 365, 0);
		spBranch.submit();
		// The overlay is always built but attached here only if the branch was cut on an earlier
		// visit; otherwise the end of the saw animation attaches it, so it must exist before that
		// touch zone can fire.
		if (StateLocationHelper.OUTSIDE.DELETE_BRANCH) attachChild(spBranch);
		
		//Анимация пилы
		textureSaw = new EasyTexture("scenes/outside/things/tree_saw.png", 256, 128);
		// Loaded even when the branch is already cut; onUnload releases it.
		textureSaw.load();
		if (!StateLocationHelper.OUTSIDE.DELETE_BRANCH) {			
			EasyTouchShape touchEventBranch = new EasyTouchShape(356, 0, 425, 400) {
				@Override
				protected void onButtonPress() {		
					ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
					// Taps with no active item or with any other item do nothing and leave the
					// zone registered.
					if (toolbarItem != null && toolbarItem.item.type == "saw") {
						// Unregistering before the animation starts keeps further taps during the
						// 3 s run from starting a second animation.
						TreeOutside.this.unregisterTouchArea(this);				
						loadAndStartSawAnimation();					
					}			
				}
			};
			registerTouchArea(touchEventBranch);
		}	
	
		// The batches go to the base class's unload list; the saw texture and sprite are released
		// separately in onUnload.
		unloadSpriteBatchList.add(spPencils);
		unloadSpriteBatchList.add(spBranch);
		unloadSpriteBatchList.add(spBackground);		
	}

	@Override
	protected void onUnload() {		
		if (textureSaw != null) textureSaw.unload();
		if (spSaw != null) spSaw.dispose();
		super.onUnload();
	}
	
	private static final float SAW_ANIMATION_TIME = 0.5f;
	private static final int SAW_LOOP_ANIMATION_VALUE = 3;

	private void loadAndStartSawAnimation() {				
		// Placed at (0, 0); the first move modifier sets its position to (471, 167) as it starts.
		spSaw = new Sprite(0, 0, textureSaw.getTextureRegion()); 
				
		// One swing moves from (471,167) to (403,141); moveRight moves back the same way. At
		// 0.5 s per move and 3 loops, the saw runs for 3 s.
		MoveModifier moveLeft = new MoveModifier(SAW_ANIMATION_TIME, 471, 403, 167, 141, EaseCubicInOut.getInstance());
		MoveModifier moveRight = new MoveModifier(SAW_ANIMATION_TIME, 403, 471, 141, 167, EaseCubicInOut.getInstance());			
		SequenceEntityModifier sequenceEntityModifier = new SequenceEntityModifier (moveLeft, moveRight);			     		
		// The loop runs the left and right pair three times, and its finish callback fires once,
		// after the last swing.
		LoopEntityModifier loopEntityModifier = new LoopEntityModifier(sequenceEntityModifier, SAW_LOOP_ANIMATION_VALUE) {			
			@Override
			protected void onModifierFinished(IEntity pItem) {
				// The saw sprite is swapped for the branch overlay. Setting DELETE_BRANCH makes
				// future loads attach the overlay directly and skip the saw zone.
				detachChild(spSaw);	
				attachChild(spBranch);			
				locationManager.onPickUpThings(ItemHelper.getItem("branch"));
				locationManager.onThrownItem(ItemHelper.getItem("saw"));
				StateLocationHelper.OUTSIDE.DELETE_BRANCH = true;	
				super.onModifierFinished(pItem);
			}
		};		
		spSaw.registerEntityModifier(loopEntityModifier);			
		attachChild(spSaw);
		// The SAW sound starts together with the first swing.
		MainStateAudio.getSoundPacker().play(SoundManagerPack.SAW);
	}
}
