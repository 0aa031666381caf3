/*
 * Handles a broadcast that wraps an activity Intent under EXTRA_INTENT, together with a "label"
 * string and a "min_version" code. If the running app's version code is below that minimum, it
 * shows an update toast, opens the market page and logs a "googleplay" notification event.
 * Otherwise it logs an "open" event and starts the wrapped activity. Extras that are missing or
 * not an Intent make the broadcast do nothing.
 */
package com.zalnonex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.Toast;

import app.core.AppConfig;
import app.core.PackageUtils;
import app.res.drawable.StringIds;

import banner.Analytics;

public class TrackActivityReceiver extends BroadcastReceiver {
	public static final String className = TrackActivityReceiver.class.getName();

	@Override
	public void onReceive(Context context, Intent intent) {
		String label;
		Parcelable parcelable = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		if (parcelable != null) {
			if (parcelable instanceof Intent) {
				label = String.valueOf(intent.getStringExtra("label"));
				int minVersionCode = intent.getIntExtra("min_version", 0);
				if (AppConfig.getInstance().versionCode < minVersionCode) {
					Toast.makeText(context, StringIds.please_update, Toast.LENGTH_LONG).show();
					PackageUtils.openMarketPage(context, AppConfig.getInstance().marketPackage, "gcm-notification");
					Analytics.logTimed("notification", "googleplay", label, 1L);
				} else {
					Analytics.logTimed("notification", "open", label, 1L);
					((Intent) parcelable).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity((Intent) parcelable);
				}
			}
		}
	}
}
