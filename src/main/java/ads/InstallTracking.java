/*
 * Holds a map of tracked installs, a PrefMap named InstallTrackingMap that parses TrackedInstall
 * messages. It also formats a time and a delta as a query string in whole seconds, e.g. 65432 ms
 * and 1999 ms give time=65&delta=1.
 */
package ads;

import app.message.TrackedInstall;

import java.util.Map;

public class InstallTracking {
  public final Map<String, TrackedInstall> installMap;

  public InstallTracking() {
    installMap = new PrefMap<TrackedInstall>("InstallTrackingMap", TrackedInstall.defaultInstance.getParserForType());
  }

  public final String formatTimeDelta(long currentTime, long delta) {
    return new StringBuilder("time=").
        append(currentTime / 1000).
        append("&delta=").
        append(delta / 1000).toString();
  }
}
