/*
 * Stand-in for the AppLovin SDK (an ad service, not rebuilt): loads succeed on the main looper,
 * with no network and no ad content.
 */
package com.applovin.sdk;

public class AppLovinAd {
}
