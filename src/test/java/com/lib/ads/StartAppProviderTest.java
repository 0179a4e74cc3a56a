/*
 * Checks that the StartApp provider is not ready at construction, becomes ready once queued
 * main-looper work runs, shows successfully, and is no longer ready after that show.
 */
package com.lib.ads;

import com.lib.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartAppProviderTest {

    @Test
    public void loadsTurnsReadyAndShows() {
        StartAppProvider provider = new StartAppProvider(TestSupport.activity(), "startapp-id");
        assertFalse(provider.isAdReady());
        TestSupport.idle();
        assertTrue(provider.isAdReady());
        assertTrue(provider.showAd());
        assertFalse(provider.isAdReady());
    }
}
