/*
 * Builds the toolbar's item buttons and turns touches on them into game actions: a tap puts the
 * item in the hand slot, a quick second tap opens the item panel, and dragging one button onto
 * another and releasing passes both items to ItemConnectionHelper. Each button is a
 * ConnectionButton, which stacks three layers: DoubleTapButton times taps, MoveButton lets the
 * button follow the finger once the touch leaves it and snaps it back on release, and
 * ConnectionButton records which other button the drag is over. The drag state lives in static
 * fields shared by every ConnectionButton, so one drag is tracked at a time. Buttons map back to
 * items through their shared index in the base class's parallel lists.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.MainButtonSprite;
import com.brivarix.survivor_zombie_outbreak.util.ItemConnectionHelper;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ToolbarButtonItemHUD extends ToolbarLogicHUD {
    private ToolbarItem toolbarItemActive;

    /**
     * Binding on action down and move keeps a pressed button receiving the touch after the finger
     * leaves its area, which the drag handling depends on.
     */
    public ToolbarButtonItemHUD() {
        setTouchAreaBindingOnActionDownEnabled(true);
        setTouchAreaBindingOnActionMoveEnabled(true);
    }

    /**
     * Runs on both presses of a double tap, so a double tap selects the item as well as opening
     * its panel.
     */
    protected void onItemPressed(ToolbarItem toolbarItem) {
        ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().setItemOnHandSlot(toolbarItem);
        toolbarItemActive = toolbarItem;
    }

    protected void onItemDoubleTap(ToolbarItem toolbarItem) {
        ZombieActivity.mainState.mGameScene.getGameHud().showPanelThingsHUD(toolbarItem.item);
    }

    protected void onItemConnection(ToolbarItem firstItem, ToolbarItem secondItem) {
        ItemConnectionHelper.onItemConnection(firstItem.item, secondItem.item);
    }

    /**
     * Detaching and re-attaching moves the sprite to the end of the toolbar's child list so it is
     * drawn over the other buttons; the re-attach is skipped if the sprite was not a child of the
     * toolbar.
     */
    private void highDrawPriority(MainButtonSprite sprite) {
        if (spToolbar.detachChild(sprite)) {
            spToolbar.attachChild(sprite);
        }
    }

    public ToolbarItem getToolbarItemActive() {
        return toolbarItemActive;
    }

    @Override
    protected MainButtonSprite loadButtonItem(ToolbarItem toolbarItem) {
        // The callbacks forward to this HUD's handlers, and the starting position 0,0 is replaced
        // when updateItemDraw lays out the grid.
        return new ConnectionButton(0, 0, toolbarItem.easyTexture.getTextureRegion(), DOUBLE_TAP_TIME) {
            @Override
            protected void onButtonPress() {
                // Skips selection while the button is being dragged; super still runs so the
                // double-tap timing sees every press.
                if (!isButtonMove())
                    ToolbarButtonItemHUD.this.onItemPressed(toolbarItem);
                super.onButtonPress();
            }

            @Override
            protected void onButtonDoubleTap() {
                ToolbarButtonItemHUD.this.onItemDoubleTap(toolbarItem);
            }

            @Override
            protected void onItemConnection(ConnectionButton firstButton, ConnectionButton secondButton) {
                // Buttons are found by their index in itemButtonList and the item at the same
                // index is taken, which depends on createItem and destroyItem keeping the two
                // lists in step.
                ToolbarItem firstItem = toolbarItemList.get(itemButtonList.indexOf(firstButton));
                ToolbarItem secondItem = toolbarItemList.get(itemButtonList.indexOf(secondButton));
                ToolbarButtonItemHUD.this.onItemConnection(firstItem, secondItem);
            }

            @Override
            protected void onActionOutside() {
                // draw the dragged button above the others
                highDrawPriority(this);
                super.onActionOutside();
            }
        };
    }

    @Override
    protected void onToolbarItemDestroyed(ToolbarItem toolbarItem) {
        // Clears the active item when its toolbar entry is removed, so getToolbarItemActive does
        // not hand back an item no longer shown.
        if (toolbarItemActive == toolbarItem)
            toolbarItemActive = null;
    }

    @Override
    protected void updateItemDraw() {
        for (int i = 0; i < itemButtonList.size(); i++) {
            MoveButton button = (MoveButton) itemButtonList.get(i);
        }
        // Grid layout and the saved toolbar order are handled by the base class.
        super.updateItemDraw();
    }

    /**
     * Adds drag-to-connect on top of MoveButton: the dragged button stores itself in
     * moveButtonActive when the touch leaves it, any other button that then gets a move event
     * becomes lastUnderMoveButton, and on release the pair is reported through onItemConnection.
     */
    public static abstract class ConnectionButton extends MoveButton {
        private static ConnectionButton lastUnderMoveButton;
        private static ConnectionButton moveButtonActive;
        private TouchEvent lastSceneTouchEvent;

        protected ConnectionButton(float pX, float pY, ITextureRegion pTextureRegion, float doubleTapTime) {
            super(pX, pY, pTextureRegion, doubleTapTime);
        }

        /**
         * Connection requires the hovered button's last recorded TouchEvent to be the very
         * instance this button recorded last, compared by reference.
         */
        @Override
        protected void onActionUp() {
            // connect with the button the drag ended on
            if (lastUnderMoveButton != null && lastSceneTouchEvent == lastUnderMoveButton.lastSceneTouchEvent)
                onItemConnection(this, lastUnderMoveButton);
            // Both statics are cleared on every release, connected or not, so the next drag starts
            // with no target.
            lastUnderMoveButton = null;
            moveButtonActive = null;
            super.onActionUp();
        }

        @Override
        protected void onActionOutside() {
            moveButtonActive = this;
            super.onActionOutside();
        }

        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            // Only move events arriving while another button is being dragged mark this one as the
            // target; the event is recorded on every call so onActionUp can compare instances.
            if (pSceneTouchEvent.isActionMove() && moveButtonActive != null && moveButtonActive != this)
                lastUnderMoveButton = this;
            lastSceneTouchEvent = pSceneTouchEvent;
            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }

        protected abstract void onItemConnection(ConnectionButton firstButton, ConnectionButton secondButton);
    }

    /**
     * Lets the button be dragged: once the touch leaves its bounds it follows the finger, and on
     * release it returns to originalX/originalY, the last position set from outside the drag.
     */
    public static abstract class MoveButton extends DoubleTapButton {
        private boolean isButtonMove;
        private float originalX;
        private float originalY;

        protected MoveButton(float pX, float pY, ITextureRegion pTextureRegion, float doubleTapTime) {
            super(pX, pY, pTextureRegion, doubleTapTime);
            originalX = pX;
            originalY = pY;
        }

        public boolean isButtonMove() {
            return isButtonMove;
        }

        public float getOriginalX() {
            return originalX;
        }

        public float getOriginalY() {
            return originalY;
        }

        /**
         * Every explicit move also becomes the new resting position; the drag code in
         * onAreaTouched restores the old one after its own setPosition call.
         */
        @Override
        public void setPosition(float pX, float pY) {
            originalX = pX;
            originalY = pY;
            super.setPosition(pX, pY);
        }

        @Override
        public void setX(float pX) {
            originalX = pX;
            super.setX(pX);
        }

        @Override
        public void setY(float pY) {
            originalY = pY;
            super.setY(pY);
        }

        @Override
        protected void onActionOutside() {
            isButtonMove = true;
            super.onActionOutside();
        }

        @Override
        protected void onActionUp() {
            // super runs before isButtonMove is cleared, so anything reached from it still sees
            // the drag flag set.
            super.onActionUp();
            isButtonMove = false;
            setPosition(originalX, originalY);
        }

        @Override
        public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
            if (isButtonMove) {
                // follow the finger but keep the resting position
                float tempOriginalX = originalX;
                float tempOriginalY = originalY;

                float newX = pSceneTouchEvent.getX();
                float newY = pSceneTouchEvent.getY();

                if (getX() != newX || getY() != newY) {
                    // Centers the button on the touch point in the parent's coordinates by
                    // subtracting half its size and the parent's offset; e.g. a touch at x 300 on
                    // a 128-wide button inside a parent at x 100 gives 300 - 64 - 100 = 136.
                    setPosition(newX - getWidth() / 2 - getParent().getX(), newY - getHeight() / 2 - getParent().getY());
                }

                originalX = tempOriginalX;
                originalY = tempOriginalY;
                // Overwrites the inherited press flags on every drag event before the base handler
                // runs.
                isActionOutside = false;
                isActionDown = true;
                isUsedFirst = true;
            }
            return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        }
    }

    /**
     * Reports a double tap when a second press comes within doubleTapTime seconds of the first:
     * the first press arms isDoubleTapReady and starts the timer, and when the timer fires it
     * disarms and unregisters itself. With 0.5 s, presses at 0 and 0.3 give a double tap, while
     * presses at 0 and 0.7 give two first presses.
     */
    public static abstract class DoubleTapButton extends MainButtonSprite {
        private boolean isDoubleTapReady = false;
        private final float doubleTapTime;
        private TimerHandler timer;

        public DoubleTapButton(float pX, float pY, ITextureRegion pTextureRegion, float doubleTapTime) {
            super(pX, pY, pTextureRegion);
            this.doubleTapTime = doubleTapTime;
            timer = new TimerHandler(doubleTapTime, new ITimerCallback() {
                @Override
                public void onTimePassed(TimerHandler pTimerHandler) {
                    isDoubleTapReady = false;
                    unregisterUpdateHandler(timer);
                }
            });
        }

        @Override
        protected void onButtonPress() {
            super.onButtonPress();
            if (isDoubleTapReady) {
                // Stops the pending timer so it cannot disarm a later first press.
                unregisterUpdateHandler(timer);
                onButtonDoubleTap();
                isDoubleTapReady = false;
            }
            else {
                isDoubleTapReady = true;
                // The same handler is reused for every tap, so reset restarts its countdown from
                // zero.
                timer.reset();
                registerUpdateHandler(timer);
            }
        }

        protected abstract void onButtonDoubleTap();
    }
}
