/*
 * Listener for an interstitial ad from the Facebook Audience Network SDK that only writes each
 * lifecycle event to the log under the picker activity's tag. It takes no action on any event; for
 * example, it does not show the ad once it has loaded.
 */
package com.dalvaria.memorable.photo.frame.Activity;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialAdLogger implements InterstitialAdListener
   {
       /**
        * Display, dismissal and failure are logged at error level; loads, clicks and impressions
        * are logged at debug level.
        */
       @Override
       public void onInterstitialDisplayed(Ad ad)
       {
          
           Log.e(activity.tag, "Interstitial ad displayed.");
       }
    
       @Override
       public void onInterstitialDismissed(Ad ad)
       {
          
           Log.e(activity.tag, "Interstitial ad dismissed.");
       }
    
       @Override
       public void onError(Ad ad, AdError adError)
       {
          
           // getErrorMessage adds the SDK's reason text to the failure line.
           Log.e(activity.tag, "Interstitial ad failed to load: " + adError.getErrorMessage());
       }
    
       @Override
       public void onAdLoaded(Ad ad)
       {
           // Interstitial ad is loaded and ready to be displayed
           Log.d(activity.tag, "Interstitial ad is loaded and ready to be displayed!");

       }
    
       @Override
       public void onAdClicked(Ad ad)
       {
           // Ad clicked callback
           Log.d(activity.tag, "Interstitial ad clicked!");
       }

       @Override
       public void onLoggingImpression(Ad ad) {
           // Ad impression logged callback
           Log.d(activity.tag, "Interstitial ad impression logged!");
       }
   
   InterstitialAdLogger(ImagePickerActivity activity) {
     this.activity = activity;
   }

   final ImagePickerActivity activity;
       }
