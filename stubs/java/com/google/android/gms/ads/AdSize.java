/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): loads succeed on the main
 * looper unless the ad unit is empty, and no network or ad content is used.
 */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    /** Height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
