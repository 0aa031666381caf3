package com.zalnonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import app.common.Utils;
import app.core.AppConfig;
import app.res.drawable.StringIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A notification click: the wrapped intent opens, unless the app is older than min_version. */
@RunWith(RobolectricTestRunner.class)
public class TrackActivityReceiverTest {
  private Application app;
  private final Intent wrapped = new Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1/news"));

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // Utils.context is static and has to point at the test application before the receiver runs.
    Utils.context = app;
  }

  /**
   * These are the extras the receiver reads: the intent to open, a label, and the lowest app
   * version allowed to open it.
   */
  private Intent click(int minVersion) {
    return new Intent().putExtra(Intent.EXTRA_INTENT, wrapped).putExtra("label", "news")
        .putExtra("min_version", minVersion);
  }

  @Test
  public void opensTheWrappedIntentInANewTask() {
    // A min_version equal to the installed version still opens the intent, so only a strictly
    // newer one blocks it.
    new TrackActivityReceiver().onReceive(app, click(AppConfig.getInstance().versionCode));
    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals("http://127.0.0.1/news", started.getDataString());
    // The receiver starts the activity from a non-activity context, which Android only allows with
    // FLAG_ACTIVITY_NEW_TASK.
    assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }

  @Test
  public void tooOldAnAppAsksForAnUpdateOnTheStorePage() {
    // One above the installed version is the smallest value that asks for an update.
    new TrackActivityReceiver().onReceive(app, click(AppConfig.getInstance().versionCode + 1));
    assertEquals(app.getString(StringIds.please_update), ShadowToast.getTextOfLatestToast());
    String market = shadowOf(app).getNextStartedActivity().getDataString();
    assertTrue(market, market.startsWith("market://details?id=" + app.getPackageName() + "&referrer="));
    assertTrue(market, market.endsWith("gcm-notification"));

    // Without a store app the store's web page opens instead, also in a new task.
    shadowOf(app).checkActivities(true);
    // The browser is registered for https VIEW intents, so the fallback page has an activity to
    // resolve to.
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addDataScheme("https");
    ComponentName browser = new ComponentName("browser", "browser.Browser");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
    new TrackActivityReceiver().onReceive(app, click(AppConfig.getInstance().versionCode + 1));
    String page = shadowOf(app).getNextStartedActivity().getDataString();
    assertTrue(page, page.startsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
  }
}
