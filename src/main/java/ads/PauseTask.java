/*
 * Runs when an activity pauses: it removes the activity from the SessionTracker and, if that
 * leaves no activities, logs a session end, adds the elapsed time, stops ticking and stores the
 * pause moment.
 */
package ads;

import android.app.Activity;
import android.os.SystemClock;

import app.ads.config.log.LogCategory;

public class PauseTask implements Runnable {
	public final SessionTracker tracker;
	public final Activity activity;

	public PauseTask(SessionTracker tracker, Activity activity) {
		this.tracker = tracker;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Locks the tracker, as ResumeTask does, so adds and removes of activities cannot
		// interleave.
		synchronized (tracker) {
			boolean hadActivities = tracker.hasActivities();
			tracker.activities.remove(activity);
			// Only the change from some activities to none ends the session; pausing one of
			// several does nothing more.
			if (hadActivities && !tracker.hasActivities()) {
				EventLogger.LogEntry entry = EventLogger.newLog(LogCategory.DEBUG, "sess_end");
				entry.addMessage("Paused " + activity.getClass().getSimpleName());
				entry.send();
				long time = SystemClock.elapsedRealtime();
				tracker.recordElapsed(time);
				// -1 marks that no time is being counted until ResumeTask sets a new tick.
				tracker.lastTick = -1;
				tracker.lastInterstitialTime = time;
			}
		}
	}
}
