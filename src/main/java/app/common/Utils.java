package app.common;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import app.core.ErrorHandler;
import app.core.LogLevel;
import app.core.PrefEditor;
import app.core.PrefsManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by every part of the app: the application context, logging of problems,
 * and small dialog and settings helpers.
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

    public static Context getContext() {
        return context;
    }

    public static void assertFailed(String message) {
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
        editor.apply();
    }

    /**
     * Opens the url outside the app (browser, market or the app the url names).
     */
    public static void openUrl(android.app.Activity activity, String url, app.message.OpenSource.Type source) {
        Context ctx = activity != null ? activity : context;
        android.content.Intent intent =
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (activity == null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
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
            return parser.parse(android.util.Base64.decode(base64, android.util.Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            logError("parseItem", e);
            return null;
        }
    }
}
