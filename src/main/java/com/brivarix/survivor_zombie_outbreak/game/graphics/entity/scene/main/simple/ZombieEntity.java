/*
 * Builds the menu's zombie picture with a white logo and a gold logo on it, and plays a one-off
 * animation. Four seconds after startAnimate, the zombie slides right while the gold logo fades in
 * over the white one, and onEndAnimate runs when the slide ends. onLoad must have run before the
 * timer fires. onUnload detaches, disposes and nulls the three sprites.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.simple;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.monitoring.LoadMonitoringEntity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.MainStateTexturePacker;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.Sprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.TexturePackerMenu;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.util.modifier.ease.EaseSineInOut;

public class ZombieEntity extends LoadMonitoringEntity {


	private Sprite spZombie;
	private Sprite spLogoWhite;
	private Sprite spLogoGold;
	
	private AlphaModifier alphaModifierGold;

	
	private final float ANIMATION_MOVE_TIME = 1f;
	
	private MoveXModifier moveXModifier;

	public void startAnimate(){
		
		// The timer does not repeat, so it fires once. It reads the two modifiers only when it
		// fires, and by then the lines below have assigned them.
		registerUpdateHandler(new TimerHandler(4f, new ITimerCallback() {
			
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				spZombie.registerEntityModifier(moveXModifier);
				spLogoGold.registerEntityModifier(alphaModifierGold);
				
				
			}
		}));
	
		
		alphaModifierGold = new  AlphaModifier(ANIMATION_MOVE_TIME, 0f, 1f);
		
		// Both modifiers last one second, so the gold logo reaches full opacity just as the zombie
		// reaches x = 192.
		moveXModifier = new MoveXModifier(ANIMATION_MOVE_TIME, 49f, 192f,EaseSineInOut.getInstance()){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				onEndAnimate();
				super.onModifierFinished(pItem);
			};
		};
		
	}
	
	/**
	 * Empty here. It runs when the slide finishes, so a subclass can override it to follow up.
	 */
	protected void onEndAnimate() {
		
	}
	
	@Override
	protected void onLoad() {
		
		spZombie = new Sprite(49, 2, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.ZOMBIE_ID));
		
		spLogoWhite = new Sprite(220, 329, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.LOGO_WHITE_ID));
		// The gold logo sits at the same spot as the white one and is also a child of the zombie.
		// Both logos move with the zombie, and the gold one covers the white one as its alpha
		// rises from the 0 set below.
		spLogoGold = new Sprite(220, 329, MainStateTexturePacker.menuTextureRegionLibrary.get(TexturePackerMenu.LOGO_GOLD_ID));
		spLogoGold.setAlpha(0f);
		
		attachChild(spZombie);
		spZombie.attachChild(spLogoWhite);
		spZombie.attachChild(spLogoGold);
		
	
	}

	@Override
	protected void onUnload() {		
		spZombie.detachSelf();
		spLogoWhite.detachSelf();
		spLogoGold.detachSelf();
		
		spZombie.dispose();
		spLogoWhite.dispose();
		spLogoGold.dispose();
		
		
		spZombie = null;
		spLogoWhite = null;
		spLogoGold = null;
		
	}

}
