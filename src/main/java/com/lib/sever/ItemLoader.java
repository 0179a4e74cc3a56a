package com.lib.sever;

import android.content.Context;

import com.lib.data.model.MoreItem;
import com.lib.turn.AdLog;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * One loader a process. Its first use starts a thread that reads the promo list
 * (&lt;server&gt;items.json) and then fetches any missing button art.
 */
public class ItemLoader {
	/**
	 * Guarded by the class lock in getInstance; tests reset it by reflection to get a new loader.
	 */
	private static ItemLoader instance;

	private Context context;
	/**
	 * Volatile because the loader thread replaces it and the main thread reads it. It is never
	 * null.
	 */
	private volatile ArrayList<MoreItem> items = new ArrayList<MoreItem>();

	private ItemLoader(Context context) {
		this.context = context;
	}

	public static synchronized ItemLoader getInstance(Context context) {
		if (instance == null) {
			// The application context is kept so the process-wide instance does not hold the first
			// Activity.
			instance = new ItemLoader(context.getApplicationContext());
			// Started inside the synchronized block, so only the first call ever starts a thread.
			instance.start();
		}
		return instance;
	}

	private void start() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The list is loaded first, then the art; the art is fetched even when the list
				// load fails.
				loadItems();
				new ServerTracker(context).downloadMissing();
			}
		}).start();
	}

	private void loadItems() {
		try {
			URL base = new URL(ServerTracker.serverUrl);
			InputStream in = new URL(base, "items.json").openStream();
			String json;
			try {
				// The "\\A" delimiter makes next() return the whole stream. An empty body throws
				// NoSuchElementException, which is caught below and leaves the list empty.
				json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
			} finally {
				in.close();
			}
			JSONArray array = new JSONArray(json);
			ArrayList<MoreItem> loaded = new ArrayList<MoreItem>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject o = array.getJSONObject(i);
				// A relative "thumb1.png" resolves to base + "thumb1.png". A missing key throws
				// JSONException and drops the whole load.
				loaded.add(new MoreItem(o.getString("title"), o.getString("link"),
						new URL(base, o.getString("thumbUrl")).toString(),
						new URL(base, o.getString("bigImageUrl")).toString()));
			}
			// Replaced only after every entry has parsed, so readers never see a partial list.
			items = loaded;
			AdLog.log("More: loaded " + loaded.size() + " items");
		} catch (Exception e) {
			AdLog.log("More: cannot load items: " + e);
			e.printStackTrace();
		}
	}

	/**
	 * The promo list; empty until the load has finished, and after a failed load.
	 */
	public ArrayList<MoreItem> getItems() {
		return items;
	}
}
