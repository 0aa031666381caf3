/*
 * Static entry point for analytics events. The first call lazily creates a CompositeTracker that
 * fans each event out to its sinks. logActivity logs a screen event for an UpdateHost unless it
 * reports being restored.
 */
package banner;

import app.core.Logger;
import app.core.UpdateHost;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public final class Analytics {
  public static CompositeTracker delegate;

  /**
   * Synchronized so concurrent first calls create exactly one tracker.
   */
  public synchronized static void ensureInit() {
    if (delegate == null) {
      delegate = new CompositeTracker();
      Logger.init();
    }
  }

  /**
   * Log an event.
   */
  @Deprecated
  public static void logTimed(
      String category, String variable, String label, long value) {
    ensureInit();
    delegate.logTimed(category, variable, label, value);
  }

  public static void logActivity(UpdateHost activity) {
    Class<?> cls = activity.getClass();
    // Activities whose isRestored() is true are skipped. Others log "/" plus their simple class
    // name, e.g. "/MainActivity".
    if (!activity.isRestored()) {
      logEvent("/" + cls.getSimpleName());
    }
  }

  public static void logEvent(String name) {
    ensureInit();
    delegate.logEvent(name);
  }

  public static interface TrackerSink {
    /**
     * Log an event.
     */
    @Deprecated
    public void logTimed(
        String category, String variable, String label, long value);
    public void logEvent(String name);
  }

  public static class CompositeTracker implements TrackerSink {
    /**
     * Starts empty; events reach only sinks that have been added to this list, in insertion order.
     */
    public final List<TrackerSink> sinks = new ArrayList<TrackerSink>();

    public CompositeTracker() {
    }

    @Override
    @Deprecated
    public void logTimed(String category, String variable, String label, long value) {
      for (TrackerSink sink : sinks) {
        sink.logTimed(category, variable, label, value);
      }
    }

    @Override
    public void logEvent(String name) {
      for (TrackerSink sink : sinks) {
        sink.logEvent(name);
      }
    }
  }
}
