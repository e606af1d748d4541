// Stand-in for Meta Audience Network (an ad service): only what the app calls; every ad load answers "no fill".
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDismissed(Ad ad);
}
