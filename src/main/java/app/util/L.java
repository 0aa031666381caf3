package app.util;

import android.util.Log;

import ads.SettingsStore;

/** Logging of the interstitial facade and its access to the server-pushed settings. */
public final class L {
  /**
   * Static helpers only, so no instances.
   */
  private L() {
  }

  public static void error(String message) {
    // Both levels log under the tag "Interstitials".
    Log.e("Interstitials", message);
  }

  public static void warn(String message) {
    Log.w("Interstitials", message);
  }

  public static SettingsStore getSettings() {
    // Every call returns the same holder instance.
    return SettingsStore.Holder.INSTANCE;
  }
}
