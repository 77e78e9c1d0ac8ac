/*
 * Shows the bathroom box close-up: a locked box that a code panel opens and that holds a gun,
 * tracked by the flags BATHROOM.BOX_OPEN and GET_GUNS. While the box is closed, onLoad builds a
 * PassBoxPanel, and touching the box shows it, hiding the game HUD. While the panel is shown,
 * onSceneTouchEvent routes every touch to it. The right code hides the panel, sets BOX_OPEN and
 * calls openBox, which draws the open box and, if the gun is still there, the gun. A later touch
 * on the open box gives the m9 and sets GET_GUNS, and onUnload releases the panel before the base
 * unload.
 */
package com.brivarix.survivor_zombie_outbreak.game.level.bathroom;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.AbstractGameLocation;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.EasySpriteBatch;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.EasyTouchShape;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.StateLocationHelper;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class BoxBathroom extends AbstractGameLocation {


    private EasyTexture textureBackground;
    private EasySpriteBatch spBackground;
    /**
     * Created only while the box is closed at load; otherwise it stays null, which onUnload and
     * onSceneTouchEvent check for.
     */
    private PassBoxPanel passBoxPanel;

    private EasyTexture textureBox;
    private EasySpriteBatch spBox;

    private EasyTexture textureGuns;
    private EasySpriteBatch spGuns;

    public BoxBathroom(Camera pCamera) {
        super(pCamera);
    }

    @Override
    public boolean isBackButtonEnabled() {
        return true;
    }

    @Override
    public void changeLocationBackButton() {
        locationManager.onChangeLocation("bathroom_room");
    }

    @Override
    public boolean isRightButtonEnabled() {
        return false;
    }

    @Override
    public boolean isLeftButtonEnabled() {
        return false;
    }

    @Override
    public void changeLocationRightButton() {

    }

    @Override
    public void changeLocationLeftButton() {

    }

    @Override
    protected void onLoad() {

        textureBackground = new EasyTexture("scenes/bathroom/box.jpg");
        textureBackground.load();
        spBackground = new EasySpriteBatch(textureBackground.getTextureRegion().getTexture(),1);
        spBackground.easyDraw(textureBackground.getTextureRegion());
        spBackground.submit();
        attachChild(spBackground);

        // The panel is built only for a closed box; after the box is opened, presses take the
        // BOX_OPEN branch and never reach passBoxPanel.show().
        if (!StateLocationHelper.BATHROOM.BOX_OPEN) {
            passBoxPanel = new PassBoxPanel(){

                @Override
                protected void onShow() {
                    // Paired with onHide, so the game HUD comes back whenever the panel closes,
                    // whether by the exit button or by the correct code.
                    ZombieActivity.mainState.mGameScene.getGameHud().hide();
                    super.onShow();
                }

                @Override
                protected void onHide() {
                    ZombieActivity.mainState.mGameScene.getGameHud().show();
                    super.onHide();
                }

                @Override
                protected void onButtonExitPress() {
                    hide();
                    super.onButtonExitPress();
                }

                @Override
                protected void onEnterRightKey(){
                    // The panel hides first, which brings the HUD back; then the flag is set and
                    // the open box is built.
                    hide();
                    StateLocationHelper.BATHROOM.BOX_OPEN = true;
                    openBox();
                    // These batches did not exist when onLoad queued its own entries, which were
                    // null then, so they are added here to be released on unload.
                    BoxBathroom.this.unloadSpriteBatchList.add(spBox);
                    BoxBathroom.this.unloadSpriteBatchList.add(spGuns);
                    super.onEnterRightKey();
                }
            };
            passBoxPanel.load();
            attachChild(passBoxPanel);
        }

        // The touch area over the box is registered in both states; what a press does depends on
        // BOX_OPEN at the moment of the press.
        EasyTouchShape touchEventBox = new EasyTouchShape(337,101,325,280) {

            @Override
            protected void onButtonPress() {

                // Closed box asks for the code, open box gives the gun
                if (StateLocationHelper.BATHROOM.BOX_OPEN){
                    // The GET_GUNS guard means that once the gun is taken, further presses on the
                    // open box do only the base handling.
                    if (!StateLocationHelper.BATHROOM.GET_GUNS) {
                        StateLocationHelper.BATHROOM.GET_GUNS = true;
                        BoxBathroom.this.detachChild(spGuns);
                        locationManager.onPickUpThings(ItemHelper.getItem("m9"));
                    }
                } else {
                    passBoxPanel.show();
                }

                super.onButtonPress();
            }
        };

        registerTouchArea(touchEventBox);
        // On re-entering after the box was opened, this rebuilds the open box; since it is
        // attached after the background, it draws on top.
        if (StateLocationHelper.BATHROOM.BOX_OPEN) openBox();

        unloadSpriteBatchList.add(spBackground);
        // spBox and spGuns hold whatever they are at this point: set if openBox just ran, null
        // while the box is closed, in which case onEnterRightKey adds them later.
        unloadSpriteBatchList.add(spBox);
        unloadSpriteBatchList.add(spGuns);
    }

    /**
     * Builds and attaches the open-box layer at (370,0) and, if GET_GUNS is false, the gun layer
     * at (443,191); within a load it runs either from onLoad or from the correct-code handler.
     */
    private void openBox(){
        textureBox = new EasyTexture("scenes/bathroom/things/box_open.png",512,512);
        textureBox.load();
        spBox = new EasySpriteBatch(textureBox.getTextureRegion().getTexture(),1);
        spBox.easyDraw(textureBox.getTextureRegion(),370,0f);
        spBox.submit();
        attachChild(spBox);

        if (!StateLocationHelper.BATHROOM.GET_GUNS) {
            textureGuns = new EasyTexture("scenes/bathroom/things/box_guns.png",256,128);
            textureGuns.load();
            spGuns = new EasySpriteBatch(textureGuns.getTextureRegion().getTexture(),1);
            spGuns.easyDraw(textureGuns.getTextureRegion(),443,191);
            spGuns.submit();
            attachChild(spGuns);
        }
    }

    @Override
    protected void onUnload() {
        // The panel is released here because it is not in the sprite batch list; it is null when
        // the box was already open at load.
        if (passBoxPanel!=null) passBoxPanel.unload();
        super.onUnload();
    }

    @Override
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {

        // While the code panel is shown it takes all touches
        if (passBoxPanel!=null) {
            if (passBoxPanel.isShow()){
                // The panel gets the touch, and because super is not called, the box and other
                // scene touch areas behind the panel receive nothing.
                passBoxPanel.onSceneTouchEvent(pSceneTouchEvent);
                return false;
            } else {
                return super.onSceneTouchEvent(pSceneTouchEvent);
            }
        }
        return super.onSceneTouchEvent(pSceneTouchEvent);
    }
}
