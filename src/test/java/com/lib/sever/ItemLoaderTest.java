/*
 * Tests the promo loader against local files: a full load parses the list, resolves image URLs
 * against the base and copies the button art; a missing directory leaves the list empty, the exit
 * dialog not ready, and no art on disk.
 */
package com.lib.sever;

import com.lib.TestSupport;
import com.lib.data.model.MoreItem;
import com.lib.turn.AdLog;
import com.lib.view.DialogType;
import com.lib.view.ExitDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ItemLoaderTest {

    @Test
    public void parsesItemsWithResolvedUrlsAndSavesTheButtonArt() {
        ItemLoader loader = TestSupport.loadPromo();
        assertEquals(3, loader.getItems().size());
        MoreItem first = loader.getItems().get(0);
        assertEquals("Red Runner", first.getTitle());
        assertEquals("market://details?id=com.example.redrunner", first.getLink());
        // Relative image paths come back resolved against the base URL.
        assertEquals(TestSupport.PROMO_URL + "thumb1.png", first.getThumbUrl());
        assertEquals(TestSupport.PROMO_URL + "big1.png", first.getBigImageUrl());
        assertEquals(new File("stubs/promo/middle.png").length(),
                new ServerTracker(RuntimeEnvironment.getApplication()).getMiddleFile().length());
    }

    @Test
    public void withNoServerTheListStaysEmptyAndTheDialogIsNotReady() {
        // File.toURI adds a trailing slash only for an existing directory, so one is appended
        // here; without it items.json would resolve beside no-server rather than inside it.
        ItemLoader loader = TestSupport.startLoader(new File("stubs/no-server").toURI() + "/");
        // The loader thread's last step is the right.png download, whose failure is logged, so
        // that log line means the thread has finished.
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AdLog.TAG))
                    if (item.msg.contains("right.png"))
                        return true;
                return false;
            }
        });
        assertTrue(loader.getItems().isEmpty());
        ExitDialog dialog = new ExitDialog(TestSupport.activity(), DialogType.EXITME);
        assertFalse(dialog.isReady());
        assertFalse(new ServerTracker(RuntimeEnvironment.getApplication()).getLeftFile().exists());
    }
}
