// Stand-in for Meta Audience Network (an ad service): only what the app calls; every ad load answers "no fill".
package com.facebook.ads;

/** What buildLoadAdConfig().withAdListener(...).build() hands to loadAd. */
public final class LoadAdConfig<L extends AdListener> {
    final L listener;

    private LoadAdConfig(L listener) {
        this.listener = listener;
    }

    public static final class Builder<L extends AdListener> {
        private L listener;

        public Builder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }
}
