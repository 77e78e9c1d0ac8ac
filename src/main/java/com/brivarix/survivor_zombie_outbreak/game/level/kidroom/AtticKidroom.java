/*
 * Shows the attic hatch scene as one background sprite and one large touch area, with only the
 * back button enabled, leading to kidroom_room. The hatch press reads ATTIC_OPEN when pressed, so
 * it goes to attic_room when open and to kidroom_pass when closed, while the picture stays as
 * chosen at load.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.kidroom;

import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;

/**
 * Attic hatch scene; its background and where the hatch leads both depend on
 * StateLocationHelper.KIDROOM.ATTIC_OPEN.
 */
public class AtticKidroom extends AbstractGameLocation {

	private EasyTexture textureBackground;

	private EasySpriteBatch spBackground;

    public AtticKidroom(final Camera pCamera) {
        super(pCamera);
    }
    
	@Override
	public boolean isBackButtonEnabled() {
		return true;
	}

	@Override
	public void changeLocationBackButton() {
		locationManager.onChangeLocation("kidroom_room");		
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
		
	    // The open or closed picture is chosen once at load, so a change of ATTIC_OPEN shows only
	    // after the scene loads again.
	    if (StateLocationHelper.KIDROOM.ATTIC_OPEN) {
	    	textureBackground = new EasyTexture("scenes/kidroom/attic_open.jpg");
	    } else {
	    	textureBackground = new EasyTexture("scenes/kidroom/attic.jpg");
	    }

		textureBackground.load();
		spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(), 1);
		spBackground.easyDraw(textureBackground.getTextureRegion());
		spBackground.submit();
		attachChild(spBackground);

		// The area spans 500 by 290 starting at 140,100. It is registered whether the hatch is
		// open or closed, since only its target changes.
		EasyTouchShape touchEventHatch = new EasyTouchShape(140, 100, 500, 290) { //Attick
			@Override
			protected void onButtonPress() {
				// Because this check runs at press time, a change of ATTIC_OPEN while the scene is
				// shown redirects the press even though the background does not change.
				if(StateLocationHelper.KIDROOM.ATTIC_OPEN) {
				locationManager.onChangeLocation("attic_room");
				} else {
				locationManager.onChangeLocation("kidroom_pass");					
				}
				super.onButtonPress();
			}
		};
		registerTouchArea(touchEventHatch);

		unloadSpriteBatchList.add(spBackground);
		
	}
}
