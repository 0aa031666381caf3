package app.core;

import app.common.Utils;

import java.util.Map;

/**
 * Sends a short report (a url query such as "feedback=4.5&msg=...") with the app's common
 * parameters to the app's update server, off the main thread; onDone, if any, then runs on the
 * main thread.
 */
public final class Reporter {
  public static void send(final Runnable onDone, final String query) {
    BackgroundTask.DEFAULT_EXECUTOR.execute(new Runnable() {
      @Override
      public void run() {
        // The caller's query is appended as given; only the common values below are encoded.
        StringBuilder url = new StringBuilder(UpdateManager.pingServer.toString())
            .append("/report?").append(query);
        for (Map.Entry<String, String> entry : Utils.commonParams().entrySet()) {
          url.append('&').append(entry.getKey()).append('=').append(UrlEncoder.encode(entry.getValue()));
        }
        try {
          HttpFetcher.getInstance().fetch(url.toString(), null, false);
        } catch (Exception e) {
          // A failed report is only logged, and onDone still runs.
          Utils.logError("report", e);
        }
        if (onDone != null) {
          ThreadUtils.mainHandler.post(onDone);
        }
      }
    });
  }
}
