/*
 * Builds the close-up view of the main-room chess box from a background, a touch area that jumps
 * to the phone view and, while the box is closed, a touch area that opens it. The shared flags in
 * StateLocationHelper.MAIN_ROOM decide what is shown, so reloading the location reproduces earlier
 * progress. The box opens only when the active toolbar item's type is compared with
 * "chess_figure". Opening it consumes that item and attaches the open-box and screwdriver sprites.
 * The screwdriver can then be taken once, which sets GET_SCREWDRIVER and removes its sprite.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.mainroom;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class ChessMainroom extends AbstractGameLocation {

	private EasyTexture textureBackground, textureChessOpen, textureScrewdriver;
	private EasySpriteBatch spBackground, spChessOpen, spScrewdriver;

	public ChessMainroom(Camera pCamera) {
		super(pCamera);
	}

	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		// The back button always returns to the main room overview.
		locationManager.onChangeLocation("mainroom_room");
	}

	@Override
	public boolean isRightButtonEnabled() {
		// Both side buttons are disabled, so their change handlers are left empty.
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
		textureBackground = new EasyTexture("scenes/main_room/chess.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		// phone_touch
		EasyTouchShape touchEventPhone = new EasyTouchShape(
				140,
				0,
				200,
				145) {
			@Override
			protected void onButtonPress() {
				ChessMainroom.this.locationManager.onChangeLocation("mainroom_phone");
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventPhone);

		// The opening touch area is registered only when the location loads with the box still
		// closed.
		if (!StateLocationHelper.MAIN_ROOM.OPEN_CHESS) {
			// chess_touch
			EasyTouchShape touchEventChess = new EasyTouchShape(
					325,
					60,
					350,
					240) {
				@Override
				protected void onButtonPress() {
					// The active item is read from the global game scene's HUD at press time. It
					// is null when nothing is selected, and then the press does nothing.
					ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
					if(toolbarItem != null)
						if(toolbarItem.item.type == "chess_figure") {
							// The flag is set before attaching, so a later onLoad attaches both
							// sprites by itself.
							StateLocationHelper.MAIN_ROOM.OPEN_CHESS = true;
							ChessMainroom.this.locationManager.onThrownItem(ItemHelper.getItem("chess_figure"));
							// spChessOpen and spScrewdriver are assigned later in this same
							// onLoad, before any press can reach this handler.
							ChessMainroom.this.attachChild(spChessOpen);
							ChessMainroom.this.attachChild(spScrewdriver);
						}
					super.onButtonPress();
				}
			};
			registerTouchArea(touchEventChess);
		}

		// The open-box sprite is built in every state so the opening handler can attach it at any
		// moment; here it is attached only if the box is already open.
		textureChessOpen = new EasyTexture("scenes/main_room/things/chess_open.png", 256, 512);
		textureChessOpen.load();
		spChessOpen = new EasySpriteBatch(textureChessOpen.getTextureRegion().getTexture(), 1);
		spChessOpen.easyDraw(textureChessOpen.getTextureRegion(), 376, 183);
		spChessOpen.submit();
		if (StateLocationHelper.MAIN_ROOM.OPEN_CHESS) attachChild(spChessOpen);

		// Once the screwdriver has been taken, neither its sprite nor its touch area is created.
		if (!StateLocationHelper.MAIN_ROOM.GET_SCREWDRIVER) {
			textureScrewdriver = new EasyTexture("scenes/main_room/things/chess_screwdriver.png", 256, 128);
			textureScrewdriver.load();
			spScrewdriver = new EasySpriteBatch(textureScrewdriver.getTextureRegion().getTexture(), 1);
			spScrewdriver.easyDraw(textureScrewdriver.getTextureRegion(), 406, 352);
			spScrewdriver.submit();
			// The screwdriver stays hidden inside the closed box.
			if (StateLocationHelper.MAIN_ROOM.OPEN_CHESS) attachChild(spScrewdriver);

			// screwdriver_touch
			EasyTouchShape touchEventScrewdriver = new EasyTouchShape(
					360,
					305,
					220,
					175) {
				@Override
				protected void onButtonPress() {
					// The touch area exists even while the box is closed. The OPEN_CHESS check
					// ignores those presses, and the GET_SCREWDRIVER check blocks a second pickup.
					if (StateLocationHelper.MAIN_ROOM.OPEN_CHESS)
						if (!StateLocationHelper.MAIN_ROOM.GET_SCREWDRIVER) {
							StateLocationHelper.MAIN_ROOM.GET_SCREWDRIVER = true;
							ChessMainroom.this.locationManager.onPickUpThings(ItemHelper.getItem("screwdriver"));
							ChessMainroom.this.detachChild(spScrewdriver);
						}
					super.onButtonPress();
				}
			};
			registerTouchArea(touchEventScrewdriver);
		}

		// The batches are collected in the inherited unloadSpriteBatchList.
		unloadSpriteBatchList.add(spScrewdriver);
		unloadSpriteBatchList.add(spBackground);
		unloadSpriteBatchList.add(spChessOpen);
	}
}
