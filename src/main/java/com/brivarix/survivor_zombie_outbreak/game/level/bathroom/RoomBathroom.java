/*
 * Builds the bathroom scene: a background plus props chosen by the shared bathroom state flags,
 * and touch zones that open the bath, box and mirror sub-locations. While the zombie is alive
 * those zones stay unregistered. Tapping the zombie plays its walk, which then holds at frames 7
 * and 8 with the blood overlay. Tapping again with the loaded revolver active runs the gun
 * animation, whose fire callback resumes the zombie at its last frame. When firing ends, the flag
 * is set, the overlay is removed, the zones are registered and the revolver item is thrown;
 * onUnload releases the animations and the overlay.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.bathroom;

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
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.animgun.SingleAnimationGun;
import com.brivarix.survivor_zombie_outbreak.util.Data;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class RoomBathroom extends AbstractGameLocation {

	/**
	 * Each batch holds one region. spBox, spBath, spMirror and spRevolver stay null unless their
	 * state path creates them.
	 */
	private EasySpriteBatch spBackground, spRevolver, spZombieDead, spBox,
			spBath, spMirror;
	private EasyTouchShape touchEventBath, touchEventBox, touchEventMirror;
	private EasyTexture textureBackground, textureRevolver, textureZombieDead,
			textureBox, textureBath, textureMirror;
	private SingleAnimationGun singleAnimationGun;
	private EasyAnimationTextureRegion animationZombieWalk;
	private EasyAnimationTextureRegion animationFire;

	private SpriteBloodScreen bloodScreen;

	/**
	 * These three times go, in this order, to singleAnimationGun.setTimes; GUN_RETURN goes to
	 * setGunReturnCoord.
	 */
	static final float PAUSE_GUN_TIME = 0.8f;
	static final float ANIMATION_ZOMBIE_WALK = 0.4f;
	static final float ANIMATION_REVOLVER_TIME = 0.8f;
	static final float ANIMATION_FIRE_TIME = 0.01f;
	static final float GUN_RETURN = 15;

	/**
	 * Set once the walk animation reaches frame 8; the revolver zone ignores presses until then.
	 */
	private boolean isZombieStand = false;

	public RoomBathroom(Camera pCamera) {
		super(pCamera);
	}

	// Кнопки на переход
	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		// Only the back button leads anywhere, to "hallway_hallway"; the right and left buttons
		// are disabled and their handlers do nothing.
		locationManager.onChangeLocation("hallway_hallway");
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
		// Фон
		textureBackground = new EasyTexture("scenes/bathroom/room.jpg");
		textureBackground.load();
		// Capacity 1 fits the single easyDraw; submit must come before the batch is attached.
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion()
				.getTexture(), 1);
		spBackground
				.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		textureZombieDead = new EasyTexture(
				"scenes/bathroom/things/room_zombie_dead.png", 512, 256);
		textureZombieDead.load();

		// Always built, but attached only when the zombie is already dead or when the walk
		// animation ends.
		spZombieDead = new EasySpriteBatch(textureZombieDead.getTextureRegion()
				.getTexture(), 1);

		spZombieDead
				.easyDraw(textureZombieDead.getTextureRegion(), 170, 315);
		spZombieDead.submit();

		// The three sub-location zones are always built, but registered only on the dead path:
		// either below or in the fire-end runnable.
		touchEventBath = new EasyTouchShape(0, 250, 300, 225) {
			@Override
			protected void onButtonPress() {

				locationManager.onChangeLocation("bathroom_bath");

				super.onButtonPress();
			}
		};

		touchEventBox = new EasyTouchShape(345, 325, 150, 110) {
			@Override
			protected void onButtonPress() {

				locationManager.onChangeLocation("bathroom_box");

				super.onButtonPress();
			}
		};

		touchEventMirror = new EasyTouchShape(195, 0, 160, 150) {
			@Override
			protected void onButtonPress() {

				locationManager
						.onChangeLocation("bathroom_mirror");

				super.onButtonPress();
			}
		};

		if (StateLocationHelper.BATHROOM.ZOMBIE_DEAD) {

			attachChild(spZombieDead);

			registerTouchArea(touchEventMirror);
			registerTouchArea(touchEventBath);
			registerTouchArea(touchEventBox);

			// Each prop overlay is loaded only when its flag is set; otherwise its field stays
			// null.
			if (StateLocationHelper.BATHROOM.BOX_OPEN) {

				// Открытый ящик
				textureBox = new EasyTexture("scenes/bathroom/things/room_box_open.png",
						128, 128);
				textureBox.load();
				spBox = new EasySpriteBatch(textureBox.getTextureRegion()
						.getTexture(), 1);
				spBox.easyDraw(textureBox.getTextureRegion(), 355, 299);
				spBox.submit();
				attachChild(spBox);

			}

			if (StateLocationHelper.BATHROOM.MIRROR_BROKEN) {

				// Зеркало
				textureMirror = new EasyTexture(
						"scenes/bathroom/things/room_mirror.png", 128, 128);
				textureMirror.load();

				spMirror = new EasySpriteBatch(textureMirror.getTextureRegion()
						.getTexture(), 1);

				spMirror.easyDraw(textureMirror.getTextureRegion(), 231,
						30);

				spMirror.submit();
				attachChild(spMirror);
			}

			if (StateLocationHelper.BATHROOM.BATH_CLEAR) {

				// Ванна
				textureBath = new EasyTexture(
						"scenes/bathroom/things/room_bath.png", 256, 64);
				textureBath.load();

				spBath = new EasySpriteBatch(textureBath.getTextureRegion()
						.getTexture(), 1);

				spBath.easyDraw(textureBath.getTextureRegion(), 38, 304);

				spBath.submit();
				attachChild(spBath);

			}

		}

		// Alive path: the walk animation, zombie zone, gun and revolver zone are built only here.
		if (!StateLocationHelper.BATHROOM.ZOMBIE_DEAD) {

			// Анимированный PNG
			animationZombieWalk = new EasyAnimationTextureRegion(
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/0.png", 256, 256, 279, 228),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/1.png", 256, 256, 282, 200),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/2.png", 256, 256, 284, 206),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/3.png", 256, 512, 283, 134),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/4.png", 512, 512, 229, 52),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/5.png", 256, 512, 293, 43),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/6.png", 512, 512, 190, 0),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/7.png", 512, 512, 184, 0),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/8.png", 512, 512, 260, 0),
					new EasyAnimationMain.TextureInfo("scenes/bathroom/animation_zombie/9.png", 512, 512, 121, 0)) {
				@Override
				public void showFrame(int frame) {
					super.showFrame(frame);
					// showFrame runs again on every loop through frame 7, so hasParent keeps the
					// overlay from being attached twice. Reaching frame 8 restarts the animation
					// at frame 7, so the zombie keeps swinging between 7 and 8 until the shot
					// moves it on.
					if (frame == 7) {
						if (!bloodScreen.hasParent()) {
							RoomBathroom.this.attachChild(bloodScreen);
						}
					} else if (frame == 8) {
						startAnimation(1, false, false, 7);
						isZombieStand = true;
					}
				}

				// По завершению убираем анимацию и показываем мёртвого зомби
				@Override
				protected void onAnimationEnd() {
					// Runs after frame 9, the last one: the animation removes itself and the
					// dead-zombie sprite takes its place unless already attached.
					detachSelf();
					if (!spZombieDead.hasParent()) {
						RoomBathroom.this.attachChild(spZombieDead);
					}
					super.onAnimationEnd();
				}
			};

			// stop(0) leaves the first frame showing as a still image until the zombie is tapped.
			animationZombieWalk.load();
			animationZombieWalk.show();
			animationZombieWalk.stop(0);
			attachChild(animationZombieWalk);

			// The zone unregisters itself on the first press, so the walk can be started only
			// once.
			EasyTouchShape touchZombie = new EasyTouchShape(310, 185, 80, 200) {
				@Override
				protected void onButtonPress() {

					// Если сделано удаляем
					unregisterTouchArea(this);

					// Запуск
					animationZombieWalk.startAnimation(ANIMATION_ZOMBIE_WALK,
							false, false);
				}
			};

			registerTouchArea(touchZombie);

			this.singleAnimationGun = new SingleAnimationGun() {

				// Plays the revolver shot sound when the gun-raise animation ends, then defers to
				// the base handling.
				@Override
				protected void onAnimationGunUpEnd() {

					// Зарядка...
					MainStateAudio.getSoundPacker().play(SoundManagerPack.REVOLVER_SHOT);

					super.onAnimationGunUpEnd();
				}

				@Override
				protected void onAnimationGunFire() {
					// Jumping to frame 9, the final frame, breaks the 7–8 loop and leads straight
					// to onAnimationEnd.
					super.onAnimationGunFire();

					animationZombieWalk.startAnimation(ANIMATION_ZOMBIE_WALK,
							false, false, 9);
				}

				@Override
				protected void onAnimationGunFireEnd() {

					// Set immediately so that any later onLoad takes the dead path.
					StateLocationHelper.BATHROOM.ZOMBIE_DEAD = true;

					// Detaching the overlay, registering touch areas and throwing the item are
					// posted to the update thread rather than done inside the callback.
					ZombieActivity.mainActivity.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							RoomBathroom.this.detachChild(bloodScreen);

							// Остальные зоны можно трогать...
							RoomBathroom.this.registerTouchArea(touchEventMirror);
							RoomBathroom.this.registerTouchArea(touchEventBath);
							RoomBathroom.this.registerTouchArea(touchEventBox);

							// The loaded revolver is used up by this shot.
							RoomBathroom.this.locationManager
									.onThrownItem(ItemHelper
											.getItem("revolver_loaded"));

						}
					});

					super.onAnimationGunFireEnd();
				}
			};
			this.attachChild(singleAnimationGun);

			// Created after the walk animation but before any tap can start it, so it exists by
			// the time frame 7 attaches it.
			bloodScreen = new SpriteBloodScreen();

			EasyTouchShape touchEventRevolver = new EasyTouchShape(140, 40, 300,
					400) {

				@Override
				protected void onButtonPress() {
					// Before the zombie stands, presses do nothing at all. After that, a missing
					// or different active item only reaches super.onButtonPress.
					if (isZombieStand) {
						ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene
								.getGameHud().getToolbarHUD()
								.getToolbarItemActive();
						if (toolbarItem != null
								&& "revolver_loaded".equals(toolbarItem.item.type)) {

							textureRevolver = new EasyTexture(
									"scenes/bathroom/things/room_revolver_shot.png", 512, 512);
							textureRevolver.load();
							spRevolver = new EasySpriteBatch(textureRevolver
									.getTextureRegion().getTexture(), 1);
							// Drawn at x 442 with its top at the camera's bottom edge, so it
							// starts below the visible area.
							spRevolver.easyDraw(textureRevolver
									.getTextureRegion(), 442,
									Data.CAMERA.CAMERA_HEIGHT);
							spRevolver.submit();
							// Added here because the spRevolver reference added at the end of
							// onLoad was still null then.
							unloadSpriteBatchList.add(spRevolver);

							// Fire frames are placed relative to this y. For example, a camera
							// height of 480 and a region height of 400 give y = 100, so frame 0
							// sits at y 84 and frame 5 at y -50.
							int y = (int) (Data.CAMERA.CAMERA_HEIGHT - textureRevolver
									.getTextureRegion().getHeight()) + 20;

							// Анимация выстрела
							animationFire = new EasyAnimationTextureRegion(
									new EasyAnimationMain.TextureInfo("common/animation_fire/0.png", 64, 64, 438, y - 16),
									new EasyAnimationMain.TextureInfo("common/animation_fire/1.png", 128, 128, 423, y - 33),
									new EasyAnimationMain.TextureInfo("common/animation_fire/2.png", 128, 128, 431, y - 29),
									new EasyAnimationMain.TextureInfo("common/animation_fire/3.png", 128, 128, 412, y - 46),
									new EasyAnimationMain.TextureInfo("common/animation_fire/4.png", 128, 128, 392, y - 61),
									new EasyAnimationMain.TextureInfo("common/animation_fire/5.png", 256, 256, 371, y - 150),
									new EasyAnimationMain.TextureInfo("common/animation_fire/6.png", 128, 128, 413, y - 36));

							// Loaded here, but never attached by this class; it is handed to the
							// gun below.
							animationFire.load();

							// Добавляем все
							singleAnimationGun.setSpriteGun1(spRevolver);
							// The sprite and fire animation must be set, and setTimes called,
							// before startAnimationGun. The zone then unregisters itself so the
							// shot is fired only once.
							singleAnimationGun.setAnimationFire1(animationFire);
							// Время зарядки, анимации и паузы
							singleAnimationGun.setTimes(ANIMATION_REVOLVER_TIME,
									ANIMATION_FIRE_TIME, PAUSE_GUN_TIME);
							// Запуск
							singleAnimationGun.startAnimationGun();
							// Направляем дуло револьвера вверх
							singleAnimationGun.setGunReturnCoord(GUN_RETURN);

							// Убираем зону нажатия...
							unregisterTouchArea(this);

						}

						super.onButtonPress();
					}
				}

			};
			registerTouchArea(touchEventRevolver);
		}

		// Batches from paths that were not taken are still null here; spRevolver is added later in
		// its own handler.
		unloadSpriteBatchList.add(spRevolver);
		unloadSpriteBatchList.add(spZombieDead);
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spBox);
		unloadSpriteBatchList.add(spBath);
		unloadSpriteBatchList.add(spMirror);
	}

	@Override
	protected void onUnload() {
		// Each animation is detached, unloaded and disposed, then nulled so a repeated unload
		// skips it. bloodScreen is only unloaded, then nulled.
		if (animationZombieWalk != null) {
			this.detachChild(animationZombieWalk);
			animationZombieWalk.unload();
			animationZombieWalk.dispose();
			animationZombieWalk = null;
		}
		if (animationFire != null) {
			this.detachChild(animationFire);
			animationFire.unload();
			animationFire.dispose();
			animationFire = null;
		}

		if (bloodScreen != null) {
			this.detachChild(bloodScreen);
			bloodScreen.unload();
			bloodScreen = null;
		}

		// The base unload runs last, after the locally owned animations are released.
		super.onUnload();
	}

}
