package ads;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Per-key backoff: after n failures in a row a key waits 10 s doubled n-1 times (at most 30 min)
 * from its last failure. Removing the key from {@link #entries} clears it.
 */
public class Listeners<K> {
  public static final class Entry {
    public int failures;
    public long lastFailure;
  }

  /**
   * Keyed by the loaded item. Keys stay until removed, whatever their age.
   */
  public final Map<K, Entry> entries = new HashMap<>();

  public synchronized void recordFailure(K key) {
    Entry entry = entries.get(key);
    if (entry == null) {
      entry = new Entry();
      entries.put(key, entry);
    }
    // The count only grows; removing the entry is the only reset.
    entry.failures++;
    entry.lastFailure = SystemClock.elapsedRealtime();
  }

  /** The ms left to wait for the key, 0 when it may load now. */
  public synchronized long getDelay(K key) {
    Entry entry = entries.get(key);
    if (entry == null) {
      return 0;
    }
    // The clamped shift keeps the long from overflowing. For example, 3 failures wait 10000 << 2 =
    // 40000 ms. From 9 failures on, 10000 << 8 = 2560000 ms is past the cap, so the wait is
    // 1800000 ms.
    long wait = Math.min(10000L << Math.min(entry.failures - 1, 20), 1800000L);
    // elapsedRealtime ignores wall-clock changes. A deadline already passed gives 0.
    return Math.max(0, entry.lastFailure + wait - SystemClock.elapsedRealtime());
  }
}
