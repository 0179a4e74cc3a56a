/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): loads succeed on the main looper,
 * with no network and no ad content.
 */
package com.applovin.sdk;

import android.content.Context;

/**
 * One SDK for the application.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;

    private Context application;
    private AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(Context application) {
        this.application = application;
    }

    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.application != application)
            instance = new AppLovinSdk(application);
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
