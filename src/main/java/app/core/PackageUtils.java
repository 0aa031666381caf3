/*
 * Wraps the application's PackageManager for package lookups, app launches and store pages, and
 * keeps two time-limited caches. The installed-package list and its scan time are guarded by the
 * class lock, and the resolved store activity is held in an AtomicReference. getInstalledPackages
 * refreshes the list, logs how long the scan took and passes the result to PackageNameCache, while
 * getCachedPackages only reads it. Lookup and scan failures go to the optional static listener.
 */
package app.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.Toast;

import ads.EventLogger;
import app.ads.config.log.LogCategory;
import app.logging.LogCounter;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Utility methods related to packages.
 */
public final class PackageUtils {
    /**
     * One store-activity lookup result; activityName is null when no store activity was found, and
     * that null is cached as well.
     */
    public static class MarketCache {
        public String activityName;
        public long timestamp;
    }

    /**
     * Each refresh stores a fully built entry, so readers never see a half-filled one.
     */
    public static AtomicReference<MarketCache> cachedMarketActivity =
            new AtomicReference<MarketCache>();
    /**
     * Written only while the PackageUtils class lock is held, together with lastScanTime, which
     * uses elapsedRealtime milliseconds.
     */
    public static List<PackageInfo> installedPackages;
    public static long lastScanTime;

    public static PackageManager packageManager() {
        return app.common.Utils.getContext().getPackageManager();
    }

    /**
     * Never scans. It returns the list only if it exists and is no older than maxAgeMs, otherwise
     * null; for example, with maxAgeMs 60000 and a scan 70 seconds ago it returns null.
     */
    public static List<PackageInfo> getCachedPackages(long maxAgeMs) {
        long now = SystemClock.elapsedRealtime();
        synchronized (PackageUtils.class) {
            if (installedPackages != null && lastScanTime >= now - maxAgeMs) {
                return installedPackages;
            }
        }
        return null;
    }

    public static void launchApp(Activity ctx, String packageName, int intentFlags,
            boolean silent) {
        // The main-thread check applies only when silent is false, because only that path shows
        // toasts.
        if (!silent && !ThreadUtils.isMainThread()) {
            app.common.Utils.assertFailed("should be ui thread");
        }
        // The toast and the start both use the application context, not ctx.
        Context appContext = app.common.Utils.context;

        Intent intent = null;
        // Any lookup failure counts as having no launch intent.
        try {
            intent = packageManager().getLaunchIntentForPackage(packageName);
        } catch (Exception e) {
            intent = null;
        }
        // silent turns off both toasts, so either failure then returns without any sign.
        if (intent == null) {
            if (silent) {
                return;
            }
            Toast.makeText(appContext, "This app is not executable.", Toast.LENGTH_LONG).show();
        } else {
            try {
                intent.addFlags(intentFlags);
                appContext.startActivity(intent);
            } catch (Exception e) {
                if (silent) {
                    return;
                }
                Toast.makeText(appContext, "This app unfortunately cannot "
                        + "be launched directly.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens the store page of a package, with the campaign in the referrer.
     *
     * @param context     context
     * @param packageName packageName
     * @param campaign    campaign
     */
    public static void openMarketPage(Context context, String packageName, String campaign) {
        // The referrer is already percent-encoded, so its = and & stay inside the single referrer
        // parameter; campaign x gives utm_source%3D, the configured source, then
        // %26utm_medium%3Dapp%26utm_campaign%3Dx.
        String referrer = "utm_source%3D" + AppConfig.getInstance().source + "%26utm_medium%3Dapp%26utm_campaign%3D" + campaign;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A context that is not inside an activity needs FLAG_ACTIVITY_NEW_TASK to start one.
            if (ThreadUtils.findActivity(context) == null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            StringBuilder uri = new StringBuilder();
            uri.append("market://details?id=").append(packageName).append("&referrer=").append(referrer);
            intent.setData(Uri.parse(uri.toString()));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            StringBuilder uri = new StringBuilder();
            uri.append("https://play.google.com/store/apps/details?id=").append(packageName).append("&referrer=").append(referrer);
            context.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())).addFlags(
                            ThreadUtils.findActivity(context) == null ? Intent.FLAG_ACTIVITY_NEW_TASK : 0));
        }
    }

    /**
     * Looks up the Play Store activity, reusing a cached result that is younger than lifetime.
     *
     * @param lifetime max age of the cached result in ms
     * @return The name of the Activity that handles "market://" URLs.
     */
    public static String findMarketActivity(long lifetime) {
        MarketCache c = cachedMarketActivity.get();
        // A lifetime of 0 or less always forces a new lookup; with lifetime 5000, an entry from 3
        // seconds ago is reused.
        if (c != null && lifetime > 0 && c.timestamp > SystemClock.elapsedRealtime() - lifetime) {
            return c.activityName;
        } else {
            c = new MarketCache();
            c.timestamp = SystemClock.elapsedRealtime();
            // The id in the URI only gives the query a concrete target; the loop keeps the first
            // match from the com.android.vending package.
            Uri uri = Uri.parse("market://details?id=com.google.android.gm");
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            for (ResolveInfo resolveInfo : packageManager()
                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                if ("com.android.vending".equals(resolveInfo.activityInfo == null ? null :
                        resolveInfo.activityInfo.packageName)) {
                    c.activityName = resolveInfo.activityInfo.name;
                    break;
                }
            }
            // The entry is cached even when activityName is null, so a missing store is not looked
            // up again within the lifetime.
            cachedMarketActivity.set(c);
            return c.activityName;
        }
    }

    /**
     * 获取包信息
     *
     * @param packageName packageName
     * @return PackageInfo
     */
    public static PackageInfo getPackageInfo(String packageName) {
        try {
            return packageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        } catch (Throwable e) {
            if (listener != null) {
                listener.onError(e);
            }
            return null;
        }
    }

    /**
     * is install
     *
     * @param packageName packageName
     * @return boolean
     */
    public static boolean isInstalled(String packageName) {
        // Any lookup failure counts as not installed.
        return getPackageInfo(packageName) != null;
    }

    /**
     * Returns the installed packages, scanning again when the cached list is older than maxAgeMs.
     *
     * @param maxAgeMs max age of the cached list in ms
     * @return the installed packages, never null
     */
    public static List<PackageInfo> getInstalledPackages(long maxAgeMs) {
        long now = SystemClock.elapsedRealtime();
        synchronized (PackageUtils.class) {
            // Scans when there is no list yet or the last scan is older than maxAgeMs; the check
            // and the scan both hold the class lock, so callers that arrive together cause a
            // single scan.
            if (installedPackages == null || lastScanTime < now - maxAgeMs) {
                try {
                    installedPackages = packageManager().getInstalledPackages(0);
                    // The scan event is sent only when a listener is registered.
                    if (listener != null) {
                        // Reports how long the scan took and how many packages it found.
                        long elapsed = SystemClock.elapsedRealtime() - now;
                        int count = installedPackages == null ? -1 : installedPackages.size();
                        Logger.trace();
                        EventLogger.LogEntry event = EventLogger.newLog(LogCategory.APPHANDLING, "retrieved");
                        // elapsed counts from now, which is taken before the lock, so it includes
                        // any time spent waiting for the lock.
                        event.putCounter(LogCounter.TIME, (int) elapsed);
                        event.putCounter(LogCounter.TRACKING_MAP_SIZE, count);
                        event.send();
                    }
                    // Updated only after a successful scan; after a failure the old list and time
                    // stay as they were, so the next call scans again.
                    lastScanTime = now;
                } catch (Throwable e) {
                    e.printStackTrace();
                    if (listener != null) {
                        listener.onError(e);
                    }
                }
            }
        }
        // Runs on every call, whether or not a scan happened, outside the lock, and passes null
        // when no scan has ever succeeded.
        PackageNameCache.updatePackageNames(installedPackages);
        // Callers get an empty list instead of null.
        return installedPackages == null ? Collections.<PackageInfo>emptyList() : installedPackages;
    }

    public interface Listener {
        void onError(Throwable e);
    }

    /**
     * Optional; when null, lookup errors are dropped and scan events are not sent.
     */
    public static Listener listener;

}
