package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import ads.EventManager;
import ads.InstallScanTask;
import app.core.BackgroundTask;

/**
 * The job that ads.Scheduler schedules: looks for installs of clicked offers and sends the pending
 * events; the next run is scheduled by the sending task, so the job itself is not rescheduled.
 */
public class AppBrainJobService extends JobService {

  @Override
  public boolean onStartJob(final JobParameters params) {
    Runnable onDone = new Runnable() {
      @Override
      public void run() {
        // false means no retry, since the next run is scheduled by the sending task.
        jobFinished(params, false);
      }
    };
    BackgroundTask.DEFAULT_EXECUTOR.execute(new InstallScanTask(EventManager.getInstance(), onDone));
    // true keeps the job alive until onDone calls jobFinished.
    return true;
  }

  @Override
  public boolean onStopJob(JobParameters params) {
    // A stopped job is not rescheduled.
    return false;
  }
}
