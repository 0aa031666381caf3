package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import app.core.AppConfig;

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

  /** Starts the library once: session timing follows every activity's resume and pause. */
  public synchronized void init(Context context) {
    if (enabled) {
      return;
    }
    Context app = context.getApplicationContext();
    debug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override public void onActivityResumed(Activity activity) {
        new ResumeTask(sessionTracker, activity).run();
      }

      @Override public void onActivityPaused(Activity activity) {
        new PauseTask(sessionTracker, activity).run();
      }

      @Override public void onActivityCreated(Activity activity, Bundle state) {
        AppConfig.getInstance().activityCount.incrementAndGet();
      }
      @Override public void onActivityStarted(Activity activity) {}
      @Override public void onActivityStopped(Activity activity) {}
      @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
      @Override public void onActivityDestroyed(Activity activity) {}
    });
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
    AdIdProvider.Result id = AdIdProvider.getInstance().last;
    return id != null && id.limitTracking;
  }
}
