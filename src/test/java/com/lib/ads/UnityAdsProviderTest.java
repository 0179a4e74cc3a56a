/*
 * Checks that the Unity Ads provider starts unready, turns ready when TestSupport.idle runs the
 * queued load, and that a successful showAd consumes the ready ad.
 */
package com.lib.ads;

import com.lib.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnityAdsProviderTest {

    @Test
    public void loadsTurnsReadyAndShows() {
        UnityAdsProvider provider = new UnityAdsProvider(TestSupport.activity(), "unity-game");
        assertFalse(provider.isAdReady());
        TestSupport.idle();
        assertTrue(provider.isAdReady());
        assertTrue(provider.showAd());
        assertFalse(provider.isAdReady());
    }
}
