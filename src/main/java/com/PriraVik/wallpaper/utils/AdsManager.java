package com.PriraVik.wallpaper.utils;

import android.content.Context;

import com.PriraVik.wallpaper.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Loads the banner, the native ad and the interstitial. The banner and native ad units are set in
 * their layouts, the interstitial's here, all from the ad unit id strings.
 */
public class AdsManager {

    private InterstitialAd mInterstitialAd;

    public AdsManager(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
    }

    public void LoadAdsBannerWithInterstitial(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
        LoadInterstitial();
    }

    public void LoadAdsNativeWithInterstitial(NativeExpressAdView nativeView) {
        nativeView.loadAd(new AdRequest.Builder().build());
        LoadInterstitial();
    }

    /**
     * Requests the interstitial unless it is already loading or loaded, so the banner and the
     * native ad of one screen share one request.
     */
    public void LoadInterstitial() {
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Does nothing until the interstitial has loaded.
     */
    public void ShowInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
