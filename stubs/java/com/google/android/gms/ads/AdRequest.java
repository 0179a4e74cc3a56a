/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): loads succeed on the main
 * looper unless the ad unit is empty, and no network or ad content is used.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
