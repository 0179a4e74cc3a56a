/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): loads succeed on the main looper,
 * with no network and no ad content.
 */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {
    private AppLovinSdk sdk;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public boolean isAdReadyToDisplay() {
        return sdk.getAdService().isAdReady();
    }

    /** Shows the ad if it is the loaded one, using it up; any other ad shows nothing. */
    public void showAndRender(AppLovinAd ad) {
        // Displays nothing here, unlike the real dialog; it only uses the waiting ad up.
        sdk.getAdService().useAd(ad);
    }
}
