/*
 * Walks every install tracked in the event manager's store, reports installs and uninstalls it
 * detects through the package manager, and works out how soon the next scan is needed. The age of
 * each entry since its start time decides what is reported and how often to poll. Entries older
 * than 26 hours get a final-check event and are removed from the map. The shortest interval over
 * all entries is handed with onDone to a SendEventsTask on the default background executor. That
 * value is -1 when nothing is left to schedule.
 */
package ads;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.core.BackgroundTask;
import app.core.PackageUtils;
import app.core.ThreadUtils;
import app.ads.config.log.LogCategory;
import app.logging.LogCounter;
import app.message.TrackedInstall;
import app.message.Event;
import app.message.EventType;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Checks for new installs in the install tracking store and sends off events based on a backoff
 * strategy.
 */
public class InstallScanTask implements Runnable {
  /**
   * Supplies the install store and is passed on to SendEventsTask after the scan.
   */
  public final EventManager tracker;
  /**
   * Not run here; it is forwarded unchanged to SendEventsTask.
   */
  public final Runnable onDone;

  @Override
  public void run() {
    InstallTracking store = tracker.store;
    LogCategory category = LogCategory.INSTALL_TRACKING;
    // The start log records the map size before any entry is removed in this pass.
    EventLogger.LogEntry startEntry = EventLogger.newLog(category, "start");
    startEntry.putCounter(LogCounter.TRACKING_MAP_SIZE, store.installMap.size());
    startEntry.send();
    long currentTimeStamp = System.currentTimeMillis();
    // MAX_VALUE means "no further check" until some entry lowers it through Math.min below.
    long nextCheckMillis = Long.MAX_VALUE;
    int newInstallCount = 0;
    // The loop iterates a copy of the entries, so the puts and removes below do not change the set
    // being walked.
    Set<Map.Entry<String, TrackedInstall>> entrySet =
        new HashSet<Map.Entry<String, TrackedInstall>>(store.installMap.entrySet());
    for (Map.Entry<String, TrackedInstall> entry : entrySet) {
      String packageName = entry.getKey();
      TrackedInstall event = entry.getValue();

      // Wall-clock difference, which can be negative if startTime is ahead of the current clock.
      long elapsed = currentTimeStamp - event.startTime;
      // Example: startTime = now + 300000 gives elapsed -300000. startTime is rewritten to now and
      // stored, and elapsed becomes 0, so the entry restarts in the 30-second polling tier.
      if (elapsed < 0) {
        // Start time lies in the future, reset it to now
        TrackedInstall.Builder resetBuilder = event.toBuilder();
        resetBuilder.copyOnWrite();
        TrackedInstall resetEvent = resetBuilder.instance;
        resetEvent.bitField0 |= 2;
        resetEvent.startTime = currentTimeStamp;
        event = resetBuilder.build();
        // The corrected start time is stored so later passes measure age from it.
        store.installMap.put(packageName, event);
        elapsed = 0;
      }
      // Status 0: waiting for the install, 1: install reported, 2: uninstall reported
      int status = event.status;
      // These two values carry the package lookup across the status blocks and the expiry branch,
      // so getPackageInfo runs at most once per entry per pass.
      Long installDate;
      boolean installChecked;
      // The labelled block lets a newly detected install leave through break and skip the status-1
      // uninstall check.
      checkStatus:
      {
        // Any non-null PackageInfo counts as installed, and its firstInstallTime is boxed into
        // installDate.
        if (status == 0) {
          PackageInfo info = PackageUtils.getPackageInfo(packageName);
          installDate = info == null ? null : info.firstInstallTime;
          if (installDate != null) {
            // Record that installation was detected
            newInstallCount++;
            String timeString = store.formatTimeDelta(event.startTime, elapsed);
            // The INSTALL event carries the tracking token, the formatted time delta and, set just
            // below, the package's firstInstallTime.
            Event.Builder installEvent = EventManager.newEvent(packageName,
                EventType.INSTALL, event.trackingToken, timeString);
            long firstInstallTime = installDate;
            installEvent.copyOnWrite();
            Event installEventData = installEvent.instance;
            installEventData.bitField0 |= 0x100;
            installEventData.installTime = firstInstallTime;
            EventManager.getInstance().addEvent(installEvent);
            // Update the event, saying that we have notified already
            TrackedInstall.Builder notifiedBuilder = event.toBuilder();
            notifiedBuilder.setStatus(1);
            event = notifiedBuilder.build();
            store.installMap.put(packageName, event);

            SettingsStore.Holder.INSTANCE.incrementCounter("ow_inst");

            // The launch happens only when the offer parameter "as" equals "1". TextUtils.equals
            // returns false for a missing (null) value.
            String allowStart = OfferActions.getParam(event.params, "as");
            if (TextUtils.equals(allowStart, "1")) {
              // Both settings are in seconds and are converted to milliseconds. The defaults are
              // 900 s for the window and 60 s for the delay.
              long startWithinMillis =
                  SettingsStore.Holder.INSTANCE.getInt("asmd", 15 * 60) * 1000L;
              long delayMillis = SettingsStore.Holder.INSTANCE.getInt("asmind", 60) * 1000L;
              // Example with defaults and elapsed 20000: 20000 < 900000 and remainingDelay = 60000
              // - 20000 = 40000, so the runnable is posted 40 s later. At elapsed 70000 the delay
              // is -10000 and the app launches at once. From 900000 on, nothing launches.
              if (elapsed < startWithinMillis) {
                long remainingDelay = delayMillis - elapsed;
                EventLogger.LogEntry startupEntry = EventLogger.newLog(category, "startup");
                startupEntry.addMessage("Start " + packageName + " after " + elapsed + ", delay: "
                    + remainingDelay);
                startupEntry.send();

                if (remainingDelay <= 0) {
                  PackageUtils.launchApp(null, packageName, Intent.FLAG_ACTIVITY_NEW_TASK, true);
                } else {
                  UrlOpenRunnable urlRunnable = new UrlOpenRunnable(packageName);
                  ThreadUtils.mainHandler.postDelayed(urlRunnable, remainingDelay);
                }
              }
            }
            // installChecked stays true so the expiry branch reuses this installDate instead of
            // querying again.
            installChecked = true;
            break checkStatus;
          }
          // The package is not installed yet. installDate is null and counts as already checked.
          installChecked = true;
        } else {
          // Statuses other than 0 have not queried the package yet.
          installDate = null;
          installChecked = false;
        }
        // Status 1 means the install was already reported, so the check is now whether the package
        // has been removed.
        if (status == 1) {
          if (!installChecked) {
            PackageInfo info = PackageUtils.getPackageInfo(packageName);
            installDate = info == null ? null : info.firstInstallTime;
            installChecked = true;
          }

          // A missing package yields one UNINSTALL event. Status 2 is stored so it is not reported
          // again; status-2 entries only reach the expiry branch.
          if (installDate == null) {
            String timeString = store.formatTimeDelta(event.startTime, elapsed);
            EventManager.getInstance().createEvent(packageName, EventType.UNINSTALL,
                event.trackingToken, timeString, false);
            // Update the event, saying that we have notified already
            TrackedInstall.Builder uninstalledBuilder = event.toBuilder();
            uninstalledBuilder.setStatus(2);
            event = uninstalledBuilder.build();
            store.installMap.put(packageName, event);
          }
        }
      }
      // Polling tiers by age: under 5 min every 30 s, under 15 min every 2 min, under 1 h every 5
      // min, under 26 h every 30 min. Older entries end. Example: elapsed 20 min gives 5 min.
      long checkStopMillis = 26 * 60 * 60 * 1000L;  // 26 hours
      long checkThresholdMillis = 60 * 60 * 1000L;  // 1 hour
      long fast = 30 * 1000;  // 30 sec
      long medium = 2 * 60 * 1000;  // 2 min
      long slow = 5 * 60 * 1000;  // 5 min
      long verySlow = 30 * 60 * 1000;  // 30 min
      long nextCheckTimeDelta;
      if (elapsed < 5 * 60 * 1000L) {
        nextCheckTimeDelta = fast;
      } else if (elapsed < 15 * 60 * 1000L) {
        nextCheckTimeDelta = medium;
      } else if (elapsed < checkThresholdMillis) {
        nextCheckTimeDelta = slow;
      } else if (elapsed < checkStopMillis) {
        nextCheckTimeDelta = verySlow;
      } else {
        // Forget about it, send final check event
        String timeString = store.formatTimeDelta(event.startTime, elapsed);
        // Only entries that skipped both status blocks, such as status 2, need a fresh lookup
        // here.
        if (!installChecked) {
          PackageInfo info = PackageUtils.getPackageInfo(packageName);
          installDate = info == null ? null : info.firstInstallTime;
        }
        EventManager.getInstance().createEvent(packageName, EventType.FINAL_CHECK,
            event.trackingToken, timeString, installDate != null);

        store.installMap.remove(packageName);
        // MAX_VALUE keeps an expired entry from lowering the next check time.
        nextCheckTimeDelta = Long.MAX_VALUE;
      }
      // The shortest interval wins. Example: one entry at 2 min and another at 30 s give 30000 ms,
      // so the youngest entry sets the pace.
      nextCheckMillis = Math.min(nextCheckMillis, nextCheckTimeDelta);
    }
    if (nextCheckMillis != Long.MAX_VALUE) {
      String.valueOf(nextCheckMillis);
    }
    EventLogger.LogEntry endEntry = EventLogger.newLog(category, "end");
    endEntry.addMessage("Found " + newInstallCount + " new installs, " + nextCheckMillis);
    endEntry.send();

    // When no entry remains scheduled, -1 is passed on instead of MAX_VALUE.
    if (nextCheckMillis == Long.MAX_VALUE) {
      nextCheckMillis = -1;
    }

    // Send off the events and schedule the next check
    EventManager eventManager = tracker;
    Runnable onDone = this.onDone;
    // Events are sent only after all map updates for this pass are done.
    BackgroundTask<Void, Void, Boolean> sendTask =
        new SendEventsTask(eventManager, nextCheckMillis, onDone);
    sendTask.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[0]);
  }

  public InstallScanTask(EventManager tracker, Runnable onDone) {
    this.tracker = tracker;
    this.onDone = onDone;
  }

}
