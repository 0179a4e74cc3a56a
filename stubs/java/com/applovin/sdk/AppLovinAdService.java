/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): loads succeed on the main looper,
 * with no network and no ad content.
 */
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the newest loaded ad until it is shown.
 */
public class AppLovinAdService {
    private AppLovinAd readyAd;

    /**
     * The size is ignored and loading never fails here, unlike the real service.
     */
    public void loadNextAd(AppLovinAdSize size, final AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                readyAd = new AppLovinAd();
                listener.adReceived(readyAd);
            }
        });
    }

    /** True while a loaded ad waits to be shown. */
    public boolean isAdReady() {
        return readyAd != null;
    }

    /** Uses up the ad if it is the one waiting. */
    public void useAd(AppLovinAd ad) {
        if (ad != null && ad == readyAd)
            readyAd = null;
    }
}
