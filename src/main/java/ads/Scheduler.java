/*
 * Schedules the next run of the background service, by AlarmManager below Android N or when the
 * "forcealm" setting is 1, and by JobScheduler otherwise. Both paths log the request, cancel what
 * was scheduled before, and schedule nothing further for a negative interval. The job path goes
 * through trySchedule, retrying without persistence and, for an interval of 0 or over one week,
 * with the interval set to 1 ms or one week. It logs an error only after every attempt it makes
 * has failed.
 */
package ads;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;
import com.appbrain.AppBrainService;

import app.core.PackageUtils;

import app.ads.config.log.LogCategory;

import app.common.Utils;

public final class Scheduler {
	
	/**
	 * Returns true if we should use alarm, false if we should use jobs.
	 */
	public static boolean useAlarm() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.N
				|| SettingsStore.Holder.INSTANCE.getInt("forcealm", 0) == 1;
	}

	/**
	 * Schedules the service to run after the given interval, by alarm or by job.
	 */
	public static void reschedule(long intervalMs) {
		if (useAlarm()) {
			scheduleAlarm(intervalMs);
		} else {
			scheduleJob(intervalMs);
		}
	}

	public static void scheduleAlarm(long intervalMs) {
		EventLogger.LogEntry entry = EventLogger.newLog(LogCategory.DEBUG, "alarm_sched");
		entry.addMessage("interval: " + intervalMs);
		entry.send();
		
		Context context = Utils.getContext();
		// Request code 0 and the same target intent give an equal PendingIntent each call, so
		// cancel removes any earlier alarm before the new one is set.
		PendingIntent alarmIntent = PendingIntent.getService(context, 0, new Intent(context, AppBrainService.class), 0);
		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.cancel(alarmIntent);
		// A negative interval only cancels.
		if (intervalMs >= 0) {
			// ELAPSED_REALTIME does not wake the device, so the alarm fires at the first wake
			// after the delay.
			am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + intervalMs, alarmIntent);
		}
	}

	@TargetApi(21)
	public static void scheduleJob(long intervalMs) {
		EventLogger.LogEntry entry = EventLogger.newLog(LogCategory.DEBUG, "job_sched");
		entry.addMessage("interval: " + intervalMs);
		entry.send();
		
		Context context = Utils.getContext();
		JobScheduler js = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
		// Cancels every pending job aimed at AppBrainJobService whatever its id, not only the id
		// trySchedule uses.
		for (JobInfo ji : js.getAllPendingJobs()) {
			String className = ji.getService().getClassName();
			if (TextUtils.equals(className, AppBrainJobService.class.getName())) {
				js.cancel(ji.getId());
			}				
		}	
		
		if (intervalMs < 0) {
			return;
		}
		
		// A persisted job needs RECEIVE_BOOT_COMPLETED, so persistence is requested only when that
		// permission is granted.
		boolean hasRecvBC = PackageUtils.packageManager().checkPermission(
				"android.permission.RECEIVE_BOOT_COMPLETED", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
		Exception ex = trySchedule(js, intervalMs, hasRecvBC);
		if(ex == null) {
			return;
		}
		
		// Try again without BOOT_COMPLETED permission.
		if (hasRecvBC) {
			ex = trySchedule(js, intervalMs, false);
			if (ex == null) {
				return;
			}
		}
		
		// One week.
		final long maxIntervalMs = 604800000L;
		
		// Example: ten days (864000000 ms) is retried at 604800000 ms, and 0 is retried at 1 ms.
		if (intervalMs == 0 || intervalMs > maxIntervalMs) {
			// The interval may be out of range, so try again with one that fits
			long newIntervalMs = intervalMs == 0 ? 1 : maxIntervalMs;
			ex = trySchedule(js, newIntervalMs, hasRecvBC);
			if (ex == null) {
				Utils.logInfo("Scheduling job succeeded, but interval had to be changed to " + newIntervalMs);
				return;
			}
			if (hasRecvBC) {
				ex = trySchedule(js, newIntervalMs, false);
				if (ex == null) {
					Utils.logInfo("Scheduling job succeeded, but interval had to be changed to " + newIntervalMs);
					return;
				}
			}
		}
		
		// ex holds the failure from the last attempt made.
		Utils.logError("scheduleJob", ex);
	}

	/**
	 * Returns null on success, or the exception that stopped scheduling after logging it as a
	 * problem. The job id comes from AdSettings, falling back to a fixed default when that is null
	 * or 0, so each call replaces the same job.
	 */
	@TargetApi(21)
	public static Exception trySchedule(JobScheduler js, long intervalMs, boolean hasPersisted) {
		Context context = Utils.getContext();
		JobInfo.Builder builder;
		try {
			Integer extraJobId = AdSettings.get().jobId;
			int jobId = extraJobId == null || extraJobId == 0 ? 1205629301 : extraJobId;
			builder = new JobInfo.Builder(jobId, new ComponentName(context, AppBrainJobService.class));
			builder.setPersisted(hasPersisted);
			builder.setMinimumLatency(intervalMs);
		} catch (Exception ex) {
			EventLogger.LogEntry entry = EventLogger.newLog(LogCategory.PROBLEM, "schedule");
			entry.addMessage(ex.getMessage());
			entry.send();
			return ex;
		}
		
		// The deadline allows 10% plus one second of slack: an interval of 60000 ms gives a
		// deadline of 67000 ms.
		long maxInterval = (long) (intervalMs * 1.1 + 1000.0);
		try {
			builder.setOverrideDeadline(maxInterval);
			int result = js.schedule(builder.build());
			// A non-success result is turned into an exception so both kinds of failure are logged
			// and returned the same way.
			if (result != JobScheduler.RESULT_SUCCESS) {
				throw new IllegalStateException("JobScheduler failed: " + result);
			}
		} catch (Exception ex) {
			EventLogger.LogEntry entry = EventLogger.newLog(LogCategory.PROBLEM, "schedule");
			entry.addMessage(ex.getMessage());
			entry.send();
			return ex;
		}
		return null;
	}

}
