/*
 * Stand-in for the StartApp SDK (an ad service, not rebuilt): a load succeeds on the main looper
 * unless the app id given to StartAppSDK.init is empty; no network and no ad content.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public class StartAppSDK {
    static String appId;

    /**
     * returnAds is ignored here; the real SDK uses it to turn return ads on or off.
     */
    public static void init(Activity activity, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
