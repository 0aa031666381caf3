package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * ActivityTracker lets clients {@link #register} a {@link LifecycleListener} for an activity to be
 * notified of onResume, onPause and onDestroy events.
 */
public class ActivityTracker {

  /** Listener notified of an activity's pause, resume and destroy events. */
  public interface LifecycleListener {
    void onPause();

    void onResume();

    void onDestroy();
  }

  public static ActivityTracker instance;

  /**
   * Weak keys, so this map alone doesn't keep a tracked activity reachable.
   */
  public WeakHashMap<Activity, Set<LifecycleListener>> listenersByActivity =
      new WeakHashMap<Activity, Set<LifecycleListener>>();

  /**
   * Adds the listener for the activity and returns it unchanged. A null activity only logs a
   * warning. The first call creates the shared tracker and hooks it to the application's lifecycle
   * callbacks.
   */
  public static <T extends LifecycleListener> T register(Activity activity, T listener) {
    if (activity == null) {
      Log.println(Log.WARN, "AppBrain",
          "Activity not found from Context, couldn't register lifecycle listener. "
          + "Mediated ads may not work optimally.");
      return listener;
    }
    if (instance == null) {
      instance = new ActivityTracker();
      Application application = activity.getApplication();
      application.registerActivityLifecycleCallbacks(new LifecycleDispatcher(instance));
    }
    // A destroyed activity gets no further callbacks, so don't register for it.
    if (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed()) {
      Set<LifecycleListener> listeners = instance.listenersByActivity.get(activity);
      if (listeners == null) {
        listeners = new HashSet<LifecycleListener>();
        instance.listenersByActivity.put(activity, listeners);
      }
      listeners.add(listener);
    }
    return listener;
  }

  public static void unregister(LifecycleListener listener) {
    if (instance == null) {
      return;
    }
    // The caller doesn't name an activity, so the listener is removed from every activity's set.
    for (Set<LifecycleListener> listeners : instance.listenersByActivity.values()) {
      listeners.remove(listener);
    }
  }

  public static Iterable<LifecycleListener> getCallbacks(ActivityTracker tracker,
      Activity activity) {
    Set<LifecycleListener> listeners = tracker.listenersByActivity.get(activity);
    // Returns a copy, so a listener may unregister itself while being notified.
    return listeners == null ? Collections.<LifecycleListener>emptyList()
        : new ArrayList<LifecycleListener>(listeners);
  }
}
