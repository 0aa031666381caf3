package ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;


import banner.Analytics;


import com.appbrain.AppBrainActivity;
import com.google.android.gms.internal.ads.zzxq;

import app.core.ActivityHelper;
import app.core.Callback;
import app.core.PrefsManager;
import app.core.ThreadUtils;
import app.core.UpdateHost;
import app.core.UpdateManager;
import app.stats.StatsTracker;

import app.ui.strings.StringIds;

import java.util.List;

/**
 * Sets up ads, analytics, overlay and feedback configuration, once per process.
 */
public class SdkInitializer {
  // Marks if this is the first time the initialization is performed.
  public static volatile boolean initialized = true;
  /** Keeps the interstitial page in the app's files; made by the first start. */
  public static InterstitialManager.InterstitialHolder interstitialHolder;

  public static void initialize(Context context) {
    // Only initialize in the main process.
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    boolean isMainProcess = false;
    if (activityManager != null) {
      List<ActivityManager.RunningAppProcessInfo> processes =
          activityManager.getRunningAppProcesses();
      if (processes != null) {
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
          if (process.pid == myPid &&
              context.getPackageName().equals(process.processName)) {
            isMainProcess = true;
            break;
          }
        }
      }
    }
    if (!isMainProcess) {
      return;
    }

    boolean isfirstTime = initialized;
    if (isfirstTime) {
      initialized = false;

      // Initialize Play Services before any other initialization is done.
      String appId = context.getString(StringIds.admob_app_id);
      zzxq.zzpw().zza(context, appId, null, null);

      Callback<String> logCallback = Analytics::logEvent;
      RemoteFlags.instance.init(context);
      new JobCheckTask().run();
      // Screen creation events are forwarded through OverlayHelper to Analytics.logEvent.
      Screen.screenCreatedListener = data -> OverlayHelper.deliver(logCallback, data);
      PrefsManager overlayManager = PrefsManager.INSTANCE;
      Runnable overlayInit = OverlayHelper::disableDebugLogging;
      // Loading is requested before queueing, so the task either waits for the load or is posted
      // at once if the prefs are already loaded.
      overlayManager.ensureLoaded();
      // Run now if the preferences are already loaded.
      if (!PrefsManager.TaskQueue.enqueueIfNotReady(overlayManager.backgroundQueue, overlayInit)) {
        ThreadUtils.mainHandler.post(overlayInit);
      }
      // The config listener is registered only during the first run.
      PrefsManager.INSTANCE.runWhenReady(app.ads.config.AdConfig::applyConfig);
      Analytics.ensureInit();
      // The stats tracker keeps and sends its sampled events for the whole process.
      StatsTracker.instance = new StatsTracker();
      // The cross-promotion config is read now and again after each update check.
      app.ads.providers.PromotionManager.instance = new app.ads.providers.PromotionManager();

      PrefsManager feedbackManager = PrefsManager.INSTANCE;
      Runnable feedbackUpdate = SdkInitializer::updateFeedbackConfig;
      feedbackManager.ensureLoaded();
      // Same queue-or-post pattern as the overlay task.
      if (!PrefsManager.TaskQueue.enqueueIfNotReady(feedbackManager.backgroundQueue, feedbackUpdate)) {
        ThreadUtils.mainHandler.post(feedbackUpdate);
      }
    }

    // The interstitial page: fetched after the first start, refreshed after later ones (off the
    // main thread once the settings are loaded; a refresh fetches only for a new inturl).
    if (isfirstTime) {
      interstitialHolder = new InterstitialManager.InterstitialHolder();
      PrefsManager.INSTANCE.runWhenReady(new InterstitialLoader(interstitialHolder));
    } else if (interstitialHolder.refresher != null) {
      PrefsManager.INSTANCE.runWhenReady(
          new FileRefreshRunnable(interstitialHolder, interstitialHolder.refresher));
    }

    // Show the overlay on the current activity, or each time it resumes.
    Activity activity = ThreadUtils.findActivity(context);
    // This part runs on every call. UpdateHost activities re-show the overlay on each resume;
    // other activities show it once now.
    if (activity != null && !(activity instanceof AppBrainActivity)) {
      if (activity instanceof UpdateHost) {
        ((UpdateHost) activity).addLifecycleListener(new ResumeRunner(activity));
      } else {
        OverlayHelper.showOverlay(activity);
      }
    }
  }

  /**
   * Missing keys fall back to cutoff 3.9, a 3-day period and 3 showings; missing titles and texts
   * become null.
   */
  public static void updateFeedbackConfig() {
    SettingsStore data = SettingsStore.Holder.INSTANCE;
    double feedbackTestCutoff = readDouble(data, "feedback_cutoff", 3.9);
    // The cast truncates; e.g. "2.7" gives 2 days.
    int feedbackTestPeriodInDays = (int) readDouble(data, "feedback_period", 3.0);
    int feedbackTestMaxShown = (int) readDouble(data, "feedback_maxshow", 3.0);
    String feedbackTestFeedbackTitle =
        data.getString("feedback_simple_title", null);
    String feedbackTestSimpleMessage =
        data.getString("feedback_simple_message", null);

    double feedbackTestSimplePercentage;
    // A missing or unparsable percentage means 0, so simple feedback stays off. Otherwise it is a
    // 0-1 probability drawn again on each call; e.g. 0.25 enables it about a quarter of the time.
    String feedbackTestSimplePercentageStr = data.getString("feedback_simple_percentage", null);
    if (feedbackTestSimplePercentageStr != null) {
      try {
        feedbackTestSimplePercentage = Double.parseDouble(feedbackTestSimplePercentageStr);
      } catch (Exception e) {
        feedbackTestSimplePercentage = 0.0;
      }
    } else {
      feedbackTestSimplePercentage = 0.0;
    }
    double rndCrt = Math.random();
    final boolean feedbackTestEnabled = rndCrt < feedbackTestSimplePercentage;
    String feedbackTestText =
        data.getString("feedback_text", null);
    String feedbackTestTextAfter =
        data.getString("feedback_after", null);
    // All FeedbackHelper fields are assigned only after every value is read.
    FeedbackHelper.feedbackText = feedbackTestText;
    FeedbackHelper.ratingThreshold = feedbackTestCutoff;
    FeedbackHelper.feedbackTextAfter = feedbackTestTextAfter;
    FeedbackHelper.daysUntilShow = feedbackTestPeriodInDays;
    FeedbackHelper.maxTimesShown = feedbackTestMaxShown;
    FeedbackHelper.feedbackEnabled = feedbackTestEnabled;
    FeedbackHelper.feedbackTitle = feedbackTestFeedbackTitle;
    FeedbackHelper.simpleMessage = feedbackTestSimpleMessage;
  }

  public static double readDouble(SettingsStore settings, String key, double fallback) {
    String s = settings.getString(key, null);
    if (s != null) {
      try {
        // Accepts any Double.parseDouble format, e.g. "1e1" reads as 10.0.
        return Double.parseDouble(s);
      } catch (Exception e) {
        // Ignore and return fallback.
      }
    }
    return fallback;
  }

  /**
   * Listens to UpdateManager only between resume and pause, so updates re-show the overlay only
   * while the activity is in the foreground.
   */
  public static class ResumeRunner extends ActivityHelper.NoOpLifecycle implements Runnable {
    public Activity activity;

    public ResumeRunner(Activity activity) {
      this.activity = activity;
    }

    @Override
    public void run() {
      // Show the overlay again on the UI thread.
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          OverlayHelper.showOverlay(activity);
        }
      });
    }

    @Override
    public void onResume() {
      OverlayHelper.showOverlay(activity);
      UpdateManager.addListener(this);
    }

    @Override
    public void onPause() {
      UpdateManager.removeListener(this);
    }
  }
}
