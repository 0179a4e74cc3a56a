package com.lib.turn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;

public class AppUtils {

	public static int dpToPx(Context context, int dp) {
		// Rounded to the nearest pixel: 64 dp at density 1.5 gives 96 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * The decoded bitmap, or null when the file is missing or cannot be decoded.
	 */
	public static Bitmap loadBitmap(Context context, File file) {
		try {
			if (file != null && file.exists())
				return BitmapFactory.decodeFile(file.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Opens the item's store address with whatever handles it.
	 */
	public static void openMarket(Context context, String link) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			// Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			// A link with no handler or a bad link is swallowed, so the tap does nothing.
			e.printStackTrace();
		}
	}

	public static void exitApp(Context context) {
		// Does nothing for a non-Activity context.
		if (context instanceof Activity)
			((Activity) context).finish();
	}
}
