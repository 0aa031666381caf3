/*
 * Resolves every host named in the comma-separated "pdn" setting on the default background
 * executor. It skips the work when the list is unchanged and was checked within the last eight
 * minutes. The Config passed in carries the last list and its elapsed-realtime check time between
 * runs.
 */
package ads;

import android.os.SystemClock;

import app.core.BackgroundTask;

import java.net.InetAddress;

/**
 * Prefetches domain names.
 */
public class DnsPrefetcher implements Runnable {
	public final Config config;

	public DnsPrefetcher(Config config) {
		this.config = config;
	}
	
	@Override
	public void run() {
		final String hostsList = SettingsStore.Holder.INSTANCE.getString("pdn", null);
		if (hostsList == null) {
			return;
		}
		
		// Only prefetch everything again if the list changed, or every 8 minutes.
		if (hostsList.equals(config.hostList) && SystemClock.elapsedRealtime() <= config.lastCheckTime + 1000 * 60 * 8) {
			return;
		}
		// State is updated before the lookups are queued, so a second run inside the window
		// returns early even if resolution is still in progress.
		config.hostList = hostsList;
		config.lastCheckTime = SystemClock.elapsedRealtime();
		final Runnable lookup = new Runnable() {
			@Override
			public void run() {
				for (String host : hostsList.split(",")) {
					try {
						// The result is discarded; only the resolution matters, and a failure for
						// one host does not stop the rest of the loop.
						InetAddress.getByName(host);
					} catch (Throwable e) {
						// Ignore
					}
				}
			}
		};
		BackgroundTask.DEFAULT_EXECUTOR.execute(lookup);
	}
}
