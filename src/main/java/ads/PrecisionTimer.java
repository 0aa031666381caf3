package ads;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The last snapshot of the touch timing that goes into the request header: how many events were
 * seen, the first and the selecting touch (-1 for none), swipe times and the clock offset.
 */
public class PrecisionTimer {
  /**
   * The whole snapshot is swapped at once, so a reader never mixes the counts of one with the
   * times of another. The start value means no events, no touches and an offset of 0.
   */
  public static final AtomicReference<Snapshot> current =
      new AtomicReference<Snapshot>(new Snapshot(0, -1, -1, Collections.<Integer>emptyList(), 0));

  public static class Snapshot {
    public final int eventCount;
    public final long initialTimestamp;
    public final long selectTimestamp;
    public final List<Integer> swipeTimestamps;
    public final long timeOffset;

    public Snapshot(int eventCount, long initialTimestamp, long selectTimestamp,
        List<Integer> swipeTimestamps, long timeOffset) {
      this.eventCount = eventCount;
      this.initialTimestamp = initialTimestamp;
      this.selectTimestamp = selectTimestamp;
      // The list is kept as given, not copied.
      this.swipeTimestamps = swipeTimestamps;
      this.timeOffset = timeOffset;
    }
  }
}
