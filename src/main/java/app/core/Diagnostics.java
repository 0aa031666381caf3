package app.core;

import android.util.Log;

import java.util.List;

/** Debug output of what the app found on the device. */
public final class Diagnostics {
  public static void report(List<?> installedPackages) {
    if (Log.isLoggable("Diagnostics", Log.DEBUG)) {
      Log.d("Diagnostics", "installed packages: "
          + (installedPackages == null ? "none" : installedPackages.size()));
    }
  }
}
