// Stand-in for Meta Audience Network (an ad service): only what the app calls; every ad load answers "no fill".
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
