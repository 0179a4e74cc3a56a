/*
 * Stand-in for the StartApp SDK (an ad service, not rebuilt): a load succeeds on the main looper
 * unless the app id given to StartAppSDK.init is empty; no network and no ad content.
 */
package com.startapp.android.publish.adsCommon.adListeners;

import com.startapp.android.publish.adsCommon.Ad;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
