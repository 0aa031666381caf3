package app.ads.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;

import ads.ApiClient;
import ads.OfferwallDialogFragment;
import ads.RemoteFlags;
import ads.SdkInitializer;
import ads.SettingsStore;
import app.ads.config.AdConfig;
import app.common.Utils;
import app.core.ActivityHelper;
import app.core.PrefEditor;
import app.core.PrefsManager;
import app.message.Envelope;
import app.message.ServerResponse;

import com.appbrain.AppBrainJobService;
import com.appspot.swisscodemonkeys.wallpaper.WallpaperGalleryActivity;

import gen.proto.Trigger;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AdServer;
import standin.GalleryService;
import standin.OfferwallPage;
import standin.StandInServer;

/**
 * The ad library on the launcher: the in-app interstitial after a refused show, the start's job,
 * and the interstitials that the ad server's rules trigger on a comeback and on an activity start.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryInterstitialsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private StandInServer server;
  private final AdServer adServer = new AdServer();
  /**
   * Kept so tearDown can put back the process-wide start flag that the job test sets.
   */
  private final boolean libraryFresh = SdkInitializer.initialized;

  @Before
  public void setUp() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    // The library's callbacks go to this test's application (an earlier test's start has its own).
    RemoteFlags.instance.enabled = false;
    RemoteFlags.instance.init(RuntimeEnvironment.getApplication());
    // One local server answers both the offerwall page and the ad API, and every server setting
    // below points at it.
    server = new StandInServer().handle("/offerwall/", new OfferwallPage()).handle("/api/", adServer);
    new GalleryService(GalleryService.makeSampleFolder(folder.getRoot(), 2, "latest"), 24).on(server);
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("server_gallery", server.url()).putBoolean("feedback_complete", true).commit();
    // The offerwall and ad server settings both resolve to the local server, so offers and the
    // "ai" request reach it.
    SettingsStore.Holder.INSTANCE.applySettings("{\"owserver\":\"" + server.url() + "\",\"adserver\":\""
        + server.url() + "\",\"ppath\":\"/api/pb?action=\"}");
    // Other tests leave static ad state behind. A cached preload or load failure, creators or an
    // ad time would otherwise decide this test's show.
    Interstitials.creators = null;
    AdConfig.INSTANCE.adsTime = -1;
    ads.InterstitialManager.preloadCache.entries.clear();
    ads.InterstitialManager.failedLoadCache.entries.clear();
  }

  @After
  public void tearDown() {
    // Tests set the flag, so the next test would otherwise see a start that never ran in it.
    SdkInitializer.initialized = libraryFresh;
    // Without these, a later test would start inside an offer interval or with a time away left
    // over.
    PrefsManager.commitEdits(new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs())
        .remove("last_offer_time").remove("usrcmbtr_timestamp"));
    // Null rules remove the triggers that rule() installed.
    SettingsStore.Holder.INSTANCE.applySettings("{\"user_comeback_rules\":null,\"activity_started_rules\":null}");
    server.close();
  }

  /**
   * Backdates the stored offer time, which the offerwall interval is measured from.
   */
  private static void lastOfferAgo(long millis) {
    PrefsManager.commitEdits(new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs())
        .putLong("last_offer_time", System.currentTimeMillis() - millis));
  }

  /**
   * The shown interstitial is looked for as an OfferwallDialogFragment among the host's fragments.
   */
  private static boolean showing(Activity host) {
    for (android.app.Fragment f : host.getFragmentManager().getFragments()) {
      if (f instanceof OfferwallDialogFragment) {
        return true;
      }
    }
    return false;
  }

  /** The ad server's settings carry one rule of the event; the app gets them as its "ai" answer. */
  private void rule(String event, int conditionField, protobuf.lite.GeneratedMessageLite<?, ?> condition) {
    Trigger.Builder rule = Trigger.newBuilder();
    // Gives the builder its own instance before that instance's fields are written directly.
    rule.copyOnWrite();
    // conditionCase has to name the field that condition fills, so the message passed must match
    // conditionField.
    rule.instance.conditionCase = conditionField;
    rule.instance.condition = condition;
    // The rule is sent Base64 encoded. NO_WRAP keeps it free of line breaks inside the JSON
    // string.
    adServer.settings("{\"" + event + "_rules\":[\"" + Base64.encodeToString(rule.build().toByteArray(), Base64.NO_WRAP) + "\"]}");
    // Applies the settings from the ad server's "ai" answer, so the rule arrives by the app's own
    // route.
    SettingsStore.Holder.INSTANCE.applySettings(ApiClient.getInstance()
        .readResponse(Envelope.newBuilder().build(), "ai", ServerResponse.parser()).getSettings());
  }

  /** Leaves the app (every activity stops), stays away for the given time and comes back. */
  private static void awayAndBack(ActivityController<?> launcher, long millis) {
    // Pausing and stopping the only activity counts as leaving the app.
    launcher.pause().stop();
    // The stop of the last activity stored the time; moved back, it reads as time away.
    long left = SettingsStore.Holder.INSTANCE.getPrefs().getLong("usrcmbtr_timestamp", 0);
    // For example, millis 9000 makes the stop read as nine seconds before the comeback.
    PrefsManager.commitEdits(new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs())
        .putLong("usrcmbtr_timestamp", left - millis));
    // The restart is the comeback that checks the rule. Idling then runs the show it posts.
    launcher.restart().resume();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A thumbnail tap's show, outside the app's own pause. */
  private static boolean tap(WallpaperGalleryActivity host) {
    long now = System.currentTimeMillis();
    // Sets up a session 400000 ms old that is active right now.
    ActivityHelper.sessionStart = now - 400000;
    ActivityHelper.lastActive = now;
    // Zero drops any earlier in-app interstitial time from the check.
    PreferenceManager.getDefaultSharedPreferences(host).edit().putLong("last_interstitial", 0).commit();
    return Interstitials.show(host, host.navigator.options, true, false, null, null);
  }

  @Test
  public void inAppShowsAgainAfterARefusedShowOnceTheIntervalAllows() throws Exception {
    WallpaperGalleryActivity host = Robolectric.buildActivity(WallpaperGalleryActivity.class).setup().get();
    // The tap needs a loaded interstitial, so wait for READY first.
    app.MainLooper.waitFor(() -> host.navigator.options.state == Interstitials.State.READY);
    // The offerwall showed a minute ago: its 24 h interval refuses this show.
    lastOfferAgo(60000);
    tap(host);
    // READY again means the refused show has been fully handled before the check.
    app.MainLooper.waitFor(() -> host.navigator.options.state == Interstitials.State.READY);
    assertFalse(showing(host));

    // 86400000 ms is the 24 h interval, plus a minute, so the offerwall is allowed now.
    lastOfferAgo(86400000L + 60000);
    assertTrue(tap(host));
    app.MainLooper.waitFor(() -> showing(host));
  }

  @Test
  public void libraryStartLeavesTheTrackingJobPending() throws Exception {
    JobScheduler jobs = (JobScheduler) Utils.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // Nothing may be pending before the start, so the job found later is the start's.
    assertEquals(0, jobs.getAllPendingJobs().size());
    SdkInitializer.initialized = true;
    Robolectric.buildActivity(WallpaperGalleryActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    // get(0) throws if no job was left pending, which fails the test.
    JobInfo job = jobs.getAllPendingJobs().get(0);
    assertEquals(AppBrainJobService.class.getName(), job.getService().getClassName());
  }

  @Test
  public void comebackAfterTheRuleTimeShowsAndSoonerDoesNot() throws Exception {
    Trigger.Elapsed.Builder away = Trigger.Elapsed.newBuilder();
    away.copyOnWrite();
    // The rule needs 8000 ms away: the 3000 ms trip below stays under it and the 9000 ms trip
    // passes.
    away.instance.bits = 1;
    away.instance.minMillis = 8000;
    rule("user_comeback", 2, away.build());
    ActivityController<WallpaperGalleryActivity> launcher =
        Robolectric.buildActivity(WallpaperGalleryActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(showing(launcher.get()));
    // Three seconds away is under the rule's 8 s, so nothing shows.
    awayAndBack(launcher, 3000);
    assertFalse(showing(launcher.get()));
    awayAndBack(launcher, 9000);
    app.MainLooper.waitFor(() -> showing(launcher.get()));
  }

  @Test
  public void startRuleShowsOnlyOnTheActivityItMatches() throws Exception {
    Trigger.ActivityMatch other = Trigger.ActivityMatch.newBuilder().build();
    other.bits = 2;
    // The pattern is matched against the activity's class name, and the launcher's name does not
    // end this way.
    other.pattern = ".*\\.ImageEffectActivity";
    rule("activity_started", 7, other);
    WallpaperGalleryActivity host = Robolectric.buildActivity(WallpaperGalleryActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(showing(host));

    Trigger.ActivityMatch launcher = Trigger.ActivityMatch.newBuilder().build();
    launcher.bits = 2;
    // This pattern ends in the launcher's own class name.
    launcher.pattern = ".*\\.WallpaperGalleryActivity";
    rule("activity_started", 7, launcher);
    // The rule is checked on an activity start, so a new launcher is built after it.
    WallpaperGalleryActivity next = Robolectric.buildActivity(WallpaperGalleryActivity.class).setup().get();
    app.MainLooper.waitFor(() -> showing(next));
  }
}
