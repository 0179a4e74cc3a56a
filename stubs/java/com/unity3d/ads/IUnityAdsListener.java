/*
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt): initialize makes one placement
 * ready on the main looper unless the game id is empty; no network and no ad content.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState result);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
