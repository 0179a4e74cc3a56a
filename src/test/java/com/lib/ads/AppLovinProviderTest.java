/*
 * Checks the AppLovin provider: ready only after the looper runs, not ready after a show.
 */
package com.lib.ads;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.lib.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppLovinProviderTest {

    @Test
    public void loadsShowsAndPreloadsTheIncentivizedAd() {
        AppLovinProvider provider = new AppLovinProvider(TestSupport.activity(), "applovin");
        assertFalse(provider.isAdReady());
        TestSupport.idle();
        assertTrue(provider.isAdReady());
        // Reads the private incentivizedAd field by reflection to confirm the SDK object itself,
        // not only the provider's own isAdReady, is ready to display.
        AppLovinIncentivizedInterstitial incentivized = ReflectionHelpers.getField(provider, "incentivizedAd");
        assertTrue(incentivized.isAdReadyToDisplay());

        assertTrue(provider.showAd());
        assertFalse(provider.isAdReady());
    }
}
