/*
 * Stand-in for the StartApp SDK (an ad service, not rebuilt): a load succeeds on the main looper
 * unless the app id given to StartAppSDK.init is empty; no network and no ad content.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = StartAppSDK.appId != null && StartAppSDK.appId.length() > 0;
                if (ready)
                    listener.onReceiveAd(StartAppAd.this);
                else
                    listener.onFailedToReceiveAd(StartAppAd.this);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the ready ad and uses it up; with none ready, reports it not displayed. */
    public boolean showAd(AdDisplayListener listener) {
        if (!ready) {
            listener.adNotDisplayed(this);
            return false;
        }
        // Nothing is shown, and adHidden or adClicked never follow here, unlike the real SDK.
        ready = false;
        listener.adDisplayed(this);
        return true;
    }
}
