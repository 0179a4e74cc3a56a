package com.lib.turn;

import android.util.Log;

/**
 * One log tag for the whole library.
 */
public class AdLog {
	/**
	 * Public so tests can filter Robolectric's log by this tag.
	 */
	public static final String TAG = "AdLog";

	public static void log(String message) {
		Log.d(TAG, message);
	}
}
