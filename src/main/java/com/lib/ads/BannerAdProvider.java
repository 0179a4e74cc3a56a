package com.lib.ads;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lib.turn.AdCounterBase;
import com.lib.turn.AdLog;

/**
 * Banner wrapper. Its view is built once and reused; visibility switches between VISIBLE and
 * INVISIBLE, so the layout slot stays in place while hidden.
 */
public class BannerAdProvider extends AdCounterBase {

	private AdView adView;
	private boolean loaded = false;
	
	private AdRequest createAdRequest()
	{
		return new AdRequest.Builder().build();
	}
	
	private AdListener adListener = new AdListener() {
		public void onAdClicked() {}
		public void onAdClosed() {}
		public void onAdImpression() {}
		public void onAdLoaded() {
			// Set only by the SDK callback; isAdLoaded() reports this flag, and it goes false again
			// after a failed load.
			loaded = true;
			AdLog.log("Banner: onAdLoaded");
		}
		public void onAdOpened() {}
		
		public void onAdFailedToLoad(int errorCode) {
			AdLog.log("Banner: onAdFailedToLoad");
			loaded = false;
		}

		public void onAdLeftApplication() {
			// count the click and hide the banner once no more shows are allowed
			incrementShowCount();
			// INVISIBLE is used rather than GONE, so the surrounding layout keeps its space.
			if(!canShow())
				hideAd();
		}
	};
	
	
	
	public void initState()
	{
		getAdView();
	}
	
	/**
	 * Returns the same AdView on every call; only the first call creates it and starts a load, and
	 * it returns null if creation threw.
	 */
	public View getAdView()
	{
		try {
			if(adView == null)
			{
				// Size and unit id must be set before the AdView loads, which loadAd() starts right
				// after.
				adView = new AdView(activity);
		        adView.setAdSize(AdSize.BANNER);
		        adView.setAdUnitId(adUnitId);
		        adView.setAdListener(adListener);
		        loadAd();
			}			
		} catch (Exception e) 
		{
			e.printStackTrace();
		}
		return adView;
	}
	
	
	public BannerAdProvider(Activity activity, String adUnitId) {
		super(activity, adUnitId);
		initState();
	}
	
	/**
	 * Always returns true unless setVisibility throws; a missing view is not reported.
	 */
	public boolean showAd()
	{
		boolean bRet = false;
		try {
			if(adView != null)
				adView.setVisibility(View.VISIBLE);
			bRet = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bRet;
	}
	
	public void loadAd()
	{
		try 
		{
			if(adView != null)
			{
		        AdRequest adRequest 		 = createAdRequest();		        
		        adView.loadAd(adRequest);
			}			
		} catch (Exception e) 
		{
			
		}
	}
	
	public boolean isAdLoaded()
	{
		return loaded;
	}
	
	public void hideAd()
	{
		try 
		{ 
			if(adView != null)
				adView.setVisibility(View.INVISIBLE);
		} catch (Exception e) { }
	}
	
}
