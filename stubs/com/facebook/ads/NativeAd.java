// Stand-in for Meta Audience Network (an ad service): only what the app calls; every ad load answers "no fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import java.util.List;

public class NativeAd extends UnfilledAd<NativeAdListener> {
    private boolean invalidated;

    public NativeAd(Context context, String placementId) {
        super(placementId);
    }

    /** Null: no ad is ever loaded here. */
    public String getAdvertiserName() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    @Override
    public void destroy() {
        invalidated = true;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }
}
