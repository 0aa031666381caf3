/*
 * Keeps a cached summary of installed apps as a timed preference under "pref_vector". fetchValue
 * scans installed packages on a background executor, using InstallStats to count store-installed
 * apps and the ones installed in the last 7 and 30 days. It also finds the earliest non-system
 * install and counts blocklist hash hits. The result goes to the callback; readValue and
 * writeValue map VectorFeedData to individual preference keys.
 */
package ads;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.common.Utils;

import app.core.BackgroundTask;
import app.core.Callback;
import app.core.PackageUtils;
import app.core.PrefStore;
import app.core.TimedPreference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VectorFeedStore extends TimedPreference {

    public static final VectorFeedStore INSTANCE = new VectorFeedStore();

    public VectorFeedStore() {
      // The interval is 60*60*1000 = 3,600,000 ms, one hour.
      super("pref_vector", 60 * 60 * 1000L);
    }

    @Override
    public Object readValue(PrefStore prefs) {
      // When nothing has been stored yet, the oldest install reads as 0 and the three counts as
      // -1.
      return new VectorFeedData(
          prefs.getLong("pref_ola", 0),
          prefs.getInt("pref_ac", -1),
          prefs.getInt("pref_ac7", -1),
          prefs.getInt("pref_ac30", -1),
          prefs.getInt("pref_f", -1) >= 0
              ? new int[]{prefs.getInt("pref_f", -1)}
              : new int[0]
      );
    }

    @Override
    public void writeValue(SharedPreferences.Editor editor, Object valueObj) {
      VectorFeedData value = (VectorFeedData) valueObj;
      editor.putLong("pref_ola", value.oldestInstall);
      editor.putInt("pref_ac", value.allCount);
      editor.putInt("pref_ac7", value.count7);
      editor.putInt("pref_ac30", value.count30);
      final int[] firstInstalls = value.firstInstalls;
      // Only the first element is stored. Fetched data always carries InstallStats' one-element
      // hits array, so after a fetch "pref_f" is always written.
      if (firstInstalls.length > 0)
        editor.putInt("pref_f", firstInstalls[0]);
    }

    @Override
    public void fetchValue(final Callback callback) {
      // The stored value is captured before the background run. Its oldestInstall seeds
      // InstallStats, and it is returned unchanged if the scan aborts.
      final VectorFeedData data = (VectorFeedData) get();
      Runnable runnable = new Runnable() {
        @Override
        public void run() {
          List<PackageInfo> packages =
              PackageUtils.getInstalledPackages(60000L);
          Callback resultCallback = callback;
          VectorFeedData result = data;
          InstallStats stats = new InstallStats(result.oldestInstall);
          int exceptionCount = 0;
          PackageManager manager = PackageUtils.packageManager();
          boolean aborted = false;
          for (PackageInfo info : packages) {
            try {
              String installer = manager.getInstallerPackageName(info.packageName);
              stats.addPackage(info, installer);
            } catch (Throwable e) {
              // The first two failures only skip their packages. The third is logged and ends the
              // scan, so the callback gets the old data rather than partial counts.
              exceptionCount++;
              // On the third failure, log it and keep the previous data.
              if (exceptionCount == 3) {
                Utils.logError("vectorfeed", e);
                aborted = true;
                break;
              }
            }
          }
          if (!aborted) {
            result = new VectorFeedData(
                stats.firstInstall, stats.count,
                stats.weekCount, stats.monthCount,
                stats.hits);
          }
          // The callback runs on the executor's thread, not the caller's.
          resultCallback.onResult(result);
        }
      };
      BackgroundTask.DEFAULT_EXECUTOR.execute(runnable);
    }

    public static class VectorFeedData {
      public final long oldestInstall;
      public final int allCount;
      public final int count7;
      public final int count30;
      public final int[] firstInstalls;

      public VectorFeedData(long oldestInstall,
          int allCount, int count7, int count30, int[] firstInstalls) {
        this.oldestInstall = oldestInstall;
        this.allCount = allCount;
        this.count7 = count7;
        this.count30 = count30;
        this.firstInstalls = firstInstalls;
      }
    }

    /**
     * Helper class for analyzing the package data.
     */
    public static class InstallStats {
      /**
       * Only packages whose installer is in this set are counted; a null installer is never in it.
       */
      public static final Set<String> INSTALLER_WHITELIST =
          new HashSet<String>(Arrays.asList(
              "com.android.vending",
              "com.google.android.feedback"));

      /**
       * Install times at or below this bound are never taken as the earliest install, and a
       * current value at or below it counts as not yet set.
       */
      private static final long MIN_FI = 1199145600000L;

      public final long monthAgo;
      public final long weekAgo;

      public final List<PackageInfo> packages = new ArrayList<PackageInfo>();

      /**
       * A one-element array, so it can be stored directly as VectorFeedData.firstInstalls.
       */
      public int[] hits = new int[1];
      public long firstInstall;
      public int count;
      public int weekCount;
      public int monthCount;

      public void addPackage(PackageInfo info, String installer) {
        if (INSTALLER_WHITELIST.contains(installer)) {
          count++;
          long firstInstall = info.firstInstallTime;
          packages.add(info);
          // The comparisons are strict, so an app installed exactly 30 days ago is not counted in
          // monthCount.
          if (firstInstall > monthAgo) {
            monthCount++;
          }
          if (firstInstall > weekAgo) {
            weekCount++;
          }
          // A time replaces the current earliest when it is earlier, or when the current value is
          // not yet valid. Starting from 0, the first eligible time T is taken, and a later T2 < T
          // then replaces it.
          if (firstInstall > MIN_FI &&
              (firstInstall < this.firstInstall ||
                  this.firstInstall <= MIN_FI)) {
            // Packages without application info count as system packages.
            boolean isSystem = info.applicationInfo == null
                || ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
            if (!isSystem) {
              this.firstInstall = firstInstall;
            }
          }
          // The cast keeps the low 32 bits of the 64-bit hash, matching the int set it is looked
          // up in.
          int hash = (int) Utils.hash64(info.packageName);
          if (HashBlocklist.blockedHashes.contains(hash)) {
            hits[0]++;
          }
        }
      }

      public InstallStats(long oldestInstall) {
        // Seeding with the previous oldest install means the earliest install only moves earlier
        // across fetches.
        firstInstall = oldestInstall;
        // The L makes the last multiplication long; 2,592,000,000 ms would overflow an int.
        monthAgo = System.currentTimeMillis() - 30 * 24 * 3600 * 1000L;
        weekAgo = System.currentTimeMillis() - 7 * 24 * 3600 * 1000L;
      }
    }
}
