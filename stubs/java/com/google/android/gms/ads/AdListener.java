/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): loads succeed on the main
 * looper unless the ad unit is empty, and no network or ad content is used.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
