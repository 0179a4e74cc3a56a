/*
 * Verifies the show counter: the cap is kept per ad unit in SharedPreferences, so a new provider
 * for the same unit inherits it, and advancing the clock a day resets it.
 */
package com.lib.turn;

import android.app.Activity;

import com.lib.TestSupport;
import com.lib.ads.BannerAdProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// Instrumented so that AdCounterBase reads Robolectric's clock.
@Config(instrumentedPackages = "com.lib.turn")
public class AdCounterBaseTest {

    @Test
    public void dailyCapIsPerAdUnitSurvivesARestartAndStartsAgainNextDay() {
        Activity activity = TestSupport.activity();
        BannerAdProvider provider = new BannerAdProvider(activity, "unit-a");
        int shows = 0;
        // Counts shows until the cap stops them; the 100 bound only keeps the loop finite.
        while (provider.canShow() && shows < 100) {
            provider.incrementShowCount();
            shows++;
        }
        assertTrue(shows > 1);
        assertFalse(provider.canShow());
        assertTrue(new BannerAdProvider(activity, "unit-b").canShow());
        assertFalse(new BannerAdProvider(activity, "unit-a").canShow());

        ShadowSystemClock.advanceBy(Duration.ofDays(1));
        assertTrue(provider.canShow());
        // If the cap stopped the loop at n shows, n-1 new shows keep canShow true only when
        // yesterday's count was discarded.
        for (int i = 1; i < shows; i++)
            provider.incrementShowCount();
        assertTrue(provider.canShow());
    }
}
