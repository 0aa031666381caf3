package com.appbrain;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import ads.EventManager;
import ads.InstallScanTask;
import app.core.BackgroundTask;

/**
 * Started by the alarm that ads.Scheduler sets (below Android N, or with the "forcealm" setting):
 * looks for installs of clicked offers and sends the pending events, then stops.
 */
public class AppBrainService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, final int startId) {
    Runnable onDone = new Runnable() {
      @Override
      public void run() {
        // Stops only for this start id, so a start that arrives meanwhile keeps the service
        // running.
        stopSelf(startId);
      }
    };
    BackgroundTask.DEFAULT_EXECUTOR.execute(new InstallScanTask(EventManager.getInstance(), onDone));
    // Not restarted if killed; the next alarm starts it again.
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
