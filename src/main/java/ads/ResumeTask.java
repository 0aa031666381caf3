/*
 * Runs when an activity resumes: it adds the activity to the SessionTracker and, when it is the
 * first, starts a new session if none exists or the old one has expired, logs the start, and
 * begins counting time from now.
 */
package ads;

import android.app.Activity;
import android.os.SystemClock;

import app.ads.config.log.LogCategory;

public class ResumeTask implements Runnable {
	public final SessionTracker tracker;
	public final Activity activity;

	public ResumeTask(SessionTracker tracker, Activity activity) {
		this.tracker = tracker;
		this.activity = activity;
	}

	@Override
	public void run() {
		synchronized (tracker) {
			boolean hadActivities = tracker.hasActivities();
			tracker.activities.add(activity);
			// Only the change from no activities to one counts; resuming another activity
			// alongside leaves timing alone.
			if (!hadActivities) {
				long time = SystemClock.elapsedRealtime();

				// Start a new session if none was started yet or the
				// previous one has expired.
				if (tracker.sessionStart == 0 || tracker.isSessionExpired(time)) {
					// The session start uses wall-clock time, while ticks and expiry use
					// elapsedRealtime.
					tracker.sessionStart = System.currentTimeMillis();
					tracker.sessionMillis = 0;
				}

				EventLogger.LogEntry entry = EventLogger.newLog(LogCategory.UI, "sess_start");
				entry.addMessage("Resumed " + activity.getClass().getSimpleName());
				entry.send();
				tracker.lastTick = time;
				// -1 clears the pause time that PauseTask stored when the last activity paused.
				tracker.lastInterstitialTime = -1;
			}
		}
	}
}
