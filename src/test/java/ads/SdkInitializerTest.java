package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import app.common.Utils;
import app.core.PrefsManager;
import com.google.android.gms.internal.ads.zzxq;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An activity that starts the ad library in onCreate comes up, with the library started. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
  public static class HostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      SdkInitializer.initialize(this);
    }
  }

  @Test
  public void activityStartsTheLibrary() throws Exception {
    // Set before ensureLoaded, the same order every test class here uses.
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    // The start runs once per process; the launcher's tests may have run it already.
    SdkInitializer.initialized = true;
    // The loop below waits until FeedbackHelper.maxTimesShown takes this 5.
    SettingsStore.Holder.INSTANCE.applySettings("{\"feedback_maxshow\":\"5\"}");

    Activity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    // At most 100 rounds of a 10 ms sleep and a main-looper idle, about 1 s. It stops early once
    // the value is 5. The clock never moves, so delayed tasks stay pending.
    for (int i = 0; i < 100 && FeedbackHelper.maxTimesShown != 5; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(activity.getWindow().getDecorView() != null && !activity.isFinishing());
    assertEquals(activity.getString(app.ui.strings.StringIds.admob_app_id), zzxq.zzpw().appId);
    // Checked only after the wait, so work posted during onCreate has run.
    assertTrue(RemoteFlags.instance.isEnabled());
    assertEquals(5, FeedbackHelper.maxTimesShown);
    assertTrue(RemoteFlags.instance.sessionTracker.hasActivities());
    assertTrue(app.stats.StatsTracker.instance != null);
  }
}
