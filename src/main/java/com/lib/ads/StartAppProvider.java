/*
 * Wraps StartApp ads. initState initializes the SDK with adUnitId, creates one StartAppAd for the
 * activity and preloads when isReady is false. showAd displays through displayListener, whose
 * callbacks are all empty, and loadAd starts a new load. Each method catches exceptions, so if
 * startAppAd is still null, showAd and isAdReady print a trace and return false.
 */
package com.lib.ads;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.lib.turn.AdCounterBase;

public class StartAppProvider extends AdCounterBase {
	
	private StartAppAd startAppAd;
	
	public StartAppProvider(Activity activity, String adUnitId) {
		super(activity, adUnitId);
		initState();
	}
	
	public void initState()
	{
		try 
		{
			StartAppSDK.init(activity, adUnitId, true);
			if(startAppAd == null)
			{
				startAppAd = new StartAppAd(activity);			
			}
			// preload only when no ad is ready yet
			if(!isAdReady())
				loadAd();
		} catch (Exception e) 
		{			
			e.printStackTrace();
		}
	}

	public boolean showAd() {
		boolean bRet = false;
		try {
			// bRet becomes true once showAd returns without throwing; whether an ad really
			// appeared reaches only displayListener, which ignores it.
			startAppAd.showAd(displayListener);
			bRet = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
			
		return bRet;
	}

	AdDisplayListener displayListener = new AdDisplayListener() {
		
		@Override
		public void adHidden(Ad ad) {
			
		}


		@Override
		public void adDisplayed(Ad ad) {
			
		}


		@Override
		public void adClicked(Ad ad) {
		}


		@Override
		public void adNotDisplayed(Ad ad) {
			
		}
	};
	
	public void loadAd() {
		try 
		{
			// Load results are ignored; readiness is checked later through isReady in
			// isAdReady().
			startAppAd.loadAd(new AdEventListener() {				
				
				@Override
				public void onReceiveAd(Ad ad) {
				}										
				@Override
				public void onFailedToReceiveAd(Ad ad) {
					
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public boolean isAdReady() {
		boolean bRet = false;
		try {
			bRet = startAppAd.isReady();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		return bRet;
	}
}
