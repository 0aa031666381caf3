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
    // No context is given, so the URL is opened with FLAG_ACTIVITY_NEW_TASK.
    PackageUtils.openUrl(null, url, Intent.FLAG_ACTIVITY_NEW_TASK, true);
  }
}
