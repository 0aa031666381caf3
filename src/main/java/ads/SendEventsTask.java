package ads;

import app.core.BackgroundTask;
import app.message.Event;
import app.message.EventResponse;
import app.common.Utils;

/** Task to send all pending app events to the server. */
public class SendEventsTask extends BackgroundTask<Void, Void, Boolean> {

	public final EventManager events;
	public final Runnable onDone;
	public final long delayMillis;

	public SendEventsTask(EventManager events, long delayMillis, Runnable onDone) {
		this.events = events;
		this.delayMillis = delayMillis;
		this.onDone = onDone;
	}

	@Override
	public Boolean doInBackground(Void... params) {
		synchronized (events) {
			// Loops over a copy so events can be removed inside the loop. The lock on events is
			// held through every network call.
			for (Event ev : events.pendingEvents.toArray(new Event[0])) {
				String logMessage = "Sending event: " + ev;
				EventResponse resp;
				try {
					resp = ApiClient.getInstance().readResponse(ev, "ev", EventResponse.parser());
				} catch (Exception e) {
					// On exception we keep the event in the list so we can try
					// again.
					return false;
				}
				// A null response keeps the event pending for the next run, but the remaining
				// events are still tried.
				if (resp == null) {
					Utils.logWarning("Empty response saving SendAppEvent");
				} else {
					events.pendingEvents.remove(ev);
				}
			}
			return true;
		}
	}

	@Override
	public void onPostExecute(Boolean success) {
		// Only failures are clamped. A failed run with delay -1 or 600000 reschedules at 450000 ms
		// (7.5 minutes); a successful run keeps delayMillis.
		long nextSpeed = delayMillis;
		// After a failure, fall back to the slow period
		if (!success && (nextSpeed < 0 || nextSpeed > 450000)) {
			nextSpeed = 450000;
		}
		Scheduler.reschedule(nextSpeed);
		onDone.run();
	}
}
