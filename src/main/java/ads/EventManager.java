package ads;

import android.os.SystemClock;

import app.message.Event;
import app.message.EventType;
import app.message.TrackedInstall;
import app.ads.config.log.LogCategory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps track of app install events. Only one instance exists for the entire
 * app.
 */
public class EventManager {
	public static class InstanceHolder {
		public static final EventManager INSTANCE = new EventManager();
	}

	public static EventManager getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public final InstallTracking store = new InstallTracking();
	/**
	 * The list is wrapped for single calls; SendEventsTask also locks this EventManager for its
	 * whole loop.
	 */
	public final List<Event> pendingEvents = Collections.synchronizedList(
			new PersistentList<Event>("SendAppEvents", Event.parser(), 32));

	/**
	 * Records information about the fact that an ad has been clicked. If the
	 * user had clicked this ad before without completing it, a CANCELED_CLICK
	 * event is recorded before the CLICK event.
	 * 
	 * @param payload The payload associated with the ad
	 */
	public void recordClick(String packageName, String payload, String detail) {
		Map<String, TrackedInstall> installMap = store.installMap;
		TrackedInstall installedRecord = installMap.get(packageName);
		// Status 1 and 2 count as installed. No event is created, only a debug entry, and the
		// scheduler is still rescheduled.
		if (installedRecord != null && (installedRecord.status == 1 ||
				installedRecord.status == 2)) {
			// The app was already installed, don't record this event.
			EventLogger.LogEntry le = EventLogger.newLog(LogCategory.SDK_EVENT, "ignore_click");
			le.addMessage("app already installed: " + packageName + ", " + payload + ", " + detail);
			le.send();
			Scheduler.reschedule(0);
			return;
		}
		// Status 0 marks an earlier click not completed. Its stored payload, not the new one, goes
		// into the CANCELED_CLICK.
		if (installedRecord != null
				&& installedRecord.status == 0) {
			// User has clicked this ad before and not completed it,
			// so report a CANCELED_CLICK
			long now = System.currentTimeMillis();
			long time = installedRecord.startTime;
			long timeDiff = now - time;
			// A stored time in the future is clamped to now with a zero delta.
			if (timeDiff < 0) {
				timeDiff = 0;
				time = now;
			}
			String timeString = store.formatTimeDelta(time, timeDiff);
			getInstance().createEvent(packageName, EventType.CANCELED_CLICK,
					installedRecord.trackingToken, timeString, false);
		}
		getInstance().createEvent(packageName, EventType.CLICK, payload,
				detail, false);
		// Replaces any earlier record, so each package keeps only its latest click with status 0.
		TrackedInstall.Builder builder = TrackedInstall.newBuilder();
		builder.setStartTime(System.currentTimeMillis());
		builder.setStatus(0);
		builder.setTrackingToken(payload);
		builder.setParams(detail);
		installMap.put(packageName, builder.build());
		Scheduler.reschedule(0);
	}
	
	private EventManager() {
	}

	/**
	 * Creates an app event.
	 * 
	 * @param packageName The package of the app for which to create an event.
	 * @param type The type of event.
	 * @param payload The payload associated with this event.
	 * @param detail A human readable string saying something about the payload.
	 * @param finalCheck If true and the type is FINAL_CHECK, the event is
	 *        marked as a final check.
	 */
	public void createEvent(String packageName, EventType type, String payload,
			String detail, boolean finalCheck) {
		Event.Builder builder = newEvent(packageName, type, payload, detail);
		// finalCheck has no effect for any other type.
		if (type == EventType.FINAL_CHECK && finalCheck) {
			builder.setFinalCheck(true);
		}
		addEvent(builder);
	}

	public void addEvent(Event.Builder builder) {
		final Event ev = builder.build();
		String logMessage = "Created event: " + ev;
		EventLogger.LogEntry le = EventLogger.newLog(LogCategory.SDK_EVENT, "event_create");
		// builder is null while logging is off; the event is still queued.
		if (le.builder != null) {
			le.builder.setEvent(ev);
		}
		le.send();
		pendingEvents.add(ev);
	}
	
	public static Event.Builder newEvent(String packageName, EventType type, String payload, String detail) {
		Event.Builder builder = Event.newBuilder();
		builder.setPackageName(packageName);
		builder.setType(type);
		long elapsed = SystemClock.elapsedRealtime();
		builder.setElapsed(elapsed);
		long timestamp = System.currentTimeMillis();
		builder.setTimestamp(timestamp);
		builder.setPayload(payload);
		builder.setDetail(detail);
		return builder;
	}
}
