/*
 * Keeps the toolbar's items: each ItemHelper.Item becomes a ToolbarItem with its own loaded
 * texture plus a button from the subclass's loadButtonItem, stored at the same index in
 * toolbarItemList and itemButtonList. Adding or removing goes through createItem or destroyItem
 * and then updateItemDraw, which lays the buttons out in a grid of ITEMS_COLUMN_VALUE rows by
 * ITEMS_LINE_VALUE columns on the toolbar sprite and writes the item types into
 * MainSaveData.toolbar in display order. Both lists exist only between onLoad and onUnload.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene.main.hud;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;
import com.brivarix.survivor_zombie_outbreak.game.graphics.entity.sprite.button.MainButtonSprite;
import com.brivarix.survivor_zombie_outbreak.game.graphics.texture.EasyTexture;
import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;
import com.brivarix.survivor_zombie_outbreak.util.savedata.MainSaveData;

import java.util.ArrayList;
import java.util.List;

public abstract class ToolbarLogicHUD extends ToolbarGameHUD {

    public static final float DOUBLE_TAP_TIME = 0.5f;
    public static final int ITEMS_COLUMN_VALUE = 2;
    public static final int ITEMS_LINE_VALUE = 7;
    /**
     * 2 rows of 7 give 14 slots.
     */
    public static final int ITEMS_VALUE = ITEMS_COLUMN_VALUE * ITEMS_LINE_VALUE;
    protected List<MainButtonSprite> itemButtonList;
    protected List<ToolbarItem> toolbarItemList;

    public void addItem(ItemHelper.Item item) {
        createItem(item);
        updateItemDraw();
    }

    public void addItemList(ArrayList<ItemHelper.Item> itemList) {
        for (int i = 0; i < itemList.size(); i++)
            createItem(itemList.get(i));
        updateItemDraw();
    }

    /**
     * Matches by item type, not by instance.
     */
    public boolean isHadItem(ItemHelper.Item item) {
        for (int i = 0; i < toolbarItemList.size(); i++) {
            if (toolbarItemList.get(i).item.type.equals(item.type))
                return true;
        }
        return false;
    }

    private void createItem(ItemHelper.Item item) {

        // The texture is loaded as soon as the item is created and unloaded in destroyItem or
        // onUnload.
        EasyTexture easyTexture = new EasyTexture(item.path80, 128, 128);
        easyTexture.load();

        ToolbarItem toolbarItem = new ToolbarItem(easyTexture, item);
        MainButtonSprite button = loadButtonItem(toolbarItem);

        // Both lists are appended together so an item and its button share an index.
        toolbarItemList.add(toolbarItem);
        itemButtonList.add(button);
    }

    public void removeItem(ItemHelper.Item item) {
        destroyItem(item);
        updateItemDraw();
        // The hand slot is emptied on any removal, whichever item it held.
        ZombieActivity.mainState.mGameScene.getGameHud().getGameElementsHUD().clearItemOnHandSlot();

    }

    /**
     * Removes matching entries from both lists, unloads their textures and takes the buttons off
     * the toolbar and out of touch handling; the subclass is told first through
     * onToolbarItemDestroyed.
     */
    private void destroyItem(ItemHelper.Item item) {
        for (int i = 0; i < toolbarItemList.size(); i++) {
            ToolbarItem toolbarItem = toolbarItemList.get(i);
            if (toolbarItem.item.type == item.type) {
                MainButtonSprite button = itemButtonList.get(i);

                onToolbarItemDestroyed(toolbarItem);

                toolbarItemList.remove(toolbarItem);
                itemButtonList.remove(button);

                toolbarItem.easyTexture.unload();
                this.spToolbar.detachChild(button);
                unregisterTouchArea(button);
            }
        }
    }

    protected void updateItemDraw() {
        float column = 0, row = 0;
        // Cell size splits the toolbar's width, less 10 px, into 7 columns and its height, less 15
        // px, into 2 rows.
        float touchShapeWidth = (spToolbar.getWidth() - 10) / ITEMS_LINE_VALUE;
        float touchShapeHeight = (spToolbar.getHeight() - 15) / ITEMS_COLUMN_VALUE;
        MainButtonSprite buttonSprite;
        int i;

        // The toolbar is unregistered here and registered again after the buttons, so it sits
        // after them in the touch-area list.
        unregisterTouchArea(spToolbar);
        MainSaveData.clearToolbar();
        // lay the buttons out in a grid and store the item order for saving
        for (i = 0; i < itemButtonList.size(); i++) {
            buttonSprite = itemButtonList.get(i);
            buttonSprite.setScale(0.75f);
            // Each button is detached and unregistered before being re-added, so repeated layouts
            // do not attach or register it twice.
            this.spToolbar.detachChild(buttonSprite);
            unregisterTouchArea(buttonSprite);
            // i / ITEMS_LINE_VALUE is integer division before the float assignment; e.g. i = 9
            // gives row 1 and column 9 - 7 = 2, placed at x 2 * touchShapeWidth + 5.
            row = i / ITEMS_LINE_VALUE;
            column = i - row * ITEMS_LINE_VALUE;
            buttonSprite.setPosition(column * touchShapeWidth + 5, row * touchShapeHeight + 10);
            this.spToolbar.attachChild(buttonSprite);
            registerTouchArea(buttonSprite);
            MainSaveData.toolbar[i] = toolbarItemList.get(i).item.type;
        }
        registerTouchArea(spToolbar);
    }

    public List<ToolbarItem> getToolbarItemList() {
        return toolbarItemList;
    }

    @Override
    public boolean isTouchActionNow() {
        boolean isAction = false;
        // isAction stays true once any button reports a touch in progress.
        for (int i = 0; i < itemButtonList.size(); i++) {
            if (isAction || itemButtonList.get(i).isTouchActionNow())
                isAction = true;
            else
                isAction = false;
        }
        return super.isTouchActionNow() || isAction;
    }

    @Override
    protected void onLoad() {
        // super creates spToolbar first; the lists are created afterwards.
        super.onLoad();
        toolbarItemList = new ArrayList<ToolbarItem>();
        itemButtonList = new ArrayList<MainButtonSprite>();
    }

    @Override
    protected void onUnload() {
        // Textures are unloaded for every remaining item before the lists are dropped.
        super.onUnload();
        for (int i = 0; i < toolbarItemList.size(); i++) toolbarItemList.get(i).easyTexture.unload();
        toolbarItemList.clear();
        toolbarItemList = null;
        itemButtonList.clear();
        itemButtonList = null;
    }

    protected abstract MainButtonSprite loadButtonItem(ToolbarItem toolbarItem);
    protected abstract void onToolbarItemDestroyed(ToolbarItem toolbarItem);

    public static class ItemElements {
        public final ToolbarItem toolbarItem;
        public final MainButtonSprite button;

        public ItemElements(ToolbarItem toolbarItem, MainButtonSprite button) {
            this.toolbarItem = toolbarItem;
            this.button = button;
        }
    }

    /**
     * Pairs an item with the texture loaded for its button, which is unloaded when the item leaves
     * the toolbar.
     */
    public static class ToolbarItem {
        public final EasyTexture easyTexture;
        public final ItemHelper.Item item;

        public ToolbarItem(EasyTexture easyTexture, ItemHelper.Item item) {
            this.easyTexture = easyTexture;
            this.item = item;
        }
    }
}
