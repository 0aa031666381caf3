package ads;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import java.io.File;

import org.json.JSONObject;

import app.core.Callback;

/**
 * Helpers for showing overlay alerts and for the debug log setting.
 */
public class OverlayHelper {

 /** True if showing of overlays is enabled. */
 public static boolean enabled = true;

  /** Disables debug logging if the setting disable_debuglog is set to 1. */
  public static void disableDebugLogging() {
    // Only the exact value "1" disables logging. Failed deletions are ignored.
    if ("1".equals(SettingsStore.Holder.INSTANCE.getString("disable_debuglog", null))) {
      EventLogger.logEnabled = false;
      File logFile = EventLogger.logFile;
      if (logFile != null) {
        logFile.delete();
      }
      File pendingLogFile = EventLogger.pendingLogFile;
      if (pendingLogFile != null) {
        pendingLogFile.delete();
      }
    }
  }

  /** Shows the overlay stored in the preferences if its alert may still be shown. */
  public static void showOverlay(Activity activity) {
    if (enabled) {

      // The overlay is stored as JSON with its url and alert id.
      String s = PreferenceManager.getDefaultSharedPreferences(activity).getString(
          "overlay", null);
      if (s != null) {
        try {
          JSONObject json = new JSONObject(s);
          String url = json.optString("url", null);
          // A missing id becomes -1 and still goes through mayShowAlert.
          int alertId = json.optInt("id", -1);
          if (url != null && app.common.Utils.mayShowAlert(activity, alertId)) {
            // Created once and reused for all overlays. It holds the application context rather
            // than the activity.
            if (app.common.Utils.overlayListener == null) {
              Context context = activity.getApplicationContext();
              app.common.Utils.overlayListener = new ContextAlertProvider("SCMOverlay", context);
            }
            app.common.Utils.showWebAlert(activity, url, alertId, app.common.Utils.overlayListener);
          }
        } catch (Exception e) {
          app.common.Utils.logError("showoverlay", e);
        }
      }
    }
  }

  public static void deliver(Callback callback, Screen screen) {
    callback.onResult(screen.getTag());
  }

  public static void showAlert(Activity activity, String url, int alertId, Object alertListener) {
    // Throws ClassCastException if the listener is not an AlertListener.
    app.common.Utils.showWebAlert(activity, url, alertId, (AlertManager.AlertListener) alertListener);
  }
}
