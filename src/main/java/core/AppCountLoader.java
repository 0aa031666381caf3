package core;

import app.core.PackageUtils;

/**
 * Counts the installed apps into AppCountCache, once per process.
 */
public final class AppCountLoader {
  private AppCountLoader() {
  }

  /**
   * Synchronized so two callers can't count at once. A failed count leaves -1, so a later call
   * tries again.
   */
  public static synchronized void load() {
    if (AppCountCache.count.get() != -1) {
      return;
    }
    try {
      AppCountCache.count.set(PackageUtils.packageManager().getInstalledPackages(0).size());
    } catch (RuntimeException e) {
      // The package manager can't be asked; the count stays unknown.
    }
  }
}
