package com.lib.turn;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.TimeZone;

/**
 * Base of the ad providers: holds the activity and ids, and counts today's shows per ad unit in
 * SharedPreferences. The constructors do not call initState; each subclass calls it after its own
 * fields are set.
 */
public abstract class AdCounterBase {
	private static final String PREFS_NAME = "ad_counter";
	/**
	 * A per-unit cap per local calendar day; canShow holds for stored counts 0 to 4.
	 */
	private static final int MAX_SHOWS_PER_DAY = 5;
	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	protected Activity activity;
	protected String adUnitId;
	protected String extraId;

	public AdCounterBase(Activity activity, String adUnitId) {
		this(activity, adUnitId, null);
	}

	public AdCounterBase(Activity activity, String adUnitId, String extraId) {
		this.activity = activity;
		this.adUnitId = adUnitId;
		this.extraId = extraId;
	}

	private SharedPreferences prefs() {
		return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static long currentDay() {
		long now = System.currentTimeMillis();
		// Local day number: UTC millis plus the zone offset, divided by a day. At +2 h, 23:00 UTC
		// already counts as the next day.
		return (now + TimeZone.getDefault().getOffset(now)) / DAY_MILLIS;
	}

	/**
	 * Today's count for this ad unit; a count stored on another day reads as 0.
	 */
	private int todayCount() {
		SharedPreferences prefs = prefs();
		// Keys include adUnitId, so units count separately. The default of -1 never matches a real
		// day.
		if (prefs.getLong("day_" + adUnitId, -1) != currentDay())
			return 0;
		return prefs.getInt("count_" + adUnitId, 0);
	}

	public void incrementShowCount() {
		try {
			// On a new day todayCount gives 0, so the stale count is overwritten rather than added
			// to.
			int count = todayCount() + 1;
			prefs().edit()
					.putLong("day_" + adUnitId, currentDay())
					.putInt("count_" + adUnitId, count)
					.apply();
			AdLog.log("Show count of " + adUnitId + ": " + count);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean canShow() {
		try {
			return todayCount() < MAX_SHOWS_PER_DAY;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any error while reading counts as "cannot show".
		return false;
	}
}
