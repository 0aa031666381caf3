package ads;

import android.content.Intent;

import app.core.PackageUtils;

public class UrlOpenRunnable implements Runnable {
  public final String url;

  public UrlOpenRunnable(String url) {
    this.url = url;
  }

  @Override
  public void run() {
    // No activity is given, so the app (url holds its package name) starts with FLAG_ACTIVITY_NEW_TASK.
    PackageUtils.launchApp(null, url, Intent.FLAG_ACTIVITY_NEW_TASK, true);
  }
}
