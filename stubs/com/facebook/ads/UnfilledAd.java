// Stand-in for Meta Audience Network (an ad service): only what the app calls; every ad load answers "no fill".
package com.facebook.ads;

/** What both ad types share here: their placement, and a load that finds no ad network and so no fill. */
public abstract class UnfilledAd<L extends AdListener> implements Ad {
    private final String placementId;

    UnfilledAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadAdConfig.Builder<L> buildLoadAdConfig() {
        return new LoadAdConfig.Builder<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        // Calls onError before loadAd returns; the real SDK requests over the network and calls
        // back later.
        config.listener.onError(this, AdError.NO_FILL);
    }
}
