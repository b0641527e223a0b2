/*
 * Interstitial ad listener for the Facebook ads SDK that only writes each lifecycle event to the
 * log under the activity's logTag, without changing any state.
 */
package com.dalvaria.memorable.photo.frame.Text;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdLogger implements InterstitialAdListener {

    final TextActivity activity;

    InterstitialAdLogger(TextActivity textActivity) {
        this.activity = textActivity;
    }

    public void onInterstitialDisplayed(Ad ad) {
        Log.e(this.activity.logTag, "Interstitial ad displayed.");
    }

    public void onInterstitialDismissed(Ad ad) {
        Log.e(this.activity.logTag, "Interstitial ad dismissed.");
    }

    /**
     * A load failure is only logged with the SDK's error message, with no retry or fallback here.
     */
    public void onError(Ad ad, AdError adError) {
        Log.e(this.activity.logTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    public void onAdLoaded(Ad ad) {
        Log.d(this.activity.logTag, "Interstitial ad is loaded and ready to be displayed!");
    }

    public void onAdClicked(Ad ad) {
        Log.d(this.activity.logTag, "Interstitial ad clicked!");
    }

    public void onLoggingImpression(Ad ad) {
        Log.d(this.activity.logTag, "Interstitial ad impression logged!");
    }
}
