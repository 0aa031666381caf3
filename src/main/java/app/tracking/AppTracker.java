package app.tracking;

import android.content.Context;

import app.common.Utils;

/**
 * Start-up tracker of a library: a start is logged. The library that starts it runs the same with
 * or without it.
 */
public class AppTracker {
	public String name;

	public void start(Context context, String name, String user, String extra) {
		// Only the name is kept, and each start overwrites it.
		this.name = name;
		Utils.logInfo("Tracker started: " + name);
	}
}
