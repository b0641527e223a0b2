// Stand-in for the Facebook Audience Network SDK, which can't be had here: an ad service is not rebuilt.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
