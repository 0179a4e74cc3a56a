/*
 * Wraps the AdMob rewarded video instance. initState passes adUnitId to MobileAds.initialize,
 * takes the RewardedVideoAd instance for the activity, attaches the listener and requests a video
 * if none is loaded. loadAd requests with extraId as the unit, so the two constructor ids play
 * different roles. Readiness comes from isLoaded on the instance. The listener logs load events
 * and calls incrementShowCount when the user leaves the app from the ad.
 */
package com.lib.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.lib.turn.AdCounterBase;
import com.lib.turn.AdLog;

public class AdmobRewardedVideoProvider extends AdCounterBase {

	
	private RewardedVideoAd rewardedVideoAd;
	
	public AdmobRewardedVideoProvider(Activity activity, String adUnitId, String extraId) {
		super(activity, adUnitId, extraId);
		// The listener field has been initialized before this body runs, so
		// setRewardedVideoAdListener never receives null.
		initState();
	}
	
	
	public void initState()
	{
		try 
		{
			MobileAds.initialize(activity, adUnitId);
			rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
			rewardedVideoAd.setRewardedVideoAdListener(listener);
			if(!rewardedVideoAd.isLoaded())
				loadAd();
		} catch (Exception e) 
		{
			
		}
	}

	public boolean showAd() {
		boolean bRet = false;
		try 
		{
			AdLog.log("AdmobVideo: loadAds");
			if(rewardedVideoAd.isLoaded() && rewardedVideoAd != null)
			{
				rewardedVideoAd.show();
				bRet = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bRet;
	}

	public void loadAd() {
		try 
		{
			AdLog.log("AdmobVideo: loadAds");
			AdRequest adRequest = new AdRequest.Builder().build();
			// extraId, not adUnitId, is the unit sent with each request, and any exception here is
			// dropped without a trace, unlike in showAd and isAdReady.
			rewardedVideoAd.loadAd(extraId,
		              adRequest);
		} catch (Exception e) 
		{
		}
	}

	public boolean isAdReady() {
		try {
			if(rewardedVideoAd != null)
			{
				return rewardedVideoAd.isLoaded();
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	private RewardedVideoAdListener listener = new RewardedVideoAdListener() {
		
		@Override
		public void onRewardedVideoStarted() {
			
		}
		
		@Override
		public void onRewardedVideoCompleted() {
			
		}
		
		@Override
		public void onRewardedVideoAdOpened() {
			
		}
		
		@Override
		public void onRewardedVideoAdLoaded() {
			AdLog.log("AdmobVideo: onRewardedVideoAdLoaded");
		}
		
		@Override
		public void onRewardedVideoAdLeftApplication() {
			incrementShowCount();
		}
		
		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
			AdLog.log("AdmobVideo: onRewardedVideoAdFailedToLoad");
		}
		
		@Override
		public void onRewardedVideoAdClosed() {
			
		}
		
		@Override
		public void onRewarded(RewardItem rewardItem) {
		}
	};
}
