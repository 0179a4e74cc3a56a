/*
 * Checks that MoreActivity lists the promo items in a scroll view, one row per item in the same
 * order. The test waits until every row's thumbnail has a drawable, then checks each row's first
 * text against the item's title. It clicks each row and checks that the started activity's data
 * string is the item's link.
 */
package com.lib.view;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lib.TestSupport;
import com.lib.data.model.MoreItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void listsEveryItemWithThumbAndTitleAndOpensItsLink() {
        List<MoreItem> items = TestSupport.loadPromo().getItems();
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertNull(activity.getActionBar());
        // The rows sit in the first child of the first ScrollView found in the window's views.
        final ViewGroup list = (ViewGroup) TestSupport.views(activity.getWindow().getDecorView(), ScrollView.class)
                .get(0).getChildAt(0);
        assertEquals(items.size(), list.getChildCount());
        // The condition turns true only once no ImageView in the list lacks a drawable.
        TestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (ImageView thumb : TestSupport.views(list, ImageView.class))
                    if (thumb.getDrawable() == null)
                        return false;
                return true;
            }
        });
        for (int i = 0; i < items.size(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            assertEquals(items.get(i).getTitle(), TestSupport.views(row, TextView.class).get(0).getText().toString());
            row.performClick();
            // getNextStartedActivity takes the oldest started intent off the queue, so each pass
            // reads the intent from its own row's click.
            assertEquals(items.get(i).getLink(), shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
