// Stand-in for Meta Audience Network (an ad service): only what the app calls; every ad load answers "no fill".
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends UnfilledAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /** False: no ad is ever loaded here, so none is shown. */
    public boolean show() {
        // Always false here; the real SDK shows a loaded ad and returns true.
        return false;
    }

    @Override
    public void destroy() {
    }
}
