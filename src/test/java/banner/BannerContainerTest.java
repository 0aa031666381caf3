package banner;

import static ads.mediation.MediationTestBase.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.common.Utils;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A banner container set up as a layout does loads from its configured provider and refreshes. */
@RunWith(RobolectricTestRunner.class)
public class BannerContainerTest {
  private Activity activity;

  @Before
  public void setUp() {
    // These caches and the fetch time are static and outlive a test, so one test's provider or
    // settings could carry into the next.
    AdContainerView.providerCache.clear();
    AdContainerView.settingsCache.clear();
    AdContainerView.lastFetchTime = 0;
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    // The static context must point at this activity's application before any container is built.
    Utils.context = activity.getApplicationContext();
  }

  /** A container named "top" in a layout, attached to the activity's content. */
  static AdContainerView attach(Activity activity, String name) {
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(app.R.attr.adName, name).build();
    AdContainerView view = new AdContainerView(activity, attrs, 0, "scmpconf", "scmset");
    ((FrameLayout) activity.findViewById(android.R.id.content)).addView(view);
    return view;
  }

  @Test
  public void loadsTheConfiguredAdMobBannerAndRefreshes() throws Exception {
    // Keys are the container's prefix, an underscore and its name, matching the prefixes passed in
    // attach and the name "top".
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putString("scmpconf_top", "{\"type\":\"mediation\",\"id\":\"unit-1\"}")
        .putString("scmset_top", "{\"refresh\":30}").commit();
    AdContainerView view = attach(activity, "top");
    waitFor(() -> view.getChildCount() > 0);
    com.google.android.gms.ads.AdView first = (com.google.android.gms.ads.AdView) view.getChildAt(0);
    assertEquals("unit-1", first.getAdUnitId());
    assertEquals("AdMob unit-1", ((TextView) first.getChildAt(0)).getText().toString());

    // Advancing the main looper by the configured 30 seconds lets the refresh fire.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
    // The refresh swaps in a new banner view and destroys the old one.
    waitFor(() -> view.getChildCount() > 0 && view.getChildAt(0) != first);
    assertNotSame(first, view.getChildAt(0));
    assertTrue(first.destroyed);
  }
}
