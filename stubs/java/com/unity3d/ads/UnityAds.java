/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt): initialize makes one placement
 * ready on the main looper unless the game id is empty; no network and no ad content.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnityAds {
    private static final String PLACEMENT = "video";

    private static IUnityAdsListener listener;
    private static boolean ready;

    public enum FinishState {
    }

    public enum UnityAdsError {
        INVALID_ARGUMENT
    }

    public static void initialize(Activity activity, final String gameId, IUnityAdsListener listener) {
        UnityAds.listener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (gameId == null || gameId.length() == 0) {
                    UnityAds.listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "empty game id");
                    return;
                }
                ready = true;
                UnityAds.listener.onUnityAdsReady(PLACEMENT);
            }
        });
    }

    public static boolean isReady() {
        return ready;
    }

    /** Shows the ready ad and uses it up; with none ready, nothing happens. */
    public static void show(Activity activity) {
        if (!ready)
            return;
        ready = false;
        // onUnityAdsFinish never follows here, unlike the real SDK, which reports how the video
        // ended.
        listener.onUnityAdsStart(PLACEMENT);
    }
}
