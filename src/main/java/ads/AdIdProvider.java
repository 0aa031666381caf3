package ads;

import java.util.concurrent.TimeUnit;

/**
 * The advertising id. It comes from Google Play services, whose client is not part of this build,
 * so no id is found and requests carry the app's fallback id instead.
 */
public class AdIdProvider {
  public static final AdIdProvider INSTANCE = new AdIdProvider();

  /**
   * An advertising id with the user's limit-tracking flag.
   */
  public static class Result {
    public final String id;
    public final boolean limitTracking;

    public Result(String id, boolean limitTracking) {
      this.id = id;
      this.limitTracking = limitTracking;
    }

    @Override
    public String toString() {
      return id + (limitTracking ? " (limited)" : "");
    }
  }

  /** The last id found, or null. */
  public volatile Result last;

  public static AdIdProvider getInstance() {
    return INSTANCE;
  }

  /** Waits at most the given time for the id; null when there is none. */
  public Result fetch(long timeout, TimeUnit unit) {
    // Returns last at once; the timeout is not waited on.
    return last;
  }
}
