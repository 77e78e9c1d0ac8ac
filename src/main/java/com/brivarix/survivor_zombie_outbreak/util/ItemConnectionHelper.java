/*
 * Combines two inventory items into a new one for four pairs: wire and magnet, bullet and unloaded
 * revolver, shotgun shell and unloaded shotgun, or rag and branch. Both inputs go to the game
 * scene manager's onThrownItem and the result goes to onPickUpThings. The pair is tried in both
 * orders, so callers may pass the items either way round, and any other pair does nothing.
 */
package com.brivarix.survivor_zombie_outbreak.util;

import com.brivarix.survivor_zombie_outbreak.ZombieActivity;

public class ItemConnectionHelper {
	
	public static void onItemConnection(ItemHelper.Item firstItem, ItemHelper.Item secondItem) {
		ItemHelper.Item item1 = firstItem;
		ItemHelper.Item item2 = secondItem;
		// The second pass swaps the roles, so both rag with branch and branch with rag match.
		for ( int i=0;i<2; i++ ) {
			if ( i == 1) {
				ItemHelper.Item tempItem = item1;
				item1 = secondItem;
				item2 = tempItem;
			}
			if ( item1.type == ItemHelper.WIRE && item2.type == ItemHelper.MAGNET ) {
				// getItem builds new objects by type, so the manager receives fresh Items rather
				// than the ones passed in.
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(ItemHelper.getItem(ItemHelper.MAGNET));
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(ItemHelper.getItem(ItemHelper.WIRE));
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onPickUpThings( ItemHelper.getItem(ItemHelper.MAGNET_WIRE));
				// The break ends the loop after a match, so the swapped order cannot convert the
				// pair a second time.
				break;
			}
			
			if ( item1.type == ItemHelper.BULLET && item2.type == ItemHelper.REVOLVER_NOT_LOADED ) {
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(ItemHelper.getItem(ItemHelper.BULLET));
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(ItemHelper.getItem(ItemHelper.REVOLVER_NOT_LOADED));
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onPickUpThings( ItemHelper.getItem(ItemHelper.REVOLVER_LOADED));
				break;
			}
			
			if ( item1.type == ItemHelper.SHOTGUN_SHELL && item2.type == ItemHelper.SHOTGUN_NOT_LOADED ) {
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(ItemHelper.getItem(ItemHelper.SHOTGUN_SHELL));
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(ItemHelper.getItem(ItemHelper.SHOTGUN_NOT_LOADED));
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onPickUpThings( ItemHelper.getItem(ItemHelper.SHOTGUN_LOADED));
				break;
			} 
			
			
			if ( item1.type == ItemHelper.RAG && item2.type == ItemHelper.BRANCH ) {
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(ItemHelper.getItem(ItemHelper.RAG));
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onThrownItem(ItemHelper.getItem(ItemHelper.BRANCH));
				ZombieActivity.mainState.mGameScene.getManagerGameScene().onPickUpThings( ItemHelper.getItem(ItemHelper.TORCH));
				break;
			}
			
		}
	}

}
