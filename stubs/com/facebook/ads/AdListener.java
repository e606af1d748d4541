// Stand-in for Meta Audience Network (an ad service): only what the app calls; every ad load answers "no fill".
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError adError);
}
