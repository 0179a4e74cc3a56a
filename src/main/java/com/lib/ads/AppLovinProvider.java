/*
 * Wraps AppLovin. initState initializes the SDK, creates an interstitial dialog and an
 * incentivized ad once each, and loads when the dialog reports nothing ready. loadAd asks the ad
 * service for the next interstitial, which loadListener stores in loadedAd. It also preloads the
 * incentivized ad with a listener that ignores the result. showAd renders loadedAd through the
 * dialog, and isAdReady reflects only the dialog's readiness.
 */
package com.lib.ads;

import android.app.Activity;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.lib.turn.AdCounterBase;
import com.lib.turn.AdLog;

public class AppLovinProvider extends AdCounterBase {

	/**
	 * Written only by loadListener.adReceived and read by showAd, so it stays null until the first
	 * interstitial arrives.
	 */
	private AppLovinAd loadedAd;
	private AppLovinInterstitialAdDialog interstitialDialog;
	private AppLovinIncentivizedInterstitial incentivizedAd;
	
	public AppLovinProvider(Activity activity, String adUnitId) {
		super(activity, adUnitId);
		initState();
	}
	

	
	public void initState()
	{
		try 
		{
			AppLovinSdk.initializeSdk(activity);
			if(interstitialDialog == null)
				interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(activity), activity);
			if(incentivizedAd == null)
			{
				incentivizedAd = AppLovinIncentivizedInterstitial.create(AppLovinSdk.getInstance(activity));
			}			
			if(!isAdReady())
				loadAd();
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
	}

	public boolean showAd() {
		boolean bRet = false;
		try 
		{
			interstitialDialog.showAndRender(loadedAd);
			bRet = true;
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return bRet;
	}
	
	public void loadAd() {
		AdLog.log("Applovin: Start load");
		try 
		{			
			// Each ad kind is requested only when its own isAdReadyToDisplay is false, so the two
			// checks decide independently which loads start.
			if(interstitialDialog != null && !interstitialDialog.isAdReadyToDisplay())
			{
				AppLovinSdk.getInstance(activity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, loadListener);
			}
	            
			if(incentivizedAd != null && !incentivizedAd.isAdReadyToDisplay())
			{
				incentivizedAd.preload(new AppLovinAdLoadListener() {					
					@Override
					public void failedToReceiveAd(int errorCode) {
					}					
					@Override
					public void adReceived(AppLovinAd ad) {
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean isAdReady() {		
		try {
			if(interstitialDialog != null)
				return interstitialDialog.isAdReadyToDisplay();			
		} catch (Exception e) 
		{
		}		
		return false;
	}
	
	
	private AppLovinAdLoadListener loadListener = new AppLovinAdLoadListener() {
		@Override
		public void adReceived(AppLovinAd ad) {
			loadedAd = ad;
			AdLog.log("Applovin: Loaded");
		}
		@Override
		public void failedToReceiveAd(int errorCode) {
			AdLog.log("Applovin: faied load: " + errorCode);
		}
	};
	
	
}
