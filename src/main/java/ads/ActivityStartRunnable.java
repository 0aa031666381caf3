/*
 * Runnable run when an activity starts. It reads the stored timestamp, registers the activity with
 * the owner and clears the timestamp. Unless the start comes from a restore, it then asks the
 * InterstitialScheduler to maybe show a USER_COMEBACK interstitial, filtered by the elapsed time.
 */
package ads;

import android.app.Activity;

import app.core.PrefStore;
import app.message.AdError2;

public class ActivityStartRunnable implements Runnable {
  public final Activity activity;
  public final boolean fromRestore;

  public ActivityStartRunnable(
      UserPrefsCleaner owner, Activity activity, boolean fromRestore) {
    this.owner = owner;
    this.activity = activity;
    this.fromRestore = fromRestore;
  }

  public final UserPrefsCleaner owner;

  @Override
  public void run() {
    String message = "onStart: " + activity;

    PrefStore prefs = SettingsStore.Holder.INSTANCE.getPrefs();
    long timestamp = prefs.getLong("usrcmbtr_timestamp", 0);
    // A missing timestamp (0) yields 0 elapsed; e.g. stored 1000 ms and now 61000 ms gives 60000.
    long elapsed= (timestamp == 0) ? 0 : System.currentTimeMillis() - timestamp;
    owner.activities.add(activity);
    // The read above must come first, since the elapsed time is derived from the value being
    // cleared here.
    owner.clearTimestamp();

    if (!fromRestore) {
      InterstitialScheduler.getInstance().maybeShow(activity, AdError2.EventType.USER_COMEBACK, new ElapsedTimeFilter(owner, elapsed));
    }
  }
}
