package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import app.core.AppConfig;
import app.core.PrefEditor;
import app.core.PrefsManager;
import app.core.ThreadUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * The ad library's run state: it is enabled once started (init), keeps the foreground session
 * timing of the app's activities, and knows whether the app is a debug build.
 */
public class RemoteFlags {
  public static final RemoteFlags instance = new RemoteFlags();
  public static final RemoteFlags sdkFlag = instance;

  public final SessionTracker sessionTracker = new SessionTracker();
  public volatile boolean enabled;
  public volatile boolean debug;

  public static RemoteFlags get() {
    return instance;
  }

  /**
   * Starts the library once: session timing follows every activity's resume and pause, and each
   * activity's create, start and stop reach the rule-triggered interstitials.
   */
  public synchronized void init(Context context) {
    // Synchronized with this check, a second init from any thread registers no second set of
    // callbacks.
    if (enabled) {
      return;
    }
    // The application context is cast to Application to register callbacks; any other kind throws
    // ClassCastException.
    Context app = context.getApplicationContext();
    debug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityResumed(Activity activity) {
        // Run at once, not posted, so session timing follows the lifecycle order exactly.
        new ResumeTask(sessionTracker, activity).run();
      }

      @Override public void onActivityPaused(Activity activity) {
        new PauseTask(sessionTracker, activity).run();
      }

      // One cleaner and one filter are shared by the runnables of all activities.
      final UserPrefsCleaner cleaner = new UserPrefsCleaner();
      final ActivityFilter activityFilter = new ActivityFilter();
      /** Activities created from a saved state and not yet started. */
      final Set<Activity> restored = new HashSet<>();

      @Override public void onActivityCreated(Activity activity, Bundle state) {
        AppConfig.getInstance().activityCount.incrementAndGet();
        if (state != null) {
          // Only activities recreated from a saved state are held. remove() answers true once, so
          // only their first start counts as restored.
          restored.add(activity);
        }
        // Posted, so it runs after the callback and the activity's own onCreate return.
        ThreadUtils.mainHandler.post(new ActivityCreateRunnable(cleaner, activity, state));
      }

      /** The comeback rule, and the start rules of either flag (each starter takes its own). */
      @Override public void onActivityStarted(Activity activity) {
        // These three are posted in this order and run in it on the main thread.
        ThreadUtils.mainHandler.post(new ActivityStartRunnable(cleaner, activity, restored.remove(activity)));
        ThreadUtils.mainHandler.post(new ActivityStarter(activityFilter, activity));
        ThreadUtils.mainHandler.post(new ActivityStarterNoFlag(activityFilter, activity));
      }

      /** When the last activity stops, the time is kept: the comeback rule measures from it. */
      @Override public void onActivityStopped(Activity activity) {
        // Only an activity in the cleaner's set counts; the time is stored when that set becomes
        // empty.
        if (cleaner.activities.remove(activity) && cleaner.activities.isEmpty()) {
          PrefsManager.commitEdits(new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs())
              .putLong("usrcmbtr_timestamp", System.currentTimeMillis()));
        }
      }
      @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
      @Override public void onActivityDestroyed(Activity activity) {}
    });
    // Enabled is set last, after the callbacks are registered.
    sessionTracker.enabled = true;
    enabled = true;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public boolean isDebug() {
    return debug;
  }

  /** Whether the user asked for limited ad tracking. */
  public boolean isTrackingLimited() {
    // Before any ad id is known, tracking counts as not limited.
    AdIdProvider.Result id = AdIdProvider.getInstance().last;
    return id != null && id.limitTracking;
  }
}
