/*
 * Builds the Header message for ad requests on a worker thread. It gathers app, device, battery,
 * session, ad-id, install, network, ABI, targeting, location and install-referrer data into one
 * builder. recordTimestamp runs between stages, so a caller that passes a list gets an
 * elapsed-realtime mark for each step. The blocking waits for the advertising id and the install
 * referrer are bounded, and are shorter when quickLimit is set. Instance fields carry state
 * between calls, while firstInstallTime and targeting are static and shared by all instances.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import app.sdk.ConfigBuilder;
import app.logging.LogCounter;
import app.ads.config.log.LogCategory;

import app.core.ActivityHistory;
import app.core.AppConfig;
import app.core.AppInfo;
import app.core.InstanceIds;
import app.core.LaunchCounter;
import app.core.PackageUtils;
import app.core.PlatformCompat;
import app.core.PrefsManager;
import app.core.ThreadUtils;

import app.common.Utils;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.message.Header;

public class DeviceInfoCollector
{

	/**
	 * App-supplied targeting. buildPayload copies it into a local once, so a concurrent
	 * replacement cannot mix two objects into one payload.
	 */
	public static volatile ConfigBuilder targeting;
	/**
	 * When false, no advertising id is fetched and the fallback id is sent instead.
	 */
	public final boolean trackingEnabled;
	/**
	 * Shared cache of the package's first install time in milliseconds. It is 0 when the package
	 * info was null or the lookup threw.
	 */
	public static Long firstInstallTime;
	/**
	 * Defaults to false, so buildPayload only queries LocationManager after a caller sets this.
	 */
	public boolean locationAllowed;
	public boolean firstAdIdLog = true;
	/**
	 * Set when both location providers throw or the whole lookup throws. This skips every later
	 * lookup on this instance.
	 */
	public volatile boolean locationLookupFailed = false;

	public DeviceInfoCollector(boolean allowIdentifiers)
	{
		this.trackingEnabled = allowIdentifiers;
	}

	/**
	 * Appends the current elapsed-realtime value. A null list turns the profiling off.
	 */
	public final void recordTimestamp(List<Long> timestamps)
	{
		if(timestamps != null)
			timestamps.add(SystemClock.elapsedRealtime());
	}


	public final Header buildPayload(boolean quickLimit, List<Long> timestamps)
	{
		// The ad-id and referrer waits below can block for seconds, so a call from the main thread
		// is reported through Utils.assertFailed.
		if(ThreadUtils.isMainThread())
			Utils.assertFailed("should be worker thread");

		recordTimestamp(timestamps);

		final AppInfo ai = AppInfo.getInstance();
		final PrecisionTimer.Snapshot device = (PrecisionTimer.Snapshot) PrecisionTimer.current.get();
		final ScreenInfo networkInfo = ScreenInfo.get();

		recordTimestamp(timestamps);

		Header.Builder payloadBuilder = Header.newBuilder();
		payloadBuilder.setRealtime(SystemClock.elapsedRealtime());

		long currentTime = System.currentTimeMillis();
		payloadBuilder.setTime(currentTime);

		recordTimestamp(timestamps);

		// Holding the tracker's lock keeps the update or reset, and the reads of its hour and day
		// counters, consistent with other code locking the same tracker.
		synchronized (RemoteFlags.instance.sessionTracker)
		{
			SessionTracker tracker = RemoteFlags.instance.sessionTracker;
			if(tracker.enabled)
			{
				long now = SystemClock.elapsedRealtime();
				// A tracker that needs no update but has expired reports zero foreground time
				// rather than stale counters.
				if(tracker.needsUpdate())
				{
					tracker.update(now);
				}
				else if(tracker.isExpired(now))
				{
					tracker.foregroundHour = 0;
					tracker.foregroundDay = 0;
				}

				payloadBuilder.setFgHour(tracker.foregroundHour);
				payloadBuilder.setFgDay(tracker.foregroundDay);
				payloadBuilder.setFgTotal(SettingsStore.Holder.INSTANCE.getPrefs().getLong("sest_totta", 0));
			}
		}

		recordTimestamp(timestamps);

		// Registering a null receiver for the sticky battery intent returns the last broadcast
		// without subscribing.
		Intent batteryIntent = Utils.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		if(batteryIntent != null)
		{
			int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);

			int level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
			int scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

			// Example: level 45 on scale 50 gives 45 * 100 / 50 = 90.
			int batteryPct = level * 100 / scale;

			payloadBuilder.setBatteryPercent(batteryPct);

			// Flag bit 1 marks charging or full, and bit 2 below marks power-save mode, so both
			// set gives 3.
			if(status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL)
				payloadBuilder.setFlags(payloadBuilder.getFlags() | 1);
		}

		if(AppConfig.getInstance().isPowerSaveMode(Utils.getContext()))
			payloadBuilder.setFlags(payloadBuilder.getFlags() | 2);

		recordTimestamp(timestamps);
		AdIdProvider.Result adId = null;
		if(trackingEnabled)
		{
			long startTime = SystemClock.elapsedRealtime();
			// quickLimit caps the ad-id wait at 500 ms instead of 5 s.
			adId = quickLimit
					? AdIdProvider.getInstance().fetch(500, TimeUnit.MILLISECONDS)
					: AdIdProvider.getInstance().fetch(5, TimeUnit.SECONDS);

			if(firstAdIdLog)
			{
				firstAdIdLog = false;
				String logMessage = "Fetching ad id took " + (SystemClock.elapsedRealtime() - startTime) + ", result: " + adId;
			}
		}

		recordTimestamp(timestamps);

		// Without an ad id (tracking is disabled or the fetch returned null), the fallback id is
		// sent in its place.
		if(adId != null)
		{
			payloadBuilder.setAdvertisingId(adId.id);
			if(adId.limitTracking)
				payloadBuilder.setLimitAdTrackingEnabled(true);
		}
		else
		{
			payloadBuilder.setFallbackId(ai.fallbackId);
		}

		recordTimestamp(timestamps);

		payloadBuilder.setAppId(ai.appId);
		payloadBuilder.setAppVersion(String.valueOf(ai.versionCode));
		payloadBuilder.setSdkVersion(ai.sdkVersion);
		payloadBuilder.setSdkBuildDate(20200602);

		payloadBuilder.setOsVersion(ai.osVersion);
		payloadBuilder.setOsRelease(Build.VERSION.RELEASE);
		payloadBuilder.setDeviceType(ai.deviceType());
		payloadBuilder.setPrecisionEventCount(device.eventCount);

		recordTimestamp(timestamps);

		payloadBuilder.setOsVersionInt(Build.VERSION.SDK_INT);
		payloadBuilder.setUtcOffset(TimeZone.getDefault().getOffset(currentTime));

		recordTimestamp(timestamps);

		SettingsStore persistence = SettingsStore.Holder.INSTANCE;

		payloadBuilder.setClientRevision(187);

		String referralId = PrefsManager.INSTANCE.getSdkPrefs().getString("ref", null);
		if(referralId != null)
			payloadBuilder.setReferralId(referralId);

		recordTimestamp(timestamps);

		payloadBuilder.setPingCount(PrefsManager.INSTANCE.getSdkPrefs().getInt("pingcount", 0));
		payloadBuilder.setInstallActivityCount(PrefsManager.INSTANCE.getSdkPrefs().getInt("init_called2", 0));

		// Because the field is static, the package manager is queried only until a value is
		// cached. The millisecond value is sent in seconds.
		if(firstInstallTime == null)
		{
			try
			{
				PackageInfo info = PackageUtils.packageManager().getPackageInfo(Utils.getContext().getPackageName(), 0);
				firstInstallTime = (info == null) ? 0 : info.firstInstallTime;
			} catch(Throwable e)
			{
				e.printStackTrace();
				firstInstallTime = 0L;
			}
		}

		payloadBuilder.setInstallTime(firstInstallTime / 1000L);

		payloadBuilder.setLaunchCount(LaunchCounter.count.get());

		recordTimestamp(timestamps);

		payloadBuilder.setTotalSdkActivityCount(AppConfig.getInstance().getActivityCount());

		recordTimestamp(timestamps);

		payloadBuilder.setInterfaceOrientation(networkInfo.interfaceOrientation);

		{
			// Stays 0 if anything throws. Example: type 0 with subtype 13 gives (1 + 0) * 1000 +
			// 13 = 1013, and no active network gives 1.
			int networkType = 0;
			try
			{
				ConnectivityManager cm = (ConnectivityManager)Utils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo nwInfo = cm == null ? null : cm.getActiveNetworkInfo();

				if(nwInfo == null)
					networkType = 1;
				else
					networkType = (1 + nwInfo.getType()) * 1000 + nwInfo.getSubtype();
			} catch(Exception _e)
			{
			}

			payloadBuilder.setNetworkType(networkType);
		}

		recordTimestamp(timestamps);

		payloadBuilder.setAdNetworkImpressions(PrefsManager.INSTANCE.getSdkPrefs().getInt("ow_imp", 0));
		payloadBuilder.setAdNetworkClicks(PrefsManager.INSTANCE.getSdkPrefs().getInt("ow_click", 0));
		payloadBuilder.setAdNetworkIntents(PrefsManager.INSTANCE.getSdkPrefs().getInt("ow_inst", 0));

		payloadBuilder.setLanguage(ai.localeInfo.language);
		payloadBuilder.setCountry(ai.localeInfo.country);
		payloadBuilder.setDevice(Build.DEVICE);
		payloadBuilder.setProduct(Build.PRODUCT);
		payloadBuilder.setManufacturer(Build.MANUFACTURER);
		payloadBuilder.setModel(Build.MODEL);

		payloadBuilder.setPlatform(ai.localeInfo.platform);

		payloadBuilder.setDisplayGeneration(networkInfo.displayGeneration);
		payloadBuilder.setSystemGeneration(networkInfo.systemGeneration);

		{
			String[] abis;
			// SUPPORTED_ABIS needs API 21. Older builds report at most two ABIs, either of which
			// may be null.
			if(Build.VERSION.SDK_INT >= 21)
				abis = Build.SUPPORTED_ABIS;
			else
				abis = new String[]{ Build.CPU_ABI, Build.CPU_ABI2 };

			// Each known ABI sets one bit, so arm64-v8a plus armeabi-v7a gives 4 | 2 = 6. Null,
			// empty and "unknown" add nothing, and other values are only logged.
			int abisMask = 0;
			for(String abi : abis)
			{
				switch(abi == null ? "" : abi)
				{
					case "armeabi":
						abisMask |= 1;
						break;
					case "armeabi-v7a":
						abisMask |= 2;
						break;
					case "arm64-v8a":
						abisMask |= 4;
						break;
					case "x86":
						abisMask |= 8;
						break;
					case "x86_64":
						abisMask |= 0x10;
						break;

					case "":
					case "unknown":
						// nothing
						break;

					default:
						Utils.logWarning("Unknown ABI: " + abi);
						break;
				}
			}
			payloadBuilder.setAbiSupport(abisMask);
		}

		payloadBuilder.setPackageVersion(ai.packageVersion);
		payloadBuilder.setRenderEngineId(ai.renderEngineId);

		String extraSourceId = persistence.getString("extra", null);
		if(!TextUtils.isEmpty(extraSourceId))
			payloadBuilder.setExtraSourceId(extraSourceId);

		// Negative precision timestamps are left out of the payload.
		if(device.initialTimestamp >= 0)
			payloadBuilder.setPrecisionTimestampInitial(device.initialTimestamp);
		if(device.selectTimestamp >= 0)
			payloadBuilder.setPrecisionTimestampSelect(device.selectTimestamp);
		for(int tsSwipe : device.swipeTimestamps)
		{
			payloadBuilder.addPrecisionTimestampsSwipe(tsSwipe);
		}

		payloadBuilder.setPrecisionTimeOffset(device.timeOffset / 1000L);

		if(RemoteFlags.instance.isTrackingLimited())
			payloadBuilder.setLimitTracking(true);

		payloadBuilder.setDisplayMetrics(ai.displayMetrics);

		if(isOptedOut())
			payloadBuilder.setOptedOut(true);

		final ConfigBuilder tp = targeting;
		if(tp != null)
		{
			// Opting out suppresses only the app-given location. Birth date, gender and keywords
			// are still sent.
			if(tp.location != null && !isOptedOut())
			{
				payloadBuilder.setLatitude((float)tp.location.getLatitude());
				payloadBuilder.setLongitude((float)tp.location.getLongitude());
			}

			if(tp.birthDate != null)
				payloadBuilder.setBirthDateTimestamp(tp.birthDate.getTime() / 1000L);

			if(tp.gender != ConfigBuilder.Gender.UNKNOWN && tp.gender != null)
				payloadBuilder.setMale(tp.gender == ConfigBuilder.Gender.MALE);

			if(tp.keywords != null && tp.keywords.size() > 0)
			{
				// At most ten keywords are sent, each cut to its first 15 characters. The
				// post-decrement lets exactly ten through and breaks on the eleventh.
				int tagLimit = 10;
				for(String t : tp.keywords)
				{
					if((tagLimit--) <= 0)
						break;

					if(t.length() > 15)
						t = t.substring(0, 15);

					payloadBuilder.addTargetingTag(t);
				}
			}
		}

		recordTimestamp(timestamps);

		// location is only read when it was allowed before
		if(!payloadBuilder.hasLatitude() && locationAllowed && !isOptedOut() && SettingsStore.Holder.INSTANCE.getInt("useloc", 1) == 1 && !locationLookupFailed)
		{
			Location location = null;

			try
			{
				LocationManager locManager = (LocationManager)Utils.getContext().getSystemService(Context.LOCATION_SERVICE);

				if(locManager == null)
				{
					locationLookupFailed = false;
				}
				else
				{
					int failCount = 0;

					try
					{
						// Each provider is tried separately, so one throwing still lets the other
						// supply a fix.
						location = locManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
					} catch(Exception e)
					{
						failCount++;
					}

					try
					{
						Location loc2 = locManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						// The network fix replaces the GPS fix when GPS gave none or the network
						// fix is newer.
						if(location == null || (loc2 != null && loc2.getTime() > location.getTime()))
							location = loc2;
					} catch(Exception e)
					{
						failCount++;
					}

					// both providers failed
					locationLookupFailed = (failCount == 2);

					// only use a location fixed within the last hour
					if(location != null && location.getTime() < System.currentTimeMillis() - 1 * 60 * 60 * 1000)
						location = null;
				}
			} catch(Throwable e)
			{
				locationLookupFailed = true;
			}

			if(location != null)
			{
				payloadBuilder.setLatitude((float)location.getLatitude());
				payloadBuilder.setLongitude((float)location.getLongitude());
			}
		}

		recordTimestamp(timestamps);
		payloadBuilder.setInstanceId(InstanceIds.instanceId.get());

		recordTimestamp(timestamps);

		{
			// Waits on the referrer latch for up to 300 ms with quickLimit or 5 s otherwise. A
			// timeout simply proceeds, only an interruption logs a problem, and the elapsed wait
			// is always logged.
			int referrerTimeoutMs = quickLimit ? 300 : 5000;
			InstallReferrerFetcher referrerFetcher = InstallReferrerFetcher.getInstance(Utils.getContext());
			TimeUnit unit = TimeUnit.MILLISECONDS;
			long waitStart = SystemClock.elapsedRealtime();
			try
			{
				referrerFetcher.latch.await(referrerTimeoutMs, unit);
			} catch(InterruptedException e)
			{
				EventLogger.newLog(LogCategory.PROBLEM, "Getting install referrer timed out after " + referrerTimeoutMs + " " + unit).send();
			}
			EventLogger.LogEntry waitEvent = EventLogger.newLog(LogCategory.DEBUG, "InstallReferrerWait");
			waitEvent.putCounter(LogCounter.TIME, (int)(SystemClock.elapsedRealtime() - waitStart));
			waitEvent.send();

			// info may still be null after the wait, and then no referrer fields are set. An empty
			// referrer and zero timestamps count as absent.
			InstallReferrerFetcher.ReferrerInfo ri = referrerFetcher.info;
			if(ri != null)
			{
				if(!TextUtils.isEmpty(ri.referrer))
					payloadBuilder.setInstallReferrer(ri.referrer);

				if(ri.clickTimestamp != 0)
					payloadBuilder.setReferrerClickTimestamp(ri.clickTimestamp);

				if(ri.installTimestamp != 0)
					payloadBuilder.setReferrerInstallTimestamp(ri.installTimestamp);
			}
		}

		recordTimestamp(timestamps);

		payloadBuilder.setNetworkFlags(PlatformCompat.getInstance().screenFlags(Utils.getContext()));
		payloadBuilder.setLastActivitiesBitmap(ActivityHistory.getBitmap());

		recordTimestamp(timestamps);

		return payloadBuilder.build();
	}

	/**
	 * Reads the global opt-out state on each call, so it reflects changes made between payloads.
	 */
	public final boolean isOptedOut()
	{
		return OptOutState.get().optedOut;
	}
}
