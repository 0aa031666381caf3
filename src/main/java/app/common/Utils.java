package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;
import android.util.Log;

import app.core.ErrorHandler;
import app.core.LogLevel;
import app.core.PrefEditor;
import app.core.PrefsManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by every part of the app: the application context, logging of problems,
 * hashes, and small dialog, settings, alert and link helpers.
 */
public final class Utils {
    private static final String TAG = "Utils";

    /**
     * The application context. The Application sets it in onCreate.
     */
    public static volatile Context context;

    /**
     * Told of every problem reported here, when set.
     */
    public static volatile ErrorHandler errorHandler;

    /**
     * When the server config ("scmpconf"/"scmset") last changed, in ms.
     */
    public static volatile long lastConfigUpdate;

    /**
     * This is null until the Application's onCreate sets it.
     */
    public static Context getContext() {
        return context;
    }

    public static void assertFailed(String message) {
        // Each level goes both to logcat and to the error handler.
        Log.e(TAG, message);
        report(LogLevel.FATAL, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
        report(LogLevel.WARN, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
        report(LogLevel.DEBUG, message);
    }

    public static void logError(String message, Throwable t) {
        Log.w(TAG, message, t);
        report(LogLevel.WARN, message + ": " + t);
    }

    private static void report(LogLevel level, String message) {
        // The volatile field is read once, so a concurrent clear can't null it between check and
        // call.
        ErrorHandler handler = errorHandler;
        if (handler != null) {
            handler.handle(level, message);
        }
    }

    /**
     * Dismisses a dialog that may be null, already gone or attached to a finished activity.
     */
    public static void dismissSafely(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        // Dismissing a dialog whose activity has finished can throw; that is logged instead.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            logError("dismissSafely", e);
        }
    }

    /**
     * Parameters sent along with every request to the app's servers.
     */
    public static Map<String, String> commonParams() {
        // A new map is made on each call, so callers may change it. Without a context only "lang"
        // is set.
        Map<String, String> params = new HashMap<>();
        Context ctx = context;
        if (ctx != null) {
            params.put("package", ctx.getPackageName());
            try {
                PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                params.put("version", Integer.toString(info.versionCode));
            } catch (Exception e) {
                // version left out
            }
        }
        params.put("lang", Locale.getDefault().getLanguage());
        return params;
    }

    /**
     * Stores a string in the SDK preference store.
     */
    public static void putString(String key, String value) {
        PrefEditor editor = new PrefEditor(PrefsManager.INSTANCE.getSdkPrefs());
        editor.putString(key, value);
        // apply() writes to disk in the background; the value reads back at once.
        editor.apply();
    }

    /**
     * Opens the url outside the app (browser, market or the app the url names).
     */
    public static void openUrl(android.app.Activity activity, String url, app.message.OpenSource.Type source) {
        Context ctx = activity != null ? activity : context;
        android.content.Intent intent =
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        // Starting from the application context needs a new task, or startActivity throws.
        if (activity == null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only a missing handler app is caught; other exceptions reach the caller.
        try {
            ctx.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            logError("openUrl " + source, e);
        }
    }

    /**
     * The message in a Base64 (no wrap) line, or null for an empty or unreadable line.
     */
    public static <T> T parseItem(protobuf.lite.Parser<T> parser, String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        try {
            // Bad Base64 throws IllegalArgumentException, which turns into null here.
            return parser.parse(android.util.Base64.decode(base64, android.util.Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            logError("parseItem", e);
            return null;
        }
    }

    /**
     * MD5 digest of the bytes.
     */
    public static byte[] md5(byte[] data) {
        try {
            // Every Java platform must provide MD5, so the checked exception is rethrown
            // unchecked.
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A 64-bit hash of the string: the first 8 bytes of its MD5 digest.
     */
    public static long hash64(String text) {
        byte[] digest = md5(text.getBytes(StandardCharsets.UTF_8));
        long hash = 0;
        for (int i = 0; i < 8; i++) {
            // The first byte is the most significant. Digest bytes 01 02 ... 08 give
            // 0x0102030405060708.
            hash = (hash << 8) | (digest[i] & 0xff);
        }
        return hash;
    }

    /**
     * The colour as "#RRGGBB".
     */
    public static String colorToHex(int color) {
        // Alpha is dropped and six digits are padded: 0xFF0A0B0C gives "#0A0B0C".
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * An app setting: the string that the update feed (or a test) stored in the default
     * preferences under the key, else the default.
     */
    public static String getSetting(String key, String defaultValue) {
        Context context = getContext();
        // Without a context every setting reads as its default.
        if (context == null) {
            return defaultValue;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * The listener of the stored overlay alerts, made on first use.
     */
    public static ads.AlertManager.AlertListener overlayListener;

    /**
     * Whether the alert with this id may still be shown: it was not shown before.
     */
    public static boolean mayShowAlert(Context context, int alertId) {
        String shown = PreferenceManager.getDefaultSharedPreferences(context).getString("shown_alert_ids", "");
        // Commas wrap both sides, so id 1 does not match "12". For example, ",12,30," holds no
        // ",1,".
        return !("," + shown + ",").contains("," + alertId + ",");
    }

    /**
     * Records that the alert with this id was shown.
     */
    public static void recordAlertShown(Context context, int alertId) {
        // An id already recorded is not appended again.
        if (mayShowAlert(context, alertId)) {
            android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String shown = prefs.getString("shown_alert_ids", "");
            prefs.edit().putString("shown_alert_ids", shown.isEmpty() ? "" + alertId : shown + "," + alertId).apply();
        }
    }

    /**
     * Shows the web page at the url as the alert with this id, once the activity is idle.
     */
    public static void showWebAlert(android.app.Activity activity, String url, int alertId,
            ads.AlertManager.AlertListener listener) {
        app.message.Alert.Builder alert = app.message.Alert.newBuilder();
        // The builder's instance is written directly, so copyOnWrite must come first.
        alert.copyOnWrite();
        alert.instance.id = alertId;
        alert.instance.url = url;
        alert.instance.bits |= 3;
        ads.AlertManager.showAlertWhenIdle(activity, alert.build(), listener);
    }

    /**
     * Opens the link outside the app; the extras ("key=value&...") go on the intent as strings.
     */
    public static void openLink(android.app.Activity activity, String link, String extras) {
        android.content.Intent intent =
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        if (extras != null && !extras.isEmpty()) {
            // Extras split on "&", then on the first "=" only. "a=b=c" gives key "a" and value
            // "b=c"; "a" alone gives "".
            for (String pair : extras.split("&")) {
                String[] keyValue = pair.split("=", 2);
                intent.putExtra(android.net.Uri.decode(keyValue[0]),
                        keyValue.length > 1 ? android.net.Uri.decode(keyValue[1]) : "");
            }
        }
        try {
            // activity must be non-null here; unlike openUrl there is no application-context
            // fallback.
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            logError("openLink", e);
        }
    }
}
