/*
 * Shows the mailbox close-up, where the mailbox must be opened with the key item before the mail
 * inside can be taken. onLoad draws the background and prepares the open-mailbox overlay. While
 * StateLocationHelper.HALLWAY.GET_MAIL is false it also prepares the mail overlay, then attaches
 * each overlay according to the OPEN_MAILBOX and GET_MAIL flags. One touch area over the mailbox
 * handles both steps and is registered only while the mail is still there. The back button returns
 * to hallway_enter.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.hallway;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud.ToolbarLogicHUD;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

public class MailHallway extends AbstractGameLocation {
	
	private EasySpriteBatch spBackground;
	private EasySpriteBatch spMail;
	private EasySpriteBatch spOpenMailbox;
    private EasyTexture textureBackground;
    private EasyTexture textureMail;
    private EasyTexture textureOpenMailbox;
	
	public MailHallway(Camera pCamera) {
		super(pCamera);
	}
	
	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}
	
	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("hallway_enter");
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
		
		textureBackground = new EasyTexture("scenes/hallway/mail.jpg");
		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);		
		
		textureOpenMailbox = new EasyTexture("scenes/hallway/things/mailbox_open.png", 512, 256);
		textureOpenMailbox.load();
		spOpenMailbox = new EasySpriteBatch(textureOpenMailbox.getTextureRegion().getTexture(), 1);
		spOpenMailbox.easyDraw(textureOpenMailbox.getTextureRegion(), 195, 20);
		spOpenMailbox.submit();
		
		// Once the mail has been taken, its texture and batch are not created; the later attach
		// and the touch area are guarded by the same flag.
		if (!StateLocationHelper.HALLWAY.GET_MAIL) {
			textureMail = new EasyTexture("scenes/hallway/things/mail_on_mailbox.png", 128, 256);
			textureMail.load();
			spMail = new EasySpriteBatch(textureMail.getTextureRegion().getTexture(), 1);
			spMail.easyDraw(textureMail.getTextureRegion(), 252, 83);
			spMail.submit();
		}		
		
		if (StateLocationHelper.HALLWAY.OPEN_MAILBOX) attachChild(spOpenMailbox);
		// Mail is drawn only inside an open mailbox that has not been emptied yet.
		if (!StateLocationHelper.HALLWAY.GET_MAIL && StateLocationHelper.HALLWAY.OPEN_MAILBOX) attachChild(spMail);
		
		if (!StateLocationHelper.HALLWAY.GET_MAIL) {
			EasyTouchShape touchEventMail = new EasyTouchShape(195, 20, 320, 240) {
				@Override
				protected void onButtonPress() {
					// The pickup check runs before the unlock check, so the tap that opens the
					// mailbox only reveals the mail, and taking it needs a second tap. Trace: with
					// both flags false, the first tap skips this block and then opens the box; the
					// second tap passes this block and sets GET_MAIL.
					if (!StateLocationHelper.HALLWAY.GET_MAIL && StateLocationHelper.HALLWAY.OPEN_MAILBOX) {
						StateLocationHelper.HALLWAY.GET_MAIL = true;
						MailHallway.this.detachChild(spMail);
						locationManager.onPickUpThings(ItemHelper.getItem("mail"));						
					}
					if (!StateLocationHelper.HALLWAY.OPEN_MAILBOX) {
						ToolbarLogicHUD.ToolbarItem toolbarItem = ZombieActivity.mainState.mGameScene.getGameHud().getToolbarHUD().getToolbarItemActive();
						if (toolbarItem != null && toolbarItem.item.type == "key") {							
							StateLocationHelper.HALLWAY.OPEN_MAILBOX = true;
							MailHallway.this.attachChild(spOpenMailbox);
							MailHallway.this.attachChild(spMail);
							// The key is removed from the inventory in the same tap that opens the
							// mailbox.
							locationManager.onThrownItem(ItemHelper.getItem("key"));
						}
					}
					super.onButtonPress();
				}
			};
			registerTouchArea(touchEventMail);
		}
		
		unloadSpriteBatchList.add(spMail);
		unloadSpriteBatchList.add(spOpenMailbox);
		unloadSpriteBatchList.add(spBackground);
	}

}
