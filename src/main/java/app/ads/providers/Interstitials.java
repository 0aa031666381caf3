package app.ads.providers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.adnetwork.AdId;
import app.ads.config.AdConfig;
import app.core.ActivityHelper;
import app.core.AppConfig;
import app.share.R;
import app.util.L;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Creates and shows interstitial ads for the configured locations.
 */
public class Interstitials {
	public static Context appContext;
	public static Map<Location, Creator> creators;
	public static boolean adsEnabled = true;
	public static long earliestUse;

	public enum Location {
		EXIT(R.string.interstitial_exit),
		IN_APP(R.string.interstitial_in_app);

		public int resId;

		Location(int id) {
			resId = id;
		}
	}

	public enum State {
		LOADING,
		READY,
		ERROR,
		SHOW_WHEN_READY,
		SHOWN;
	}

	public interface CloseListener {
		/**
		 * Called with true when a shown interstitial is dismissed or fails, and with false when
		 * no interstitial is shown.
		 */
		void onClosed(boolean hasNext);
	}

	/** Provider for an interstitial ad. */
	public static abstract class InterstitialData {
		public final Location location;
		public State state = State.LOADING;
		/** If true, reload the ad after it was dismissed or failed. */
		public boolean maybe;
		/** Called when an interstitial is closed. */
		public CloseListener closeListener;
		/** Delay before retrying in case of a failure. */
		public int retryDelaySeconds = 60;

		public InterstitialData(Location location) {
			this.location = location;
		}

		public abstract void load();

		public abstract void show();

		/**
		 * Only a shown or failed ad is reloaded. The listener is cleared so a later close is not
		 * reported to the caller of the previous show.
		 */
		public final void reload() {
			if (state == State.SHOWN || state == State.ERROR) {
				closeListener = null;
				state = State.LOADING;
				load();
			}
		}

		/** Must be called by derived classes if the ad is dismissed. */
		public void dismiss() {
			if (closeListener != null) closeListener.onClosed(true);
			if (maybe) reload();
		}

		/**
		 * Must be called by derived classes in case of an error. Retries later with a growing delay
		 * if {@link #maybe} is set.
		 */
		public void fail() {
			state = State.ERROR;
			if (closeListener != null) closeListener.onClosed(true);
			if (maybe) {
				new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
					@Override
					public void run() {
						reload();
					}
				}, retryDelaySeconds * 1000L);
				// The compound assignment truncates back to int, so successive retry delays run
				// 60, 72, 86, 103 seconds until onReady resets them.
				retryDelaySeconds *= 1.2;
			}
		}

		/** Must be called by derived classes when the interstitial is ready to show. */
		public void onReady() {
			retryDelaySeconds = 60;
			// A show requested while loading is carried out here, and the show time is recorded
			// just as in a direct show.
			if (state == State.SHOW_WHEN_READY) {
				state = State.SHOWN;
				markShown();
				show();
			} else {
				state = State.READY;
			}
		}
	}

	/** Factory for making interstitial ad providers. */
	public static interface Creator {
		InterstitialData create(Activity activity, Location location);
	}

	/**
	 * Records the time an interstitial was shown.
	 */
	public static void markShown() {
		PreferenceManager.getDefaultSharedPreferences(appContext)
				.edit()
				.putLong("last_interstitial", System.currentTimeMillis())
				.apply();
	}

	public static void init(Context context) {
		appContext = context.getApplicationContext();
		// Providers and settings are read only on the first call; later calls only refresh
		// appContext.
		if (creators == null) {
			creators = new HashMap<>();
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
			for (Location location : Location.values()) {
				String defaultId = context.getString(location.resId);
				String id = pref.getString("interstitial_" + location.name().toLowerCase(Locale.ENGLISH), defaultId);
				if (id.equals("none")) {
					creators.put(location, new NoOpAdProvider());
				} else if (id.startsWith("admob/")) {
					String adId = id.substring("admob/".length());
					creators.put(location, new BannerAdProvider(adId));
				} else if (id.startsWith("appbrain") && id.length() > "appbrain".length()) {
					String idPart = id.substring("appbrain:".length());
					// Any value not starting with "maybe" is treated as "always", after the error
					// below is logged.
					String prefix = idPart.startsWith("maybe") ? "maybe" : "always";
					if (!idPart.startsWith("maybe") && !idPart.startsWith("always")) {
						L.error(id + " should be maybe | always");
					}
					idPart = idPart.substring(Math.min(prefix.length(), idPart.length()));
					// The ad id is optional; without a "/" suffix a null id is passed on.
					AdId adId = idPart.startsWith("/") ? AdId.fromString(idPart.substring(1)) : null;
					creators.put(location, new InterstitialAdProvider(prefix.equals("maybe"), adId));
				} else {
					L.error("Unrecognized interstitial config string: " + id +
							" (use 'none' if you don't want interstitials)");
					creators.put(location, new NoOpAdProvider());
				}
			}
			adsEnabled = pref.getBoolean("ih_adenabled", adsEnabled);
			earliestUse = pref.getLong("ih_earliestuse", earliestUse);
		}
	}

	/**
	 * Creates the data for a location. Returns null if ads are disabled or no creator exists
	 * for the location.
	 */
	public static InterstitialData acquire(Activity activity, Location location) {
		init(activity);
		Creator creator = creators.get(location);
		if (creator == null) {
			L.error("No creator for location " + location);
		}
		// Ads disabled by preference yield null even when a creator exists.
		return adsEnabled && creator != null ? creator.create(activity, location) : null;
	}

	/**
	 * Show the given data, or wait for it to load and show it then.
	 *
	 * @param data the data. This summarizes the identifier for the interstitial and the load state.
	 * @param maybe if true, a longer pause since the last interstitial is required.
	 * @param waitForLoad if true, the interstitial will be shown once it is loaded, if it is not
	 *     yet.
	 * @return true if the interstitial was shown or will be shown once loaded. If false, the
	 *     close listener has been called with false.
	 */
	public static boolean show(Activity activity, InterstitialData data, boolean maybe,
							   boolean waitForLoad, CloseListener closeListener, Location requestedLocation) {

		if (!AdConfig.INSTANCE.isAdEnabled()) {
			return notifyClosed(closeListener);
		}

		init(activity);

		if (requestedLocation != null && data != null) {
			if (requestedLocation != data.location) {
				L.error("requested location should match show " + requestedLocation + " vs " + data.location);
			}
		}

		if (activity.isFinishing()) {
			L.warn("Better not show an interstitial on a finishing Activity, "
					+ "use a closeListener to finish the Activity after the interstitial is closed.");
		}

		// The same data cannot be shown twice. It is reloaded for later use and this request is
		// reported as not shown.
		if (data != null && (data.state == State.SHOWN || data.state == State.SHOW_WHEN_READY)) {
			L.warn("Don't try to show the same InterstitialData more than once. "
					+ "If the show method returns true, preload new data before calling show again.");
			data.reload();
			return notifyClosed(closeListener);
		}

		boolean showNow = adsEnabled && canShow(maybe);
		if (showNow) {
			if (data != null && data.state == State.READY) {
				data.closeListener = closeListener;
				data.state = State.SHOWN;
				markShown();
				data.show();
				return true;
			}
			if (waitForLoad) {
				// Missing or failed data is replaced by a fresh one from the creator for
				// requestedLocation.
				if (data == null || data.state == State.ERROR) {
					Creator creator = creators.get(requestedLocation);
					if (creator == null) {
						L.error("No creator for location " + requestedLocation);
						return notifyClosed(closeListener);
					}
					data = creator.create(activity, requestedLocation);
				}
				if (data != null) {
					if (data.state == State.READY) {
						data.closeListener = closeListener;
						data.state = State.SHOWN;
						markShown();
						data.show();
						return true;
					} else if (data.state != State.ERROR) {
						if (data.state != State.LOADING) {
							String message = "State should always be loading here, but is %s. "
									+ "Probably the interstitial won't be shown.";
							try {
								message = String.format(message, data.state);
							} catch (RuntimeException e) {
								// use the unformatted message
							}
							L.error(message);
						}
						data.closeListener = closeListener;
						// The listener is attached now so it fires when the ad loaded later is
						// dismissed or fails.
						data.state = State.SHOW_WHEN_READY;
						return true;
					}
				}
			}
		}
		return notifyClosed(closeListener);
	}

	/**
	 * Always returns false, so callers can return its result directly.
	 */
	public static boolean notifyClosed(CloseListener closeListener) {
		if (closeListener != null) {
			closeListener.onClosed(false);
		}
		return false;
	}

	private static boolean canShow(boolean maybe) {
		if (!adsEnabled) {
			return false;
		}

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(appContext);
		long now = System.currentTimeMillis();
		// A stored time later than now counts as now, so the elapsed time is never negative.
		long lastInterstitial = Math.min(now, pref.getLong("last_interstitial", 0));

		ActivityHelper.updateSessionTimes();
		long sessionStart = ActivityHelper.sessionStart;

		long cooldown;
		if (maybe) {
			// The pause gets shorter the longer the app has been in use.
			long firstUse = AppConfig.getInstance().getInstallTime() * 1000L;
			if (earliestUse > 0) {
				firstUse = Math.min(earliestUse, firstUse);
			}
			// Whole days since the earlier of first launch and earliestUse, e.g. 200000000 ms
			// gives 2 days and a 300 s pause.
			int daysSinceInstall = (int) ((now - firstUse) / 86400000L);

			if (daysSinceInstall < 3) {
				cooldown = 300000L;
			} else if (daysSinceInstall < 7) {
				cooldown = 180000L;
			} else {
				cooldown = 120000L;
			}
		} else {
			double prefCooldown = 60;
			try {
				prefCooldown = Double.parseDouble(L.getSettings().getString("interstitial_pause", null));
			} catch (Exception e) {
				// keep the default pause
			}
			// The setting is in seconds, e.g. 60 gives 60000 ms. A value of zero or less makes
			// canShow return false.
			cooldown = (long) (prefCooldown * 1000);
		}

		// Require the full pause since the last interstitial and half of it since the session start.
		return cooldown > 0 && now - lastInterstitial >= cooldown && now - sessionStart >= cooldown / 2;
	}
}
