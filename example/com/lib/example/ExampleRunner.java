/*
 * Drives the example host game end to end under Robolectric: it creates the activity, waits for
 * the promo list and button art to arrive from the server, and reports ad readiness. It then
 * presses Back and, if the exit dialog appears, reports which promo titles it shows and taps its
 * middle button.
 */
package com.lib.example;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.lib.TestSupport;
import com.lib.data.model.MoreItem;
import com.lib.sever.ItemLoader;
import com.lib.sever.ServerTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * Android's part of the example, played by Robolectric: runs HostGameActivity in landscape
 * against the promo server given as -Dpromo.server (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ExampleRunner {

    @Test
    public void run() throws Exception {
        HostGameActivity game = Robolectric.buildActivity(HostGameActivity.class).setup().get();
        ItemLoader loader = ItemLoader.getInstance(game);
        File art = new ServerTracker(game).getRightFile();
        // Polls up to 100 times at 100 ms, about ten seconds, until the list is non-empty and
        // right.png exists; right.png is the last file downloadMissing tries, so the loop ends
        // early only once the loader thread has reached its last step.
        for (int i = 0; i < 100 && (loader.getItems().isEmpty() || !art.exists()); i++)
            Thread.sleep(100);
        // Drains queued main-looper work, which the provider tests show is what makes the ads
        // ready.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Promo items: " + loader.getItems().size());
        System.out.println("Banner ready: " + game.banner.isAdLoaded());
        System.out.println("Interstitial ready: " + game.interstitial.isAdReady());

        game.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            System.out.println("No promo list: Back finished the game: " + game.isFinishing());
            return;
        }
        for (TextView text : TestSupport.views(dialog.getWindow().getDecorView(), TextView.class))
            for (MoreItem item : loader.getItems())
                if (item.getTitle().contentEquals(text.getText()))
                    System.out.println("Exit dialog shows: " + item.getTitle());
        TestSupport.views(dialog.getWindow().getDecorView(), Button.class).get(1).performClick();
        System.out.println("More started: " + shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }
}
