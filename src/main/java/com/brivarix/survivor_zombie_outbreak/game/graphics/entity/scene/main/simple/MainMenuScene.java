/*
 * Builds the main menu from a background batch, an animated zombie, a slide-in button panel, a
 * settings panel, and overlay dialogs for reset, rate, help and a promotional banner, and runs
 * their start-up sequence. Showing the menu starts the zombie animation; when it ends, the button
 * and settings panels animate in; when the play button lands, the banner fades in; and only once
 * the banner has faded out does isAllowMenuTouchable open the menu to touches. Until then, touches
 * reach only the banner. After that, dialogs take touches ahead of the panels, in the order reset,
 * rate, help.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple;

import android.view.KeyEvent;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.VisibleMonitoringScene;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.SpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerMenu;
import com.brivarix.survivor_zombie_outbreak.util.AdHelper;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class MainMenuScene extends VisibleMonitoringScene {
	
	private MenuInterface menuInterface;

	static final float ANIMATION_FOG_1_TIME = 25;
	static final float ANIMATION_FOG_2_TIME = 30;
	
	private static final float ANIMATION_INTERFACE_FADE_IN_TIME = 0.7f; //700 ms
	
	//Banner
	private BannerScene bannerScene;
	
	//Help
	private HelpScene helpScene;
	
	//Rate
	private ResetScene resetScene;
	private RateScene rateScene;
	private SettingsScene settingsScene;
	
	private ZombieEntity zombieEntity;

	private SpriteBatch menuBackgroundSpriteBatch;
	
	private int managerUpdateValue = 0;
	
	/**
	 * Set false on every show and hide; only the banner's fade-out finish hook sets it true.
	 */
	private boolean isAllowMenuTouchable;

	public MainMenuScene() {
		super();
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}
	
	@Override
	protected void onShow() {
		
		isAllowMenuTouchable = false;
		
		// Ads are turned off and hidden while the menu is up.
		AdHelper.getInstance().offAd();
		AdHelper.getInstance().hideAd();
		
		this.zombieEntity.startAnimate();
		super.onShow();
	}

	@Override
	protected void onHide() {
		isAllowMenuTouchable = false;
		super.onHide();
	}

	@Override
	protected void onLoad() {
		
		
		managerUpdateValue = 0;

		ITextureRegion trBackground = MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.BACKGROUND_ID);
		this.menuBackgroundSpriteBatch = new SpriteBatch(MainStateTexturePacker.menuTexturePack.getTexture(), 1);
		// The background is drawn once into a one-sprite batch with white tint and full alpha,
		// then submitted, so the batch holds it without further draw calls.
		this.menuBackgroundSpriteBatch.draw(trBackground, 0, 0, trBackground.getWidth(), trBackground.getHeight(), 1, 1, 1, 1);
		this.menuBackgroundSpriteBatch.submit();

		// The anonymous callbacks below read bannerScene, resetScene and settingsScene when they
		// fire, not when they are created, so those fields can be assigned further down in onLoad.
		this.menuInterface = new MenuInterface() {
			
			@Override
			protected void onAnimateEnd() {
				bannerScene.startAnimation();
				super.onAnimateEnd();
			}
			
			@Override
			protected void onResetButtonPress() {
				resetScene.show();
				super.onResetButtonPress();
			}
			
		};
		this.menuInterface.load();
		this.menuInterface.show();
		
		this.resetScene = new ResetScene();
		this.resetScene.load();

		this.zombieEntity = new ZombieEntity() {
			@Override
			protected void onEndAnimate() {
				menuInterface.startAnimate();
				settingsScene.startAnimate();
				super.onEndAnimate();
			}
		};
		this.zombieEntity.load();
		this.zombieEntity.show();

		this.rateScene = new RateScene();
		this.rateScene.load();
		
		this.helpScene = new HelpScene();
		this.helpScene.load();
		
		this.settingsScene = new SettingsScene() {
			@Override
			protected void onHelpButtonPress() {
				helpScene.show();
				super.onHelpButtonPress();
			}
		};
		this.settingsScene.load();
		this.settingsScene.show();
		// The settings panel starts 100 units left of its origin.
		this.settingsScene.setPosition(-100, 0);

		this.bannerScene = new BannerScene() {
			@Override
			protected void onAnimationFadeOutFinish() {
				isAllowMenuTouchable = true;
				super.onAnimationFadeOutFinish();
			}
		};
		this.bannerScene.load();

		
		// Attach order is draw order: the background is at the back, and the banner is attached
		// last so it covers everything.
		attachChild(menuBackgroundSpriteBatch);
		attachChild(zombieEntity);
		attachChild(menuInterface);

		attachChild(settingsScene);
		attachChild(resetScene);
		attachChild(rateScene);
		attachChild(helpScene);
		
		attachChild(bannerScene);

	}

	@Override
	protected void onUnload() {
		
		this.menuBackgroundSpriteBatch.detachSelf();
		this.menuBackgroundSpriteBatch.dispose();
		this.menuBackgroundSpriteBatch = null;
		
		this.zombieEntity.detachSelf();
		this.zombieEntity.unload();
		this.zombieEntity = null;
		
		this.menuInterface.detachSelf();
		this.menuInterface.unload();
		this.menuInterface = null;
		
		this.settingsScene.detachSelf();
		this.settingsScene.unload();
		
		this.resetScene.detachSelf();
		this.resetScene.unload();
		this.resetScene = null;
		
		this.rateScene.detachSelf();
		this.rateScene.unload();
		this.rateScene = null;
		
		this.helpScene.detachSelf();
		this.helpScene.unload();
		this.helpScene = null;
		
		this.bannerScene.detachSelf();
		this.bannerScene.unload();
		this.bannerScene = null;

		// Posted to the update thread, so handlers and touch areas are cleared there rather than
		// on the calling thread.
		ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				clearUpdateHandlers();
				clearTouchAreas();
			}

		});

	}
    
    
    

	@Override
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		if (isAllowMenuTouchable) {
			// Only the first visible dialog gets the touch, so an open dialog blocks the panels
			// beneath it.
			if (resetScene.isShow()) {
				resetScene.onSceneTouchEvent(pSceneTouchEvent);
			} else if (rateScene.isShow()) {
				rateScene.onSceneTouchEvent(pSceneTouchEvent);
			} else if (helpScene.isShow()) {
				helpScene.onSceneTouchEvent(pSceneTouchEvent);
			} else {
				
				// With no dialog up, both panels receive the same event.
				if (menuInterface.isShow()) {
					menuInterface.onSceneTouchEvent(pSceneTouchEvent);
				}
				
				if (settingsScene.isShow()) {
					settingsScene.onSceneTouchEvent(pSceneTouchEvent);
				}
				
			}
		} else {
			// The banner gets touches only while it is shown and not fading; the null check covers
			// touches that arrive before onLoad has built it.
			if (bannerScene != null && bannerScene.isShow() && !bannerScene.isAnimate()) {
				bannerScene.onSceneTouchEvent(pSceneTouchEvent);
			}
		}
		// The base scene handler runs for every event, whatever the routing above did.
		return super.onSceneTouchEvent(pSceneTouchEvent);
	}

	@Override
	public void onKeyDown(int keyCode, KeyEvent event) {
		// Any key opens the rate dialog unless it or the reset dialog is already showing; keyCode
		// is not checked.
		if (!resetScene.isShow() && !rateScene.isShow()) {
			rateScene.show();
		}

	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// The first update after loading is skipped
		if (managerUpdateValue == 0) {
			// The counter then stays at 1, so every later update passes through; onLoad resets it
			// to 0, so each reload skips one update again.
			managerUpdateValue++;
		} else {
			super.onManagedUpdate(pSecondsElapsed);
		}

	}

}
