/*
 * Example game screen wired to the library: onCreate points the promo server at the promo.server
 * property and starts the shared loader, lays a full-width banner at the bottom over the game
 * text, and prepares an interstitial; Back shows the exit dialog or finishes.
 */
package com.lib.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lib.ads.AdmobInterstitialProvider;
import com.lib.ads.BannerAdProvider;
import com.lib.sever.ItemLoader;
import com.lib.sever.ServerTracker;
import com.lib.view.DialogType;
import com.lib.view.ExitDialog;

/**
 * A host game's Activity using the library: promo server and loader first, a banner at the bottom,
 * an interstitial, and the exit dialog on Back.
 */
public class HostGameActivity extends Activity {
    /**
     * Package-private so the example runner can query ad readiness.
     */
    BannerAdProvider banner;
    AdmobInterstitialProvider interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede getInstance, whose background thread reads serverUrl to build every
        // request.
        ServerTracker.serverUrl = System.getProperty("promo.server", "http://localhost:8765/");
        ItemLoader.getInstance(this);

        FrameLayout screen = new FrameLayout(this);
        TextView game = new TextView(this);
        game.setText("The game");
        screen.addView(game);
        banner = new BannerAdProvider(this, "banner-unit");
        screen.addView(banner.getAdView(), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        interstitial = new AdmobInterstitialProvider(this, "interstitial-unit");
        setContentView(screen);
    }

    @Override
    public void onBackPressed() {
        ExitDialog exitDialog = new ExitDialog(this, DialogType.EXITME);
        // Without loaded items or art the dialog is not ready, so Back falls through to finish.
        if (exitDialog.isReady())
            exitDialog.show();
        else
            finish();
    }
}
