package ads;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;

import app.common.Utils;

public class JobCheckTask implements Runnable {
	@Override
	public void run() {
		// If Scheduler reports nothing scheduled, job 0 is scheduled unless a pending job already
		// targets the job service class. Otherwise job 0 is cancelled.
		if (!Scheduler.isScheduled()) {
			JobScheduler scheduler = (JobScheduler) Utils.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
			boolean foundJob = false;
			for (JobInfo i : scheduler.getAllPendingJobs()) {
				if (TextUtils.equals(i.getService().getClassName(), AppBrainJobService.class.getName())) {
					foundJob = true;
					break;
				}
			}
			if (foundJob) {
				// Okay
			} else {
				// It's not there -> schedule it
				Scheduler.reschedule(0);
			}
		} else {
			Scheduler.cancel(0);
		}
	}
}
