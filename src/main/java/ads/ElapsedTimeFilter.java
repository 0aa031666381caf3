/*
 * Accepts a trigger once the stored startMillis reaches the trigger's elapsed minimum, with a
 * floor of 5000ms.
 */
package ads;

import gen.proto.Trigger;

public class ElapsedTimeFilter implements CreativeFilter.Rule {
  public final long startMillis;

  public ElapsedTimeFilter(UserPrefsCleaner cleaner, long startMillis) {
    this.startMillis = startMillis;
  }

  @Override
  public boolean accepts(Trigger trigger) {
    long minTimeMs =
        (trigger.conditionCase == 2
                ? (Trigger.Elapsed) trigger.condition
                : Trigger.Elapsed.DEFAULT_INSTANCE).minMillis;
    // A trigger whose condition is not the elapsed case uses the default instance's minimum. With
    // minMillis 2000 and startMillis 4000, the 5000 floor rejects it.
    return this.startMillis >= Math.max(minTimeMs, 5000L);
  }
}
