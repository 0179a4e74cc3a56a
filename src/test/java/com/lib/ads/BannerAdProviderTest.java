/*
 * Exercises the banner provider: one view instance, loaded after idling, hide and show toggling
 * visibility, and the daily cap hiding the banner after enough clicks; an empty unit never reports
 * a load.
 */
package com.lib.ads;

import android.view.View;

import com.lib.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BannerAdProviderTest {

    @Test
    public void loadsShowsHidesAndHidesItselfAtTheDailyCap() {
        BannerAdProvider provider = new BannerAdProvider(TestSupport.activity(), "banner-unit");
        View banner = provider.getAdView();
        // The view is added to a layout once, so repeated getAdView calls must return the same
        // object.
        assertSame(banner, provider.getAdView());
        assertFalse(provider.isAdLoaded());
        TestSupport.idle();
        assertTrue(provider.isAdLoaded());

        provider.hideAd();
        // Hiding keeps layout space: INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertTrue(provider.showAd());
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Clicks until the banner hides itself; the 100 bound only keeps the loop finite.
        for (int i = 0; i < 100 && banner.getVisibility() == View.VISIBLE; i++)
            banner.performClick();
        assertFalse(provider.canShow());
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void failedLoadIsNotReported() {
        BannerAdProvider provider = new BannerAdProvider(TestSupport.activity(), "");
        TestSupport.idle();
        assertFalse(provider.isAdLoaded());
    }
}
