// Stand-in for the Facebook Audience Network SDK. No ad network is reachable here, so a load always
// fails: the listener gets onError and the ad never counts as loaded, so it is never shown.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onError at once, on the caller's thread, while the SDK reports asynchronously.
     */
    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError("No ad was served: no ad network is reachable."));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return true;
    }

    public void show() {
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
