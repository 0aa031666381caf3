package c.b.k;

import android.content.Context;
import android.preference.PreferenceManager;

import app.common.Utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers that the code calls under these short names and under no other: hashes and the
 * app settings lookup. The helpers that also have a real name live there (app.common.Utils).
 */
public final class v {

    /**
     * MD5 digest of the bytes.
     */
    public static byte[] D0(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A 64-bit hash of the string: the first 8 bytes of its MD5 digest.
     */
    public static long d0(String text) {
        byte[] digest = D0(text.getBytes(StandardCharsets.UTF_8));
        long hash = 0;
        for (int i = 0; i < 8; i++) {
            hash = (hash << 8) | (digest[i] & 0xff);
        }
        return hash;
    }

    /**
     * The colour as "#RRGGBB".
     */
    public static String a(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * An app setting: the string that the update feed (or a test) stored in the default
     * preferences under the key, else the default.
     */
    public static String y0(String key, String defaultValue) {
        Context context = Utils.getContext();
        if (context == null) {
            return defaultValue;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * The listener of the stored overlay alerts, made on first use.
     */
    public static ads.AlertManager.AlertListener w;

    /**
     * Whether the alert with this id may still be shown: it was not shown before.
     */
    public static boolean x0(Context context, int alertId) {
        String shown = PreferenceManager.getDefaultSharedPreferences(context).getString("shown_alert_ids", "");
        return !("," + shown + ",").contains("," + alertId + ",");
    }

    /**
     * Records that the alert with this id was shown.
     */
    public static void t1(Context context, int alertId) {
        if (x0(context, alertId)) {
            android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String shown = prefs.getString("shown_alert_ids", "");
            prefs.edit().putString("shown_alert_ids", shown.isEmpty() ? "" + alertId : shown + "," + alertId).apply();
        }
    }

    /**
     * Shows the web page at the url as the alert with this id, once the activity is idle.
     */
    public static void m1(android.app.Activity activity, String url, int alertId,
            ads.AlertManager.AlertListener listener) {
        app.message.Alert.Builder alert = app.message.Alert.newBuilder();
        alert.copyOnWrite();
        alert.instance.id = alertId;
        alert.instance.url = url;
        alert.instance.bits |= 3;
        ads.AlertManager.showAlertWhenIdle(activity, alert.build(), listener);
    }

    /**
     * Opens the link outside the app; the extras ("key=value&...") go on the intent as strings.
     */
    public static void p1(android.app.Activity activity, String link, String extras) {
        android.content.Intent intent =
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        if (extras != null && !extras.isEmpty()) {
            for (String pair : extras.split("&")) {
                String[] keyValue = pair.split("=", 2);
                intent.putExtra(android.net.Uri.decode(keyValue[0]),
                        keyValue.length > 1 ? android.net.Uri.decode(keyValue[1]) : "");
            }
        }
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            Utils.logError("p1", e);
        }
    }
}
