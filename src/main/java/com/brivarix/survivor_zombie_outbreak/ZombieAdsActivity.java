/*
 * Adds an ad banner, anchored at the bottom of the screen, and an interstitial to the game
 * activity. Game code can then show or hide the banner and show the interstitial. createAds must
 * run before the show and hide methods, because they use the fields it sets.
 */
package com.brivarix.survivor_zombie_outbreak;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.andengine.ui.activity.SimpleBaseGameActivity;

import adnetwork.BannerView;
import adnetwork.Interstitial;

/**
 * Game activity with the ad block: a banner at the bottom of the screen and an interstitial.
 */
public abstract class ZombieAdsActivity extends SimpleBaseGameActivity {

    /**
     * Set by the subclass when the engine options are created.
     */
    public static ZombieAdsActivity mainActivity;

    protected BannerView bannerView;
    protected Interstitial interstitial;

    protected void createAds() {
        bannerView = new BannerView(this);
        addContentView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        interstitial = new Interstitial(this);
    }

    public void showBlockAds() {
        // Each change is posted to the UI thread, so game code on the update thread can call these
        // methods.
        runOnUiThread(() -> bannerView.setVisibility(BannerView.VISIBLE));
    }

    public void hideBlockAds() {
        runOnUiThread(() -> bannerView.setVisibility(BannerView.GONE));
    }

    public void displayInterstitial() {
        runOnUiThread(() -> interstitial.show());
    }
}
