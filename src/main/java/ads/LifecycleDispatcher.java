package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Set;

/** Forwards activity lifecycle events to the listeners registered in an ActivityTracker. */
public class LifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * One dispatcher is registered, by ActivityTracker.register, for the tracker's lifetime.
     */
    public final ActivityTracker tracker;

    public LifecycleDispatcher(ActivityTracker tracker) {
      this.tracker = tracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
      // Removed before notifying, so each listener gets onDestroy once and the activity leaves the
      // map without waiting for collection.
      Set<ActivityTracker.LifecycleListener> listeners =
          tracker.listenersByActivity.remove(activity);
      if (listeners != null) {
        for (ActivityTracker.LifecycleListener l : listeners) {
          l.onDestroy();
        }
      }
    }

    @Override
    public void onActivityPaused(Activity activity) {
      // Iterates a copy, so listeners may unregister during the callback.
      for (ActivityTracker.LifecycleListener l : ActivityTracker.getCallbacks(tracker, activity)) {
        l.onPause();
      }
    }

    @Override
    public void onActivityResumed(Activity activity) {
      for (ActivityTracker.LifecycleListener l : ActivityTracker.getCallbacks(tracker, activity)) {
        l.onResume();
      }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}
  }
