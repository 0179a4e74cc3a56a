package com.lib;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lib.sever.ItemLoader;
import com.lib.sever.ServerTracker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: the promo server replacement, waiting, and finding views. */
public class TestSupport {
    /**
     * For an existing directory, toURI ends in '/', so names resolve inside it as under a server
     * base.
     */
    public static final String PROMO_URL = new File("stubs/promo").toURI().toString();

    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts a fresh loader against serverUrl, as on a new process start. */
    public static ItemLoader startLoader(String serverUrl) {
        ServerTracker.serverUrl = serverUrl;
        // Without clearing it, getInstance would return the loader of an earlier test, still bound
        // to its old serverUrl.
        ReflectionHelpers.setStaticField(ItemLoader.class, "instance", null);
        return ItemLoader.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Loads the promo list and button art from stubs/promo and waits until both are there. */
    public static ItemLoader loadPromo() {
        final ItemLoader loader = startLoader(PROMO_URL);
        final ServerTracker art = new ServerTracker(RuntimeEnvironment.getApplication());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for all three art files, not just the list, since ExitDialog readiness
                // needs both.
                return loader.getItems().size() > 0 && art.getLeftFile().exists()
                        && art.getMiddleFile().exists() && art.getRightFile().exists();
            }
        });
        return loader;
    }

    /** Runs the main looper through time (Picasso batches its results) until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) {
        try {
            // Up to 200 rounds. Each advances the main looper by 100 ms of clock and sleeps 20 ms
            // of real time so background threads progress, about 4 s in total.
            for (int i = 0; i < 200 && !condition.call(); i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            // Checked once more, so a timeout fails with "timed out" instead of passing.
            assertTrue("timed out", condition.call());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Preorder with the root before its children in index order; the get(i) calls in tests
        // rely on this order.
        if (type.isInstance(root))
            found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    /** A tap on the full-screen ad dialog of the ad stand-ins. */
    public static void tapAd(Dialog dialog) {
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    }
}
