/*
 * Runs the main barn room, where a dog blocks the way until the player shoots it with the m9
 * pistol. While StateLocationHelper.BARN.DOG_DEAD is false, onLoad loops a dog animation, prepares
 * hidden jump and shot sprites, a DoubleAnimationGun and a blood screen, and registers a touch
 * area on the dog. Tapping the dog with the m9 active sets the flag, throws the pistol away and
 * starts the two-handed shooting sequence. Callbacks of that gun animation swap the dog's poses
 * and, once firing ends, open the hay and dog areas through loadWithoutDog. When DOG_DEAD is
 * already true, onLoad shows the dead dog and opens those areas at once.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.barn;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.audio.MainStateAudio;
import com.brivarix.survivor_zombie_outbreak.game.audio.SoundManagerPack;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.SpriteBloodScreen;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationMain;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyAnimationTextureRegion;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.animgun.DoubleAnimationGun;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class RoomBarn extends AbstractGameLocation {

	static final float ANIMATION_GUN_TIME = 0.8f;
	static final float ANIMATION_FIRE_TIME = 0.01f;
	static final float PAUSE_GUN_TIME = 0.4f;
	static final float PAUSE_BETWEEN_SHOTS= 0.15f;
	static final float GUNS_RETURN = 15f;

	private EasyTexture textureBackground;
	private EasyTexture textureDogDead;
	private EasyTexture textureDogJump;
	private EasyTexture textureDogShot;
	private EasyTexture textureLadder;
	private EasyTexture textureM9Hand1;
	private EasyTexture textureM9Hand2;

	private EasySpriteBatch spBackground;
	private EasySpriteBatch spDogDead;
	private EasySpriteBatch spDogJump;
	private EasySpriteBatch spDogShot;
	private EasySpriteBatch spLadder;
	private EasySpriteBatch spM9Hand1;
	private EasySpriteBatch spM9Hand2;

	private EasyAnimationTextureRegion animationFire1;
	private EasyAnimationTextureRegion animationFire2;
	private EasyAnimationTextureRegion animationDog;

	private DoubleAnimationGun animationGun;
	
	private SpriteBloodScreen bloodScreen;

	public RoomBarn(Camera pCamera) {
		super(pCamera);
	}
	
	/**
	 * Registers the touch areas leading to "barn_hay" and "barn_dog". It runs either straight from
	 * onLoad when the dog is already dead or from the gun's fire-end callback after shooting, so
	 * the areas never exist while the dog is alive.
	 */
	private void loadWithoutDog(){
		
		EasyTouchShape touchEventHay = new EasyTouchShape(0, 141, 270, 340) {
			@Override
			protected void onButtonPress() {
				locationManager.onChangeLocation("barn_hay");
			}
		};
		
		EasyTouchShape touchEventDog = new EasyTouchShape(317, 217, 340, 267) {
			@Override
			protected void onButtonPress() {
				locationManager.onChangeLocation("barn_dog");
			}
		};
		
		registerTouchArea(touchEventHay);
		registerTouchArea(touchEventDog);
	}
	
	/**
	 * Reached only from the live-dog touch handler, after onLoad has created animationGun in that
	 * same branch, so animationGun is not null here. It builds both pistol hands and their
	 * muzzle-flash animations, wires them into animationGun and starts it.
	 */
	private void loadAndShowAnimationGun(){
		
		textureM9Hand1 = new EasyTexture("common/m9_hand_1.png", 512, 512);
		textureM9Hand1.load();

		spM9Hand1 = new EasySpriteBatch(textureM9Hand1.getTextureRegion().getTexture(), 1);
		// Both hands are drawn at y = CAMERA_HEIGHT, the bottom edge of the view, so they start
		// out of sight before animationGun takes them over.
		spM9Hand1.easyDraw(textureM9Hand1.getTextureRegion(), 35, Data.CAMERA.CAMERA_HEIGHT);
		spM9Hand1.submit();

		textureM9Hand2 = new EasyTexture("common/m9_hand_2.png", 512, 512);
		textureM9Hand2.load();

		spM9Hand2 = new EasySpriteBatch(textureM9Hand2.getTextureRegion().getTexture(), 1);
		spM9Hand2.easyDraw(textureM9Hand2.getTextureRegion(), 480, Data.CAMERA.CAMERA_HEIGHT);
		spM9Hand2.submit();
		unloadSpriteBatchList.add(spM9Hand1);
		unloadSpriteBatchList.add(spM9Hand2);

		// Every flash frame is offset from y, which is the camera height minus the hand region's
		// height plus 20. For example, a 480-high camera and a 300-high region give y = 200, which
		// puts frame 0 at 184.
		int y = (int)(Data.CAMERA.CAMERA_HEIGHT - textureM9Hand1.getTextureRegion().getHeight()) + 20;

		// The frames differ in size, so each has its own position. animationFire2 repeats these
		// frames and y offsets shifted 231 pixels right (504 - 273).
		animationFire1 = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo[]{
			new EasyAnimationMain.TextureInfo("common/animation_fire/0.png", 64, 64, 273, y - 16),
                new EasyAnimationMain.TextureInfo("common/animation_fire/1.png", 128, 128, 258, y - 33),
                new EasyAnimationMain.TextureInfo("common/animation_fire/2.png", 128, 128, 266, y - 29),
                new EasyAnimationMain.TextureInfo("common/animation_fire/3.png", 128, 128, 247, y - 46),
                new EasyAnimationMain.TextureInfo("common/animation_fire/4.png", 128, 128, 227, y - 61),
                new EasyAnimationMain.TextureInfo("common/animation_fire/5.png", 256, 256, 206, y - 150),
                new EasyAnimationMain.TextureInfo("common/animation_fire/6.png", 128, 128, 248, y - 36)});

		animationFire2 = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo[]{
				new EasyAnimationMain.TextureInfo("common/animation_fire/0.png", 64, 64, 504, y - 16),
				new EasyAnimationMain.TextureInfo("common/animation_fire/1.png", 128, 128, 489, y - 33),
				new EasyAnimationMain.TextureInfo("common/animation_fire/2.png", 128, 128, 497, y - 29),
				new EasyAnimationMain.TextureInfo("common/animation_fire/3.png", 128, 128, 478, y - 46),
				new EasyAnimationMain.TextureInfo("common/animation_fire/4.png", 128, 128, 458, y - 61),
				new EasyAnimationMain.TextureInfo("common/animation_fire/5.png", 256, 256, 437, y - 150),
				new EasyAnimationMain.TextureInfo("common/animation_fire/6.png", 128, 128, 479, y - 36)});

		animationFire1.load();
		animationFire2.load();

		animationGun.setSpriteGun1(spM9Hand1);
		animationGun.setSpriteGun2(spM9Hand2);

		animationGun.setAnimationFire1(animationFire1);
		animationGun.setAnimationFire2(animationFire2);

		animationGun.setTimes(ANIMATION_GUN_TIME, ANIMATION_FIRE_TIME, PAUSE_GUN_TIME);
		animationGun.setPauseBetweenShots(PAUSE_BETWEEN_SHOTS);
		animationGun.setGunReturnCoord(GUNS_RETURN);
		// This sequence fires three shots instead of the 1 set in onLoad, and onFireGun handles
		// the third shot differently.
		animationGun.setFireRepeatValue(3);

		animationGun.startAnimationGun();
	}

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("outside_barn");
	}

	@Override
	public boolean isRightButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationRightButton() { }

	@Override
	public boolean isLeftButtonEnabled() {
		return false;
	}

	@Override
	public void changeLocationLeftButton() { }

	@Override
	protected void onLoad() {

		textureBackground = new EasyTexture("scenes/barn/room.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		// In this room the ladder is only scenery with no touch area, and it is no longer drawn
		// once GET_LADDER is true.
		if(!StateLocationHelper.BARN.GET_LADDER){

			textureLadder = new EasyTexture("scenes/barn/things/room_ladder.png", 256, 512);
			textureLadder.load();
			spLadder = new EasySpriteBatch(textureLadder.getTextureRegion().getTexture(), 1);
			spLadder.easyDraw(textureLadder.getTextureRegion(), 448, 269);
			spLadder.submit();
			attachChild(spLadder);
		}

		// The dead-dog sprite is always built but attached only when the dog is already dead.
		// Otherwise the third shot attaches it later, which is why it is loaded before the branch.
		textureDogDead = new EasyTexture("scenes/barn/things/room_dog_dead.png", 256, 128);
		textureDogDead.load();
		spDogDead = new EasySpriteBatch(textureDogDead.getTextureRegion().getTexture(), 1);
		spDogDead.easyDraw(textureDogDead.getTextureRegion(), 382, 356);
		spDogDead.submit();

		if(StateLocationHelper.BARN.DOG_DEAD){
			attachChild(spDogDead);
			loadWithoutDog();
		}
		
		else{

			textureDogJump = new EasyTexture("scenes/barn/things/dog_jump.png", 128, 512);
			textureDogJump.load();
			spDogJump = new EasySpriteBatch(textureDogJump.getTextureRegion().getTexture(), 1);
			spDogJump.easyDraw(textureDogJump.getTextureRegion(), 412, 119);
			spDogJump.submit();
			attachChild(spDogJump);
			// The jump and shot poses are attached hidden; the gun callbacks toggle their
			// visibility during the sequence.
			spDogJump.setVisible(false);

			textureDogShot = new EasyTexture("scenes/barn/things/dog_shot.png", 512, 512);
			textureDogShot.load();
			spDogShot = new EasySpriteBatch(textureDogShot.getTextureRegion().getTexture(), 1);
			spDogShot.easyDraw(textureDogShot.getTextureRegion(), 289, 47);
			spDogShot.submit();
			attachChild(spDogShot);
			spDogShot.setVisible(false);

			animationDog = new EasyAnimationTextureRegion(new EasyAnimationMain.TextureInfo[]{
					new EasyAnimationMain.TextureInfo("scenes/barn/anim_dog/0.png", 256, 256, 419, 279),
					new EasyAnimationMain.TextureInfo("scenes/barn/anim_dog/1.png", 256, 256, 458, 271),
					new EasyAnimationMain.TextureInfo("scenes/barn/anim_dog/2.png", 256, 256, 243, 274),
					new EasyAnimationMain.TextureInfo("scenes/barn/anim_dog/3.png", 512, 256, 378, 280)});

			animationDog.load();
			animationDog.show();
			attachChild(animationDog);
			animationDog.startAnimation(0.7f, true, false);

			// These overrides tie the dog's poses to the gun. The gun fully up shows the jump
			// pose, shot 1 shows the shot pose, shot 3 lays down the dead dog, and the end of
			// firing opens navigation.
			animationGun = new DoubleAnimationGun(){
				@Override
				protected void onAnimationGunUpEnd() {
					animationDog.hide();
					spDogJump.setVisible(true);
					super.onAnimationGunUpEnd();
				}

				@Override
				protected void onAnimationGunFireEnd() {
					spDogShot.setVisible(false);
					// Registration is deferred through runOnUpdateThread, as are the scene changes
					// for shot 3, so the scene is changed on the engine's update thread rather
					// than inside the animation callback.
					ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							RoomBarn.this.loadWithoutDog();
						}
					});
					super.onAnimationGunFireEnd();
				}

				@Override
				protected void onFireGun(int valueFire, EasyAnimationTextureRegion animationFire, Runnable run) {
					// valueFire == 1 also reaches the else of the next check, so the first shot
					// plays a pistol sound as well as switching the dog to its shot pose.
					if(valueFire == 1){
						spDogShot.setVisible(true);
						spDogJump.setVisible(false);
					}
					if(valueFire == 3){
						MainStateAudio.getSoundPacker().play(SoundManagerPack.NO_BULLETS);
						// On the third shot only the empty-magazine sound plays and fireEntity is
						// hidden, so no muzzle flash shows.
						fireEntity.setVisible(false);
						if(!spDogDead.hasParent()) {
							ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
								@Override
								public void run() {
									RoomBarn.this.detachChild(bloodScreen);
									// The gun is detached and re-attached after spDogDead so the
									// dead dog is drawn beneath the hands, because children draw
									// in attach order. The blood screen also leaves the scene
									// here.
									RoomBarn.this.detachChild(RoomBarn.this.animationGun);
									RoomBarn.this.attachChild(spDogDead);
									RoomBarn.this.attachChild(RoomBarn.this.animationGun);
								}
							});
						}
					}
					else{
						// The reference check picks the sound by hand: the left flash plays
						// PISTOL_SHOT_1 and the right plays PISTOL_SHOT_2.
						if (animationFire == animationFire1) {
							MainStateAudio.getSoundPacker().play(SoundManagerPack.PISTOL_SHOT_1);
						} else {
							MainStateAudio.getSoundPacker().play(SoundManagerPack.PISTOL_SHOT_2);
						}
					}
					super.onFireGun(valueFire, animationFire, run);
				}
			};

			// The default is a single shot; loadAndShowAnimationGun raises it to 3 before
			// starting.
			animationGun.setFireRepeatValue(1);
			attachChild(animationGun);

			EasyTouchShape touchEventLiveDog = new EasyTouchShape(285, 160, 260, 270) {
				@Override
				protected void onButtonPress() {
					// Nothing happens unless a toolbar item is active, that item is the m9, and
					// the dog is still alive.
					ToolbarLogicHUD.ToolbarItem current = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
					if(current != null){
						if(current.item.type == "m9" && !StateLocationHelper.BARN.DOG_DEAD){
							// DOG_DEAD is set before the animation starts, so the handler cannot
							// fire twice and a reload mid-sequence shows the dead dog. The m9 is
							// then removed through onThrownItem and this area unregistered.
							StateLocationHelper.BARN.DOG_DEAD = true;
							loadAndShowAnimationGun();
							locationManager.onThrownItem(ItemHelper.getItem("m9"));
							RoomBarn.this.unregisterTouchArea(this);
						}
					}
				}
			};

			registerTouchArea(touchEventLiveDog);

			bloodScreen = new SpriteBloodScreen();
			bloodScreen.setDogSound(true);
			// It is attached after the gun, so it draws above the dog, the hands and the flashes.
			attachChild(bloodScreen);
		}
		// Entries such as spM9Hand1, spM9Hand2, spDogJump or spDogShot stay null when their branch did not
		// run, so null entries can be added.
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spDogDead);
		unloadSpriteBatchList.add(spLadder);
		unloadSpriteBatchList.add(spM9Hand1);
		unloadSpriteBatchList.add(spM9Hand2);
		unloadSpriteBatchList.add(spDogJump);
		unloadSpriteBatchList.add(spDogShot);
	}

	@Override
	protected void onUnload(){
		// bloodScreen is null when onLoad found the dog dead. After shot 3 it is detached but
		// still set, so it is still unloaded here, and clearing it keeps a repeated onUnload from
		// unloading it again.
		if(bloodScreen != null){
			detachChild(bloodScreen);
			bloodScreen.unload();
			bloodScreen = null;
		}
		super.onUnload();
	}
}
