/*
 * Builds its whole view tree in code: a tinted ScrollView holding one horizontal row per promo
 * item from the shared loader, with a Picasso-loaded thumb, a white title, and a click listener
 * that hands the item's link to openMarket. The list is read once at creation, so items that
 * arrive later are not shown until the activity is created again.
 */
package com.lib.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lib.data.model.MoreItem;
import com.lib.sever.ItemLoader;
import com.lib.turn.AppUtils;
import com.squareup.picasso.Picasso;

/**
 * "More games" screen: a scrolling list of the promo items, each row its thumb and title; a tap
 * opens the item's store page.
 */
public class MoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ScrollView scrollView = new ScrollView(this);
        scrollView.setBackgroundColor(Color.parseColor("#e8000000"));
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Sizes in dp become pixels by display density; at density 2.0, 64 dp gives a 128 px thumb
        // and 8 dp a 16 px margin.
        int thumbSize = AppUtils.dpToPx(this, 64);
        int margin = AppUtils.dpToPx(this, 8);
        // Empty while the load is pending or after it failed, which leaves an empty scrolling
        // screen.
        for (final MoreItem item : ItemLoader.getInstance(this).getItems()) {
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(margin, margin, margin, margin);

            ImageView thumb = new ImageView(this);
            row.addView(thumb, new LinearLayout.LayoutParams(thumbSize, thumbSize));
            // A Picasso failure for one row is printed and skipped so the rest of the list still
            // builds.
            try {
                Picasso.with(this).load(item.getThumbUrl()).resize(thumbSize, thumbSize).centerCrop().into(thumb);
            } catch (Exception e) {
                e.printStackTrace();
            }

            TextView title = new TextView(this);
            LinearLayout.LayoutParams lpTitle = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lpTitle.leftMargin = margin;
            title.setTextColor(Color.WHITE);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            title.setText(item.getTitle());
            row.addView(title, lpTitle);

            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppUtils.openMarket(MoreActivity.this, item.getLink());
                }
            });
            list.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        setContentView(scrollView);
    }
}
