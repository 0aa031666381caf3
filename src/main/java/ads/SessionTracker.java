package ads;

import android.app.Activity;

import app.core.PrefEditor;
import app.core.PrefStore;

import java.util.HashSet;
import java.util.Set;

/**
 * Foreground time of the app (elapsed realtime, ms): of the current session, of the current hour
 * and day, and in total (setting "sest_totta"). A session ends after 30 minutes in the background.
 * ResumeTask and PauseTask change it, under its lock.
 */
public class SessionTracker {
  /**
   * 30 * 60 * 1000 = 1,800,000 ms; DAY is 86,400,000 ms.
   */
  public static final long SESSION_TIMEOUT = 30 * 60 * 1000L;
  public static final long HOUR = 60 * 60 * 1000L;
  public static final long DAY = 24 * HOUR;

  public boolean enabled;
  public final Set<Activity> activities = new HashSet<Activity>();
  /** Start of the running foreground tick; -1 while in the background. */
  public long lastTick = -1;
  /** When the app went to the background; -1 while in the foreground. */
  public long lastInterstitialTime = -1;
  /** Wall clock start of the session; 0 before the first. */
  public long sessionStart;
  public long sessionMillis;
  public long foregroundHour;
  public long foregroundDay;
  public long hourStart = -1;
  public long dayStart = -1;

  public boolean hasActivities() {
    return !activities.isEmpty();
  }

  public boolean isSessionExpired(long now) {
    // Never expired while in the foreground (-1). The background time must be strictly more than
    // 30 minutes.
    return lastInterstitialTime >= 0 && now - lastInterstitialTime > SESSION_TIMEOUT;
  }

  /** Adds the foreground time since the last tick to every count. */
  public void recordElapsed(long now) {
    if (lastTick < 0) {
      return;
    }
    // A clock going back adds 0 rather than a negative span.
    long elapsed = Math.max(0, now - lastTick);
    // A window starts at a tick, not on the clock hour. For example, with hourStart 0, a tick at
    // 3,600,000 resets the hour, and the whole elapsed span counts toward the new window.
    if (hourStart < 0 || now - hourStart >= HOUR) {
      hourStart = now;
      foregroundHour = 0;
    }
    if (dayStart < 0 || now - dayStart >= DAY) {
      dayStart = now;
      foregroundDay = 0;
    }
    foregroundHour += elapsed;
    foregroundDay += elapsed;
    sessionMillis += elapsed;
    PrefStore prefs = SettingsStore.Holder.INSTANCE.getPrefs();
    // Only the total is saved, asynchronously through apply; the other counts live in memory only.
    new PrefEditor(prefs).putLong("sest_totta", prefs.getLong("sest_totta", 0) + elapsed).apply();
    // The tick moves on, so the same span is never counted twice.
    lastTick = now;
  }

  /** Whether the counts run on (the app is in the foreground). */
  public boolean needsUpdate() {
    return lastTick >= 0;
  }

  public void update(long now) {
    recordElapsed(now);
  }

  /** Whether the hour of the counts has passed while in the background. */
  public boolean isExpired(long now) {
    // This is the same test recordElapsed uses to reset the hour.
    return hourStart < 0 || now - hourStart >= HOUR;
  }
}
