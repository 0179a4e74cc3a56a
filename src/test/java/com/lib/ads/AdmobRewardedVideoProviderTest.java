/*
 * Covers the rewarded video provider: showAd fails before the load completes, succeeds once idle
 * has run it, consumes the ad, and reloads; repeated taps on the ad reach the daily cap.
 */
package com.lib.ads;

import android.app.Activity;
import android.app.Dialog;

import com.lib.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdmobRewardedVideoProviderTest {

    @Test
    public void loadsShowsReloadsAndCountsTapsThatLeaveTheApp() {
        Activity activity = TestSupport.activity();
        AdmobRewardedVideoProvider provider = new AdmobRewardedVideoProvider(activity, "app-id", "rewarded-unit");
        // Before the looper runs, nothing is loaded, so showAd must refuse.
        assertFalse(provider.showAd());
        TestSupport.idle();
        assertTrue(provider.isAdReady());

        assertTrue(provider.showAd());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertFalse(provider.isAdReady());

        provider.loadAd();
        TestSupport.idle();
        assertTrue(provider.isAdReady());

        assertTrue(provider.canShow());
        for (int i = 0; i < 100 && provider.canShow(); i++)
            TestSupport.tapAd(ad);
        assertFalse(provider.canShow());
    }

    @Test
    public void loadsTheUnitGivenAsExtraId() {
        // The third argument is the unit that gets loaded; an empty one must leave the provider
        // not ready even after idling.
        AdmobRewardedVideoProvider provider = new AdmobRewardedVideoProvider(TestSupport.activity(), "app-id", "");
        TestSupport.idle();
        assertFalse(provider.isAdReady());
    }
}
