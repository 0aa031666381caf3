package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.Utils;
import app.core.PrefsManager;
import app.message.Alert;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A slider alert at the bottom of an activity: closed or opened, it goes and is discarded. */
@RunWith(RobolectricTestRunner.class)
public class AlertSliderTest {
  private static final String TAG = "appbrain.internal.AppAlertSliderManager";

  @Before
  public void setUp() {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    // Clears the static discard list so ids discarded by an earlier test do not carry over.
    DiscardedAlerts.discardedIds = null;
  }

  private static Alert alert(int id, boolean recurring, String link) {
    Alert.Builder b = Alert.newBuilder();
    // copyOnWrite comes first so the direct field writes below change the builder's own message.
    b.copyOnWrite();
    b.instance.id = id;
    b.instance.text = "Try the new effects";
    b.instance.recurring = recurring;
    b.instance.bits |= 1 | 8 | 16 | 64;
    if (link != null) {
      b.instance.link = link;
      b.instance.linkExtras = "ref=slider";
      b.instance.bits |= 32 | 256;
    }
    return b.build();
  }

  private static LinearLayout slider(Activity activity) {
    FrameLayout frame = activity.findViewById(android.R.id.content);
    LinearLayout found = null;
    for (int i = 0; i < frame.getChildCount(); i++) {
      if (TAG.equals(frame.getChildAt(i).getTag())) {
        // Fails if more than one view in the content frame carries the slider tag.
        assertNull("one slider a frame", found);
        found = (LinearLayout) frame.getChildAt(i);
      }
    }
    return found;
  }

  private static String discarded() {
    return SettingsStore.Holder.INSTANCE.getPrefs().getString("discarded_app_alert_ids", "");
  }

  @Test
  public void sliderShowsAndItsCloseButtonDiscardsTheAlert() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    Alert alert = alert(41, false, null);
    // Run twice, first with true, this must still leave a single slider, which slider() checks.
    new AlertSliderRunnable(activity, alert, true).run();
    new AlertSliderRunnable(activity, alert, false).run();

    LinearLayout bar = slider(activity);
    assertEquals("Try the new effects", ((TextView) bar.getChildAt(0)).getText().toString());
    // Without a link the bar itself takes no clicks, and only the close button acts.
    assertFalse(bar.hasOnClickListeners());
    bar.getChildAt(1).performClick();
    assertNull(slider(activity));
    // The added commas make 41 match only as a whole id, not inside 141 or 410.
    assertTrue(("," + discarded() + ",").contains(",41,"));
  }

  @Test
  public void tapOpensTheLinkRecurringAlertsStayAndFinishingActivitiesGetNone() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    new AlertSliderRunnable(activity, alert(42, true, "http://127.0.0.1:9/app"), false).run();
    slider(activity).performClick();
    assertNull(slider(activity));
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals("http://127.0.0.1:9/app", opened.getDataString());
    assertEquals("slider", opened.getStringExtra("ref"));
    // A recurring alert may come back: its id is not kept, only the discard time.
    assertFalse(("," + discarded() + ",").contains(",42,"));
    assertTrue(SettingsStore.Holder.INSTANCE.getPrefs().getLong("last_app_alert_discard", 0) > 0);

    // A finishing activity gets no slider.
    activity.finish();
    new AlertSliderRunnable(activity, alert(43, false, null), false).run();
    assertNull(slider(activity));
  }
}
