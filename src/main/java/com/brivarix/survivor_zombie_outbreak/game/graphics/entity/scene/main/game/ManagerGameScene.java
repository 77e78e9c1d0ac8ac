/*
 * Runs the in-game world. It holds the current location, switches to a new one on request,
 * animates the switch and then removes and unloads the previous location. Touches go to whichever
 * paper overlay is showing (start, end or finish), otherwise to the current location. Locations
 * call back through ILocationManager to change location or to pick up, throw or check items, and
 * these calls act on the game HUD's toolbar. onLoad must run before any animated change, because
 * it creates the fade modifier and the black-screen rectangle.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.game;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.RandomZombieSound;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.ILocationManager;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainState;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.GameElementsHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.PaperEndScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.PaperFinishScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.PaperStartScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.RectangleBlackScreen;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.EnterHallway;
import com.brivarix.survivor_zombie_outbreak.game.level.hallway.HallwayHallway;
import com.brivarix.survivor_zombie_outbreak.util.AdHelper;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.LocationHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.DataHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.color.Color;

/**
 * Manager all Game elements
 * 
 * 
 */
public class ManagerGameScene extends VisibleMonitoringScene implements
		ILocationManager {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final float TIME_ANIMATION = 0.45f;

	// ===========================================================
	// Fields
	// ===========================================================

	private AbstractGameLocation nowGameLocation;
	private AbstractGameLocation oldGameLocation;

	private RandomZombieSound randomZombieSound;

	/**
	 * Both counters are advanced in onManagedUpdate, and 0 means idle. After an animated change
	 * sets readyAnimation to 1, it goes 1→2→3 over two updates, and the transition starts on the
	 * third update.
	 */
	private int readyAnimation, locationLoadingStep = 0;
	private Rectangle redRectangle;
	private RectangleBlackScreen blackScreenRectangle;

	private PaperStartScene paperStartScene;
	private PaperEndScene paperEndScene;
	private PaperFinishScene paperFinishScene;

	private AlphaModifier alphaModifier;
	/**
	 * A single field-level modifier: it fades from alpha 0 to 1 over 5 seconds, then shows the end
	 * paper and plays the scream.
	 */
	AlphaModifier redFadeInModifier = new AlphaModifier(5.0f, 0, 1) {
		@Override
		protected void onModifierFinished(final IEntity pItem) {
			loadAndShowEndPaper();
			MainStateAudio.getSoundPacker().play(SoundManagerPack.SCREAM);
			super.onModifierFinished(pItem);
		};
	};

	// ===========================================================
	// Constructors
	// ===========================================================

	public ManagerGameScene() {
		// When lives run out, the handler registered here resets the save data and starts the red
		// fade.
		MainState.instance.mGameScene.getGameHud().getLivesHUD()
				.runOnLivesEnd(new Runnable() {

					@Override
					public void run() {
						// The database is deleted, a new DataHelper is built from the base
						// context, and MainSaveData writes the settings into it before the HUD is
						// hidden.
						ZombieActivity.database.deleteDatabase();
						ZombieActivity.database = new DataHelper(ZombieActivity.mainActivity.getBaseContext());
						MainSaveData.updateDatabaseFromSettings(ZombieActivity.database);
						MainState.instance.mGameScene.getGameHud().hide();
						// The 800 by 480 rectangle starts fully transparent and is attached to the
						// current location, so redFadeInModifier reddens that area before the end
						// paper appears.
						redRectangle = new Rectangle(0, 0, 800, 480,
								ZombieActivity.vertexBufferObjectManager);
						redRectangle
								.setColor(new Color(0.83203125f,
										0.2421875f, 0.02734375f));
						redRectangle.setAlpha(0f);
						redRectangle.registerEntityModifier(redFadeInModifier);
						getNowGameLocation().attachChild(redRectangle);
					}
				});
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void loadAndShowStartPaper() {
		// The HUD stays hidden while the start paper is up. When the paper's hide animation ends,
		// the HUD is shown again and the paper is detached, unloaded and nulled, so
		// onSceneTouchEvent stops routing to it.
		MainState.instance.mGameScene.getGameHud().hide();
		paperStartScene = new PaperStartScene() {
			protected void onEndAnimationAfterHidePaper() {
				MainState.instance.mGameScene.getGameHud().show();
				paperStartScene.hide();
				paperStartScene.detachSelf();
				paperStartScene.unload();
				paperStartScene = null;
				super.onEndAnimationAfterHidePaper();
			}
		};
		paperStartScene.load();
		this.attachChild(paperStartScene);
		paperStartScene.show();
	}

	public void loadAndShowEndPaper() {
		// Each call builds a new end paper. Exit asks mainState to show the main menu.
		paperEndScene = new PaperEndScene() {
			protected void onPaperPressExit() {
				ZombieActivity.mainState.showMainMenuScene();
				super.onPaperPressExit();
			};
		};
		paperEndScene.load();
		this.attachChild(paperEndScene);
		paperEndScene.show();
	}

	/**
	 * Works like the end paper: a new paper on each call, and exit goes to the main menu.
	 */
	public void loadAndShowFinishPaper() {
		paperFinishScene = new PaperFinishScene() {
			protected void onPaperPressExit() {
				ZombieActivity.mainState.showMainMenuScene();
				super.onPaperPressExit();
			}
		};
		paperFinishScene.load();
		this.attachChild(paperFinishScene);
		paperFinishScene.show();
	}

	/**
	 * The one-argument form always animates. It is the form that locations reach through
	 * onChangeLocation.
	 */
	public void changeLocation(final String locationName) {
		changeLocation(locationName, true);
	}

	public void changeLocation(final String locationName, final boolean isAnimation) {
		// update ad helper
		AdHelper.getInstance().setLocation(locationName);
		AdHelper.getInstance().update();
		
		// Storing the name lets a later MainGameScene.onLoad restore this location.
		MainSaveData.location = locationName;
		// locationLoadingStep counts up each frame in onManagedUpdate and clears on the third frame,
		// so touches are blocked for about three frames.
		locationLoadingStep = 1;
		final AbstractGameLocation newLocation = getLocationFromString(locationName);
		final AbstractGameLocation oldLocation = nowGameLocation;
		// The new location is linked to this manager and loaded before it is attached, and the
		// HUD's back, right and left buttons are shown or hidden to match its flags.
		newLocation.setLocationManager(this);
		newLocation.load();
		final GameElementsHUD gameElementsHUD = ZombieActivity.mainState.mGameScene
				.getGameHud().getGameElementsHUD();
		if (newLocation.isBackButtonEnabled()) {
			gameElementsHUD.showBackButton();
		} else {
			gameElementsHUD.hideBackButton();
		}
		if (newLocation.isRightButtonEnabled()) {
			gameElementsHUD.showRightButton();
		} else {
			gameElementsHUD.hideRightButton();
		}
		if (newLocation.isLeftButtonEnabled()) {
			gameElementsHUD.showLeftButton();
		} else {
			gameElementsHUD.hideLeftButton();
		}
		// The old location stays attached until onAnimationEnd removes it. During the transition
		// both are children, and the new one, attached last, draws above.
		this.attachChild(newLocation);
		nowGameLocation = newLocation;
		oldGameLocation = oldLocation;

		// With animation, readyAnimation starts the countdown in onManagedUpdate. Without it, the
		// location is shown now and the old one is queued for removal at once.
		if (isAnimation) {
			readyAnimation = 1;
		} else {
			getNowGameLocation().show();
			onAnimationEnd();
		}
	}

	/**
	 * Do anything when press back button on screen
	 */
	public void onBackButtonPress() {
		// Each button press is handed to the current location, which decides where to go.
		nowGameLocation.changeLocationBackButton();
	}

	/**
	 * Do anything when press right button on screen
	 */
	public void onRightButtonPress() {
		nowGameLocation.changeLocationRightButton();
	}

	/**
	 * Do anything when press left button on screen
	 */
	public void onLeftButtonPress() {
		nowGameLocation.changeLocationLeftButton();
	}

	public void changeLives(final int lives) {
		// always takes away one life, whatever is passed
		MainState.instance.mGameScene.getGameHud().getLivesHUD()
				.changeLives(-1);
	}

	// ===========================================================
	// Methods
	// ===========================================================

	/**
	 * Function do run when animation end
	 */
	protected void onAnimationEnd() {
		// The local copy keeps the queued runnable pointing at this location even if another
		// change replaces the oldGameLocation field before the runnable runs on the update thread.
		if (oldGameLocation != null) {
			final AbstractGameLocation oldGameLocation = this.oldGameLocation;
			ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					detachChild(oldGameLocation);
					oldGameLocation.unload();
				}
			});
		}
		// Clearing the flag re-enables the touch guard in MainGameScene.
		nowGameLocation.setAnimate(false);
	}

	private AbstractGameLocation getLocationFromString(final String locationName) {
		return LocationHelper.getLocation(locationName);
	}

	public AbstractGameLocation getNowGameLocation() {
		return nowGameLocation;
	}

	public boolean isLocationLoading() {
		return (locationLoadingStep != 0);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		if (readyAnimation != 0) {
			if (readyAnimation < 3) {
				readyAnimation++;
			} else if (readyAnimation == 3) {
				// Moving between HallwayHallway and EnterHallway, in either direction, uses the
				// black-screen transition and the door sound. Every other change fades the new
				// location in over 0.45 seconds with footsteps. Classes are compared through their
				// toString text.
				if ((getNowGameLocation().getClass().toString()
						.equals(HallwayHallway.class.toString()) && oldGameLocation
						.getClass().toString()
						.equals(EnterHallway.class.toString()))
						|| (getNowGameLocation().getClass().toString()
								.equals(EnterHallway.class.toString()) && oldGameLocation
								.getClass().toString()
								.equals(HallwayHallway.class.toString()))) {
					attachChild(blackScreenRectangle);
					blackScreenRectangle.startAnimation();
					getNowGameLocation().setAnimate(true);
					MainStateAudio.getSoundPacker().play(SoundManagerPack.MAIN_DOOR_OPEN);
				} else {
					getNowGameLocation().show();
					// reset reuses the single modifier made in onLoad. It unregisters itself when
					// finished, and its finish calls onAnimationEnd.
					alphaModifier.reset(TIME_ANIMATION, 0, 1);
					getNowGameLocation().registerEntityModifier(alphaModifier);
					getNowGameLocation().setAnimate(true);
					MainStateAudio.getSoundPacker().play(SoundManagerPack.FOOTSTEPS);
				}
				readyAnimation = 0;
			}
		}
		if (locationLoadingStep != 0) {
			if (locationLoadingStep < 3) {
				locationLoadingStep++;
			} else if (locationLoadingStep == 3) {
				locationLoadingStep = 0;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onChangeLocation(final String locationName) {
		changeLocation(locationName);
	}

	@Override
	public void onPickUpThings(final ItemHelper.Item item) {
		// Picking up plays a sound, adds the item to the toolbar and shows the item panel.
		MainStateAudio.getSoundPacker().play(SoundManagerPack.INVENTAR_PICK);
		ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD()
				.addItem(item);
		ZombieActivity.mainState.mGameScene.getGameHud().showPanelThingsHUD(
				item);
	}

	@Override
	public void onThrownItem(final ItemHelper.Item item) {
		ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD()
				.removeItem(item);
	}

	@Override
	public boolean isHadThing(final ItemHelper.Item item) {
		// An item counts as owned exactly when the toolbar holds it, so toolbar items restored
		// from the save count too.
		return ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD()
				.isHadItem(item);
	}

	@Override
	protected void onLoad() {
		// Created here rather than in the constructor, so an animated change needs onLoad to have
		// run.
		alphaModifier = new AlphaModifier(TIME_ANIMATION, 0, 1) {
			@Override
			protected void onModifierFinished(final IEntity pItem) {
				onAnimationEnd();
				super.onModifierFinished(pItem);
			}
		};
		alphaModifier.setAutoUnregisterWhenFinished(true);

		// The black screen shows the new location once it has faded in, and when its whole
		// animation ends it finishes the switch and detaches itself.
		blackScreenRectangle = new RectangleBlackScreen() {
			@Override
			protected void animationFadeInEnd() {
				ManagerGameScene.this.getNowGameLocation().show();
				super.animationFadeInEnd();
			}

			@Override
			protected void animationEnd() {
				ManagerGameScene.this.onAnimationEnd();
				ManagerGameScene.this.detachChild(this);
				super.animationEnd();
			}
		};

		// The sound object is attached as a child of this scene.
		randomZombieSound = new RandomZombieSound();
		this.attachChild(randomZombieSound);

	}

	@Override
	protected void onUnload() {
		// Only the current location is unloaded here. The reference is cleared so
		// getNowGameLocation returns null, which MainGameScene's touch guard checks.
		if (nowGameLocation != null) {
			nowGameLocation.unload();
		}
		nowGameLocation = null;
	}

	@Override
	public void onKeyDown(final int keyCode, final KeyEvent event) {
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Each touch goes to one target: the start paper if it is showing, else the end paper,
		// else the finish paper, and the current location only when no paper is showing.
		if (paperStartScene != null && paperStartScene.isShow()) {
			paperStartScene.onSceneTouchEvent(pSceneTouchEvent);
		} else if (paperEndScene != null && paperEndScene.isShow()) {
			paperEndScene.onSceneTouchEvent(pSceneTouchEvent);
		} else if (paperFinishScene != null && paperFinishScene.isShow()) {
			paperFinishScene.onSceneTouchEvent(pSceneTouchEvent);
		} else if (nowGameLocation != null) {
			nowGameLocation.onSceneTouchEvent(pSceneTouchEvent);
		}
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

}
