/*
 * Wraps an AdMob interstitial. The constructor calls initState, which creates the ad object once
 * with the base class's unit id, starts the first load and attaches adListener. loadAd requests
 * later ads on that same object, isAdReady asks it whether one is loaded, and showAd displays it.
 * Each public method catches exceptions, so a failure shows only as a printed stack trace and a
 * false or unchanged result.
 */
package com.lib.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lib.turn.AdCounterBase;
import com.lib.turn.AdLog;

/**
 * Interstitial wrapper: initState builds the ad once and preloads it; loadAd requests the next
 * one.
 */
public class AdmobInterstitialProvider extends AdCounterBase {

	public AdmobInterstitialProvider(Activity activity, String id) {
		super(activity, id);
		// Field initializers, adListener among them, run right after super returns, so initState
		// already sees a non-null listener.
		initState();
	}
	
	private InterstitialAd interstitialAd = null;
	private AdListener adListener = new AdListener() {
		public void onAdClicked() { }
		public void onAdClosed() { }
		public void onAdFailedToLoad(int errorCode) {
			AdLog.log("Admob: ad onAdFailedToLoad");
		}	
		public void onAdImpression() { }
		public void onAdLeftApplication() {
			AdLog.log("onAdLeftApplication");
			incrementShowCount();
		}
		public void onAdLoaded() {
			AdLog.log("Admob: ad loaded");
		}
		public void onAdOpened() { }
	};
	
	
	public void initState()
	{
		try {			
			// Because of the null check, a repeated initState reuses the same object and only
			// sends a new load request.
			if(interstitialAd == null)
			{				
				interstitialAd = new InterstitialAd(activity);
				interstitialAd.setAdUnitId(adUnitId);
			}			
			if(interstitialAd != null)
			{			
		        AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
				interstitialAd.setAdListener(adListener);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public boolean showAd() {
		boolean bRet = false;
		try {
			if(interstitialAd != null)
			{
				// Returns true whenever the object exists, even if nothing was loaded yet; check
				// isAdReady() first.
				interstitialAd.show();
				bRet = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bRet;
	}

	public void loadAd() {
		try {
			if(interstitialAd != null)
			{
				AdRequest interstitialRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(interstitialRequest);
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isAdReady() {
		
		try {
			if(interstitialAd != null)
				return interstitialAd.isLoaded();			
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return false;
	}

}
