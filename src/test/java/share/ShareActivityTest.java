package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.ads.config.AdConfig;
import app.ads.providers.Interstitials;
import app.common.Utils;
import app.core.ActivityHelper;
import common.res.R;

import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The share chooser: targets resolved for EXTRA_INTENT, grouped and ordered by the last picks. */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
  private Application app;
  private final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    Utils.context = app;
    // Ad state lives in static fields, so each test resets it and the interstitial decision comes
    // out the same every run.
    Interstitials.creators = null;
    Interstitials.adsEnabled = true;
    AdConfig.INSTANCE.adsTime = -1;
    ActivityHelper.sessionStart = 0;
    ActivityHelper.lastActive = System.currentTimeMillis();
    // last_interstitial starts at 0, so the check after the cancelled share can see it set.
    PreferenceManager.getDefaultSharedPreferences(app).edit()
        .putString("interstitial_in_app", "none").putLong("last_interstitial", 0).commit();
  }

  @After
  public void tearDown() {
    // creators is static and would otherwise carry into the next test.
    Interstitials.creators = null;
  }

  private void resolves(String pkg, String label) {
    ResolveInfo ri = new ResolveInfo();
    ri.activityInfo = new ActivityInfo();
    ri.activityInfo.packageName = pkg;
    ri.activityInfo.name = pkg + ".Send";
    ri.activityInfo.applicationInfo = new ApplicationInfo();
    ri.activityInfo.applicationInfo.packageName = pkg;
    ri.nonLocalizedLabel = label;
    // The target resolves only for this exact send intent. Its ".Send" activity name is checked
    // when it is picked.
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(send, ri);
  }

  /**
   * The pick history is a JSON array of package names, oldest first, in the file the chooser
   * reads.
   */
  private void picked(String... packages) throws Exception {
    try (FileOutputStream out = app.openFileOutput("shareactivity_picker", Context.MODE_PRIVATE)) {
      out.write(new JSONArray(Arrays.asList(packages)).toString().getBytes());
    }
  }

  private ShareActivity open(Intent extras) {
    return Robolectric.buildActivity(ShareActivity.class, extras.putExtra(Intent.EXTRA_INTENT, send))
        .setup().get();
  }

  /** The rows as the list shows them: target labels, and headers in brackets. */
  private static List<String> rows(ShareActivity activity) {
    ListAdapter adapter = ((ListView) activity.findViewById(R.id.optionList)).getAdapter();
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < adapter.getCount(); i++) {
      Object item = adapter.getItem(i);
      rows.add(item instanceof ShareTarget ? ((ShareTarget) item).getLabel(activity)
          : "[" + ((TextView) ((View) item).findViewById(R.id.item_title)).getText() + "]");
    }
    return rows;
  }

  @Test
  public void listsResolvedTargetsAndRecordsAPick() throws Exception {
    resolves("com.example.alpha", "Alpha");
    resolves("com.example.beta", "Beta");
    // A full history of 15 picks: one old entry, then 14 Alpha picks. The old package does not
    // resolve, so it never shows.
    String[] history = new String[15];
    Arrays.fill(history, "com.example.alpha");
    history[0] = "com.example.old";
    picked(history);

    ShareActivity activity = open(new Intent());
    assertEquals(Arrays.asList("[Top apps]", "Alpha", "[Other apps]", "Beta"), rows(activity));

    ListView list = activity.findViewById(R.id.optionList);
    // Position 3 is Beta, after the two headers and Alpha.
    list.getOnItemClickListener().onItemClick(list, null, 3, 3);
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("com.example.beta.Send", started.intent.getComponent().getClassName());
    assertEquals(ShareActivity.REQUEST_CODE, started.requestCode);
    assertEquals("text/plain", started.intent.getType());
    PickerHistory reread = new PickerHistory(activity);
    List<String> recent = reread.loadRecentPackages();
    // The history stays at 15 entries: the oldest is dropped and the new pick is appended at index
    // 14.
    assertEquals(15, recent.size());
    assertFalse(recent.contains("com.example.old"));
    assertEquals("com.example.beta", recent.get(14));

    // A cancelled share shows the IN_APP interstitial and keeps the chooser; a done one closes it.
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getLong("last_interstitial", 0) > 0);
    assertFalse(activity.isFinishing());
    shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
    assertTrue(activity.isFinishing());
  }

  /** A target handed in by the caller, ranked by the caller. */
  static class Given implements ShareTarget, Serializable {
    final String pkg;
    final String label;
    final Rank rank;

    Given(String pkg, String label, Rank rank) {
      this.pkg = pkg;
      this.label = label;
      this.rank = rank;
    }

    public Drawable getIcon(Context context) { return null; }
    public String getActivityName() { return null; }
    public Rank getRank() { return rank; }
    public String getLabel(Context context) { return label; }
    public String getPackageName() { return pkg; }
  }

  @Test
  public void groupsAndOrderFollowPicksThenWeightsThenLabels() throws Exception {
    resolves("com.example.alpha", "Alpha");
    resolves("com.example.gamma", "Gamma");
    resolves("com.whatsapp", "WhatsApp");
    resolves("com.facebook.katana", "Facebook");
    resolves("com.example.zed", "Zed");
    resolves("com.example.beta", "Beta");
    // Picks per package: Zed 2, and Facebook, Alpha and Beta 1 each. Beta leaves the groups once
    // the given target replaces it.
    picked("com.example.zed", "com.example.zed", "com.facebook.katana", "com.example.alpha",
        "com.example.beta");

    // The given FIRST target replaces the resolved one of its package and heads the list.
    ShareActivity activity = open(new Intent().putExtra("display_items",
        new Given("com.example.beta", "Beta direct", ShareTarget.Rank.FIRST)));
    // Zed 2 picks, Facebook 1 + 0.09, Alpha 1, WhatsApp only its weight 0.18; Gamma and the
    // unpicked rest by label.
    assertEquals(Arrays.asList("Beta direct", "[Top apps]", "Zed", "Facebook", "Alpha", "WhatsApp",
        "[Other apps]", "Gamma"), rows(activity));
  }

  @Test
  public void withoutAnIntentToShareTheChooserCloses() {
    // Without EXTRA_INTENT there is nothing to resolve, and the chooser finishes during setup.
    ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, new Intent()).setup().get();
    assertTrue(activity.isFinishing());
  }
}
