/*
 * A lazily created singleton that shows the block ad only while both a show request and the active
 * flag are set. The main activity is called only when this visibility actually changes.
 */
package com.brivarix.survivor_zombie_outbreak.util;

import com.brivarix.survivor_zombie_outbreak.ZombieAdsActivity;

public class AdHelper {
	
    private static AdHelper instance;
    
    /**
     * Mirrors what was last sent to the activity, so update never repeats a show or hide call.
     */
    private boolean         isAdVisible = false;  
    
    private boolean         isAdShow;
    
    private boolean         isAdActive;
        
    public static AdHelper getInstance() {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }
    
    public void showAd() {
    	isAdShow = true;
    	update();
    }
    
    public void hideAd() {
    	isAdShow = false;
    	update();
    }
    
    public void update() {
    	// Either flag being off hides the ad: for example, showAd while ads are inactive leaves
    	// the ad hidden until onAd is called.
    	if (!isAdShow || !isAdActive) {
    		if (isAdVisible) {
    			isAdVisible = false;
    			ZombieAdsActivity.mainActivity.hideBlockAds();
    		}
        } else if (!isAdVisible) {
        	ZombieAdsActivity.mainActivity.showBlockAds();
    		isAdVisible = true;
       }
    }
    
    public void setLocation(String location) {
    	onAd();
    }

    /**
     * Отключаем
     */
    public void offAd() {
    	isAdActive = false;
    	update();
    }
    
    /**
     * Включаем рекламу
     */
    public void onAd() {
    	isAdActive = true;
    	update();
    }

}
