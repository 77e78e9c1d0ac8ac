/*
 * Callbacks a location uses to ask for a location change by name and to report item pickups,
 * throws and possession checks.
 */
package com.brivarix.survivor_zombie_outbreak.game.graphics.entity.scene;

import com.brivarix.survivor_zombie_outbreak.util.ItemHelper;

public interface ILocationManager {

    void onChangeLocation(String nextLocationName);

    void onPickUpThings(ItemHelper.Item item);

    void onThrownItem(ItemHelper.Item item);

    boolean isHadThing(ItemHelper.Item item);
}
