/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): loads succeed on the main looper,
 * with no network and no ad content.
 */
package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAd {
    public static AppLovinInterstitialAdDialog create(AppLovinSdk sdk, Context context) {
        return new AppLovinInterstitialAdDialog(sdk);
    }
}
