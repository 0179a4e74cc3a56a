/*
 * Tests ExitDialog after a full promo load: each test builds a dialog, asserts isReady, shows it,
 * finds its views by type in tree order and taps them, checking started intents and dismissal.
 * Portrait and landscape EXITME layouts and the FIRSTME image panel are covered.
 */
package com.lib.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.TestSupport;
import com.lib.data.model.MoreItem;
import com.lib.sever.ItemLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

    /**
     * Picasso delivers images asynchronously, so this pumps the looper until the drawable is set.
     */
    private static void waitForImage(final ImageView view) {
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return view.getDrawable() != null;
            }
        });
    }

    /**
     * Any started market intent must carry one of these links.
     */
    private static List<String> links(ItemLoader loader) {
        List<String> links = new ArrayList<String>();
        for (MoreItem item : loader.getItems())
            links.add(item.getLink());
        return links;
    }

    private static ExitDialog showReady(Activity activity, DialogType type) {
        ExitDialog dialog = new ExitDialog(activity, type);
        assertTrue(dialog.isReady());
        dialog.show();
        return dialog;
    }

    /**
     * Expects exactly three buttons, each with a BitmapDrawable background holding a bitmap; the
     * cast throws if the art was not applied.
     */
    private static void assertButtonArt(List<Button> buttons) {
        assertEquals(3, buttons.size());
        for (Button button : buttons)
            assertNotNull(((BitmapDrawable) button.getBackground()).getBitmap());
    }

    @Test
    public void exitMePortraitShowsTheItemAndItsButtonsWork() {
        ItemLoader loader = TestSupport.loadPromo();
        Activity activity = TestSupport.activity();
        ExitDialog dialog = showReady(activity, DialogType.EXITME);
        View root = dialog.getWindow().getDecorView();
        // Views come back in tree order, so index 0 is the first ImageView, the promo image.
        ImageView image = TestSupport.views(root, ImageView.class).get(0);
        List<Button> buttons = TestSupport.views(root, Button.class);
        waitForImage(image);
        assertButtonArt(buttons);

        image.performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertTrue(links(loader).contains(market.getDataString()));

        // Button order as the test expects: 1 starts MoreActivity, 2 dismisses the dialog, 0
        // finishes the activity; exit is tapped last since it ends the activity.
        buttons.get(1).performClick();
        assertEquals(MoreActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        buttons.get(2).performClick();
        assertFalse(dialog.isShowing());

        buttons.get(0).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void exitMeLandscapeShowsTitleThumbAndRebindsOnCloseAndShuffle() {
        ItemLoader loader = TestSupport.loadPromo();
        Activity activity = TestSupport.activity();
        ExitDialog dialog = showReady(activity, DialogType.EXITME);
        View root = dialog.getWindow().getDecorView();
        // In landscape the tree holds the image, a close icon and a thumb, in that order.
        List<ImageView> images = TestSupport.views(root, ImageView.class);
        ImageView image = images.get(0);
        ImageView close = images.get(1);
        ImageView thumb = images.get(2);
        TextView title = null;
        MoreItem shown = null;
        // Finds the shown item by matching a TextView's text against the loaded titles; the last
        // match wins.
        for (TextView text : TestSupport.views(root, TextView.class))
            for (MoreItem item : loader.getItems())
                if (item.getTitle().contentEquals(text.getText())) {
                    title = text;
                    shown = item;
                }
        assertNotNull(shown);
        waitForImage(image);
        waitForImage(thumb);
        assertButtonArt(TestSupport.views(root, Button.class));

        image.performClick();
        assertEquals(shown.getLink(), shadowOf(activity).getNextStartedActivity().getDataString());

        // Clearing the title first means the non-empty check after dismissal proves the dialog
        // wrote a title again on close.
        title.setText("");
        TestSupport.views(root, Button.class).get(2).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(title.getText().length() > 0);

        // Shown again so the close icon can be tested the same way as the button.
        dialog.show();
        title.setText("");
        close.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(title.getText().length() > 0);
        // Twenty shuffles check that after each one the title shown matches the item whose link
        // the image opens, so image and text are rebound together.
        for (int i = 0; i < 20; i++) {
            dialog.shuffleItem();
            image.performClick();
            String opened = shadowOf(activity).getNextStartedActivity().getDataString();
            for (MoreItem item : loader.getItems())
                if (item.getLink().equals(opened))
                    assertEquals(item.getTitle(), title.getText().toString());
        }
    }

    @Test
    public void firstMeShowsTheImagePanelThatOpensTheLinkAndCloses() {
        ItemLoader loader = TestSupport.loadPromo();
        Activity activity = TestSupport.activity();
        ExitDialog dialog = showReady(activity, DialogType.FIRSTME);
        List<ImageView> images = TestSupport.views(dialog.getWindow().getDecorView(), ImageView.class);
        // The FIRSTME layout has just two ImageViews: the clickable image and the closing one.
        assertEquals(2, images.size());
        waitForImage(images.get(0));
        // Unlike the first image, this drawable is present without waiting for Picasso.
        assertNotNull(images.get(1).getDrawable());

        images.get(0).performClick();
        assertTrue(links(loader).contains(shadowOf(activity).getNextStartedActivity().getDataString()));

        images.get(1).performClick();
        assertFalse(dialog.isShowing());
    }
}
