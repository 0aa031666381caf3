package app.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.common.Utils;

/**
 * Identity of the running app, read once from the package manager.
 */
public final class AppConfig {
    private static AppConfig instance;

    /**
     * Id the app's servers know the app by.
     */
    public final String appId;
    /**
     * Name used in the app's files.
     */
    public final String identifier;
    /**
     * utm_source of the market links the app opens.
     */
    public final String source;
    /**
     * Package of the app's market page.
     */
    public final String marketPackage;
    public final int versionCode;
    /**
     * The manifest meta-data of the application, may be null.
     */
    public final Bundle extras;
    private final long installTime;

    private AppConfig(Context context) {
        String packageName = context.getPackageName();
        // All four ids are the package name.
        appId = packageName;
        identifier = packageName;
        source = packageName;
        marketPackage = packageName;
        PackageManager pm = context.getPackageManager();
        // These defaults stay when the package lookup fails: version 0, install time now, no
        // meta-data.
        int version = 0;
        long installed = System.currentTimeMillis();
        Bundle metaData = null;
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            version = info.versionCode;
            installed = info.firstInstallTime;
            ApplicationInfo app = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            metaData = app.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Utils.logError("AppConfig", e);
        }
        versionCode = version;
        installTime = installed;
        extras = metaData;
    }

    /**
     * Utils.context must be set before the first call, or the constructor throws. The instance is
     * then kept for the life of the process.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig(Utils.getContext());
        }
        return instance;
    }

    /**
     * Activities created in this process (counted by the ad library once started).
     */
    public final java.util.concurrent.atomic.AtomicInteger activityCount =
            new java.util.concurrent.atomic.AtomicInteger();

    public int getActivityCount() {
        return activityCount.get();
    }

    public boolean isPowerSaveMode(Context context) {
        android.os.PowerManager power =
                (android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The API check runs before isPowerSaveMode(), which needs API 21.
        return power != null && android.os.Build.VERSION.SDK_INT >= 21 && power.isPowerSaveMode();
    }

    /**
     * When the app was first installed, in seconds.
     */
    public long getInstallTime() {
        // Milliseconds to seconds: 1500 gives 1.
        return installTime / 1000L;
    }

    /** The number of installed apps, or -1 when it can't be known. */
    public int getAppCount() {
        // load() runs before the read; until a count is known the cache gives -1.
        core.AppCountLoader.load();
        return core.AppCountCache.count.get();
    }

    /** A web view's page runs while it is shown and pauses when hidden. */
    public void showWebView(android.webkit.WebView webView) {
        // onResume/onPause pause the page's scripts and timers without destroying it.
        webView.onResume();
    }

    public void hideWebView(android.webkit.WebView webView) {
        webView.onPause();
    }

    /** Puts the text on the clipboard under the given label. */
    public void copyToClipboard(Context context, String label, String text) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(label, text));
    }
}
