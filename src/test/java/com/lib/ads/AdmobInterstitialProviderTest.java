/*
 * Checks the interstitial provider's life cycle: not ready at construction, ready after the main
 * looper runs, consumed by a show, ready again after loadAd, and blocked by the daily cap after
 * enough taps.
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
public class AdmobInterstitialProviderTest {

    @Test
    public void preloadsShowsReloadsAndCountsTapsThatLeaveTheApp() {
        Activity activity = TestSupport.activity();
        AdmobInterstitialProvider provider = new AdmobInterstitialProvider(activity, "interstitial-unit");
        assertFalse(provider.isAdReady());
        // The load finishes only when queued main-looper work runs.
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
        // Taps the same shown ad until canShow turns false; the 100 bound keeps the loop finite if
        // taps never counted.
        for (int i = 0; i < 100 && provider.canShow(); i++)
            TestSupport.tapAd(ad);
        assertFalse(provider.canShow());
    }
}
