package com.lib.sever;

import android.content.Context;

import com.lib.turn.AdLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Art of the dialog's exit, more and play buttons, kept in the app's files dir and fetched from
 * the promo server when missing.
 */
public class ServerTracker {
	/**
	 * Base URL of the promo server, ending in '/'; the host app sets it before its first
	 * ItemLoader.getInstance.
	 */
	public static String serverUrl;

	private Context context;

	public ServerTracker(Context context) {
		this.context = context;
	}

	public File getLeftFile() {
		return new File(context.getFilesDir(), "left.png");
	}

	public File getMiddleFile() {
		return new File(context.getFilesDir(), "middle.png");
	}

	public File getRightFile() {
		return new File(context.getFilesDir(), "right.png");
	}

	/**
	 * Downloads each missing button image from the server; runs on ItemLoader's thread.
	 */
	void downloadMissing() {
		// Fixed order left, middle, right. Each file is tried on its own, so one failure does not
		// stop the others.
		File[] files = {getLeftFile(), getMiddleFile(), getRightFile()};
		for (File file : files) {
			if (file.exists())
				continue;
			// Written under another name first, so a half-written file never counts as present.
			File part = new File(file.getPath() + ".part");
			try {
				InputStream in = new URL(new URL(serverUrl), file.getName()).openStream();
				OutputStream out = new FileOutputStream(part);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) > 0)
						out.write(buffer, 0, n);
				} finally {
					in.close();
					out.close();
				}
				part.renameTo(file);
			} catch (Exception e) {
				AdLog.log("More: cannot download " + file.getName() + ": " + e);
				// Removes any partial copy. The final file is still missing, so the next start
				// tries again.
				part.delete();
			}
		}
	}
}
