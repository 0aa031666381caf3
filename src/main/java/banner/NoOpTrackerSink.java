/*
 * Drops every event and timing it receives, so logging to it has no effect.
 */
package banner;

/**
 * Tracker sink that does nothing.
 */
public class NoOpTrackerSink implements Analytics.TrackerSink {
  @Override
  public void logEvent(String id) {
  }

  @Override
  public void logTimed(String category, String variable, String label, long value) {
  }
}
