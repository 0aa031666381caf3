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

import ads.OfferwallDialogFragment;
import ads.RemoteFlags;
import ads.SdkInitializer;
import ads.SettingsStore;
import app.ads.config.AdConfig;
import app.common.Utils;
import app.core.ActivityHelper;
import app.core.PrefEditor;
import app.core.PrefsManager;

import com.appbrain.AppBrainJobService;
import com.appspot.swisscodemonkeys.wallpaper.WallpaperGalleryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.GalleryService;
import standin.OfferwallPage;
import standin.StandInServer;

/** The ad library on the launcher: the in-app interstitial after a refused show, the start's job. */
@RunWith(RobolectricTestRunner.class)
public class LibraryInterstitialsTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private StandInServer server;
  private final boolean libraryFresh = SdkInitializer.initialized;

  @Before
  public void setUp() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    // The library's callbacks go to this test's application (an earlier test's start has its own).
    RemoteFlags.instance.enabled = false;
    RemoteFlags.instance.init(RuntimeEnvironment.getApplication());
    server = new StandInServer().handle("/offerwall/", new OfferwallPage());
    new GalleryService(GalleryService.makeSampleFolder(folder.getRoot(), 2, "latest"), 24).on(server);
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("server_gallery", server.url()).putBoolean("feedback_complete", true).commit();
    SettingsStore.Holder.INSTANCE.applySettings("{\"owserver\":\"" + server.url() + "\"}");
    Interstitials.creators = null;
    AdConfig.INSTANCE.adsTime = -1;
    ads.InterstitialManager.preloadCache.entries.clear();
    ads.InterstitialManager.failedLoadCache.entries.clear();
  }

  @After
  public void tearDown() {
    SdkInitializer.initialized = libraryFresh;
    PrefsManager.commitEdits(new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs()).remove("last_offer_time"));
    server.close();
  }

  private static void lastOfferAgo(long millis) {
    PrefsManager.commitEdits(new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs())
        .putLong("last_offer_time", System.currentTimeMillis() - millis));
  }

  private static boolean showing(Activity host) {
    for (android.app.Fragment f : host.getFragmentManager().getFragments()) {
      if (f instanceof OfferwallDialogFragment) {
        return true;
      }
    }
    return false;
  }

  /** A thumbnail tap's show, outside the app's own pause. */
  private static boolean tap(WallpaperGalleryActivity host) {
    long now = System.currentTimeMillis();
    ActivityHelper.sessionStart = now - 400000;
    ActivityHelper.lastActive = now;
    PreferenceManager.getDefaultSharedPreferences(host).edit().putLong("last_interstitial", 0).commit();
    return Interstitials.show(host, host.navigator.options, true, false, null, null);
  }

  @Test
  public void inAppShowsAgainAfterARefusedShowOnceTheIntervalAllows() throws Exception {
    WallpaperGalleryActivity host = Robolectric.buildActivity(WallpaperGalleryActivity.class).setup().get();
    app.MainLooper.waitFor(() -> host.navigator.options.state == Interstitials.State.READY);
    // The offerwall showed a minute ago: its 24 h interval refuses this show.
    lastOfferAgo(60000);
    tap(host);
    app.MainLooper.waitFor(() -> host.navigator.options.state == Interstitials.State.READY);
    assertFalse(showing(host));

    lastOfferAgo(86400000L + 60000);
    assertTrue(tap(host));
    app.MainLooper.waitFor(() -> showing(host));
  }

  @Test
  public void libraryStartLeavesTheTrackingJobPending() throws Exception {
    JobScheduler jobs = (JobScheduler) Utils.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    assertEquals(0, jobs.getAllPendingJobs().size());
    SdkInitializer.initialized = true;
    Robolectric.buildActivity(WallpaperGalleryActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    JobInfo job = jobs.getAllPendingJobs().get(0);
    assertEquals(AppBrainJobService.class.getName(), job.getService().getClassName());
  }
}
