// Stand-in for Meta Audience Network (an ad service): only what the app calls; every ad load answers "no fill".
package com.facebook.ads;

public final class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    private AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return errorMessage;
    }
}
