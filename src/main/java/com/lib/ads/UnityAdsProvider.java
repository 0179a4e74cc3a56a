/*
 * Wraps Unity Ads through the static UnityAds API. initState initializes it with adUnitId and the
 * listener, and loadAd just calls initState again. isAdReady and showAd both ask UnityAds.isReady
 * directly, and the listener only logs events and sets the ready flag.
 */
package com.lib.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.lib.turn.AdCounterBase;
import com.lib.turn.AdLog;

public class UnityAdsProvider extends AdCounterBase {

	private boolean ready;
	
	public UnityAdsProvider(Activity activity, String adUnitId) {
		super(activity, adUnitId);
		initState();
	}

	public void initState()
	{
		try {
			
			// Initialize registers the listener too, so loadAd repeats both steps.
			UnityAds.initialize (activity, adUnitId, listener);
		} catch (Exception e) 
		{
			
		}
	}
	
	public boolean showAd() {
		boolean bRet = false;
		try 
		{
			if(UnityAds.isReady())
				UnityAds.show (activity);
			
			bRet = true;
		} catch (Exception e) {
			e.printStackTrace();			
		}		
		return bRet;
	}
	
	private IUnityAdsListener listener = new IUnityAdsListener() {
        @Override
        public void onUnityAdsReady(final String placementId) {
        	AdLog.log("Unity redy : true");
        	ready = true;
        }
        @Override
        public void onUnityAdsStart(String placementId) {
        	AdLog.log("Unity start...");
        }
        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        	AdLog.log("Unity onUnityAdsFinish...");
        }
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // Log the error event.
        	AdLog.log("Unity redy : error");
        }
    };

	/**
	 * There is no separate load call here, so re-running initialize is how this class requests
	 * ads.
	 */
	public void loadAd() {
		initState();
	}

	/**
	 * Returns false when the SDK call throws, as well as when nothing is ready.
	 */
	public boolean isAdReady() {
		boolean bRet = false;
		try {
			bRet = UnityAds.isReady();
		} catch (Exception e) {
			e.printStackTrace();			
		}	
		return bRet;
	}

}
