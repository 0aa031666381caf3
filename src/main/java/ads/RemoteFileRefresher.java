package ads;

import app.core.HttpFetcher;
import app.core.Logger;
import app.core.PrefEditor;
import app.core.StreamUtils;
import app.common.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Class for fetching a remote file and storing it locally. */
public class RemoteFileRefresher {
	public final String fileName;
	public final String prefKey;
	public final String extraParam;
	public final AtomicBoolean running = new AtomicBoolean(false);
	public final String overrideValue;

	public RemoteFileRefresher(String fileName, String prefKey,
			String extraParam, String overrideKey) {
		this.fileName = fileName;
		this.prefKey = prefKey;
		this.extraParam = extraParam;
		Logger.init();
		this.overrideValue = null;
	}

	public void refreshFile() {
		// Only one refresh runs at a time; a second caller returns at once instead of waiting.
		if (!running.compareAndSet(false, true)) {
			return;
		}
		SettingsStore prefs = SettingsStore.Holder.INSTANCE;
		String url = prefs.getString(prefKey, null);
		if (url != null && overrideValue != null) {
			url = overrideValue;
		}
		// This stored value is the URL the local file was last fetched from; it is written below
		// after each fetch.
		String currentFileUrl = prefs.getPrefs().getString(prefKey, null);
		File localFile = new File(Utils.getContext().getFilesDir(), fileName);
		if (url != null) {
			if (!url.equals(currentFileUrl) || !localFile.isFile()) {
				// We should fetch the url now, since url changed or
				// the local file no longer exists
				StringBuilder urlBuilder = new StringBuilder(url);
				if (extraParam != null) {
					// Uses '&' when the URL already has a query, so "a?x=1" becomes "a?x=1&" plus
					// extraParam.
					urlBuilder.append(url.contains("?") ? '&' : '?').append(extraParam);
				}
				byte[] body;
				try {
					body = HttpFetcher.getInstance().get(urlBuilder.toString()).body;
				} catch (IOException e) {
					body = null;
				}
				String urlAtStart = prefs.getString(prefKey, null);
				if (urlAtStart != null && overrideValue != null) {
					urlAtStart = overrideValue;
				}
				// The URL is read again after the fetch. If it changed meanwhile, this body is
				// discarded and the refresh starts over.
				if (url.equals(urlAtStart)) {
					// The url has not changed during the fetch, so we're good to do
					// the changes.
					synchronized (this) {
						// A failed fetch or a body over 10485760 bytes deletes the local file. The
						// URL is still recorded, and the missing file makes the next call fetch
						// again.
						if (body != null && body.length <= 10 * 1024 * 1024) {
							File dir = localFile.getParentFile();
							if (dir.isDirectory() || dir.mkdirs()) {
								FileOutputStream out = null;
								try {
									out = new FileOutputStream(localFile);
									out.write(body);
								} catch (IOException e) {
									Utils.logError("writing localUS", e);
								}
								StreamUtils.closeQuietly(out);
							} else {
								Utils.logWarning("Couldn't create directory");
							}
						} else {
							if (localFile.exists()) {
								if (!localFile.delete()) {
									Utils.logWarning("Couldn't delete file");
								}
							}
						}
					}
					PrefEditor editor = new PrefEditor(prefs.getPrefs());
					editor.putString(prefKey, url);
					editor.apply();
					running.set(false);
				} else {
					// The url has changed, reset state and try again
					running.set(false);
					// running must be cleared first, or compareAndSet would reject this call.
					refreshFile();
				}
			} else {
				running.set(false);
			}
		} else {
			// With no URL set, the recorded URL and the local file are both removed.
			if (currentFileUrl != null) {
				PrefEditor editor = new PrefEditor(prefs.getPrefs());
				editor.remove(prefKey);
				editor.apply();
			}
			if (localFile.exists()) {
				if (!localFile.delete()) {
					Utils.logWarning("Couldn't delete file");
				}
			}
			running.set(false);
		}
	}
}
