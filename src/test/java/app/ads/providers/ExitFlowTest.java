package app.ads.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import ads.FeedbackHelper;
import ads.InterstitialScreen;
import ads.OfferwallDialogFragment;
import ads.RemoteFlags;
import ads.SettingsStore;
import app.ads.config.AdConfig;
import app.common.Utils;
import app.core.ActivityHelper;
import app.core.PrefEditor;
import app.core.PrefsManager;

import com.appspot.swisscodemonkeys.wallpaper.WallpaperGalleryActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.GalleryService;
import standin.OfferwallPage;
import standin.StandInServer;

/** Back on the launcher: the feedback dialog when due, else the exit interstitial; and IN_APP shows. */
@RunWith(RobolectricTestRunner.class)
public class ExitFlowTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private StandInServer server;
  private OfferwallPage pages;

  @Before
  public void setUp() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    // RemoteFlags is set up by hand because no SdkInitializer run happens here.
    RemoteFlags.instance.init(RuntimeEnvironment.getApplication());
    // A single offer. The offerwall test expects exactly this package and url back.
    pages = new OfferwallPage().offer("com.example.one", "http://127.0.0.1/one");
    server = new StandInServer().handle("/offerwall/", pages);
    new GalleryService(GalleryService.makeSampleFolder(folder.getRoot(), 2, "latest", "popular"), 24).on(server);
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("server_gallery", server.url()).commit();
    SettingsStore.Holder.INSTANCE.applySettings("{\"owserver\":\"" + server.url() + "\"}");
    // Static state outlives a test; cleared so no test sees the previous one's creators.
    Interstitials.creators = null;
    // -1 here. backWithAdsOffFinishesAtOnce sets 0 after launch.
    AdConfig.INSTANCE.adsTime = -1;
    // Earlier launches in this process leave their load backoff behind.
    ads.InterstitialManager.preloadCache.entries.clear();
    ads.InterstitialManager.failedLoadCache.entries.clear();
  }

  @After
  public void tearDown() {
    server.close();
  }

  private static void idle() throws InterruptedException {
    // 20 rounds of a 5 ms sleep, about 100 ms. The clock never moves, and no error is raised if
    // work is still pending.
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(5);
    }
  }

  private WallpaperGalleryActivity launch(boolean feedbackDue) throws Exception {
    // feedback_complete false makes the rating dialog due on back. true leads to the exit
    // interstitial instead.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putInt("feedback_last_shown", 0).putBoolean("feedback_complete", !feedbackDue).commit();
    WallpaperGalleryActivity host = Robolectric.buildActivity(WallpaperGalleryActivity.class).setup().get();
    idle();
    return host;
  }

  /** The dialog shown over the activity, or null. */
  private static DialogFragment fragment(Activity activity) {
    // Returns the first DialogFragment found, which need not be the newest when several are
    // listed.
    for (android.app.Fragment f : activity.getFragmentManager().getFragments()) {
      if (f instanceof DialogFragment) {
        return (DialogFragment) f;
      }
    }
    return null;
  }

  @Test
  public void backWithFeedbackDueAsksForARating() throws Exception {
    // Low rating: a thanks toast, then the activity finishes.
    WallpaperGalleryActivity low = launch(true);
    low.onBackPressed();
    idle();
    FeedbackHelper.FeedbackDialog dialog = (FeedbackHelper.FeedbackDialog) fragment(low);
    dialog.ratingBar.setRating(2);
    ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals(low.getString(app.R.string.feedback_thanks), ShadowToast.getTextOfLatestToast());
    assertTrue(low.isFinishing());

    // A fresh launch, so the high rating gets its own dialog.
    WallpaperGalleryActivity high = launch(true);
    high.onBackPressed();
    idle();
    FeedbackHelper.FeedbackDialog rating = (FeedbackHelper.FeedbackDialog) fragment(high);
    rating.ratingBar.setRating(5);
    ((AlertDialog) rating.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    DialogFragment review = null;
    // Searched by type because fragment() could still return the rating dialog.
    for (android.app.Fragment f : high.getFragmentManager().getFragments()) {
      if (f instanceof FeedbackHelper.ReviewDialog) {
        review = (DialogFragment) f;
      }
    }
    assertNotNull(review);
    ((AlertDialog) review.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    Intent store = shadowOf(high).getNextStartedActivity();
    // The review button opens the market page of this package.
    assertEquals("market://details?id=" + high.getPackageName(), store.getDataString());
    assertTrue(high.isFinishing());
  }

  @Test
  public void backShowsTheExitInterstitialWhoseCloseFinishes() throws Exception {
    WallpaperGalleryActivity host = launch(false);
    host.onBackPressed();
    idle();
    OfferwallDialogFragment shown = (OfferwallDialogFragment) fragment(host);
    InterstitialScreen screen = (InterstitialScreen) shown.dialogState.screen;
    // The exit interstitial, not the offerwall page.
    assertFalse(screen.offerwall);
    String url = shadowOf(screen.webView).getLastLoadedUrl();
    assertTrue(url, url.startsWith(server.url() + "/offerwall/?type=interstitial"));
    // The activity stays until the interstitial is closed.
    assertFalse(host.isFinishing());

    // The same close the page's script calls through the bridge.
    screen.bridge.close();
    idle();
    assertTrue(host.isFinishing());
  }

  /** A mode that is neither maybe nor always counts as always. */
  @Test
  public void backWithAnUnknownModeStillShowsTheExitInterstitial() throws Exception {
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("interstitial_exit", "appbrain:x").commit();
    WallpaperGalleryActivity host = launch(false);
    host.onBackPressed();
    idle();
    assertTrue(fragment(host) instanceof OfferwallDialogFragment);
  }

  @Test
  public void backWithAdsOffFinishesAtOnce() throws Exception {
    WallpaperGalleryActivity host = launch(false);
    // Set after launch, so only the back press sees ads off.
    AdConfig.INSTANCE.adsTime = 0;
    host.onBackPressed();
    // No idle first: the activity finishes within onBackPressed itself.
    assertTrue(host.isFinishing());
    assertNull(fragment(host));
  }

  @Test
  public void inAppShowKeepsThePause() throws Exception {
    WallpaperGalleryActivity host = launch(false);
    Interstitials.InterstitialData inApp = Interstitials.acquire(host, Interstitials.Location.IN_APP);
    idle();
    long now = System.currentTimeMillis();
    // A session 400 s long and active now, so between the two shows only last_interstitial
    // changes.
    ActivityHelper.sessionStart = now - 400000;
    ActivityHelper.lastActive = now;
    // Within the 300 s pause of a new install: nothing shows and the caller goes on.
    PreferenceManager.getDefaultSharedPreferences(host).edit()
        .putLong("last_interstitial", now - 100000).commit();
    AtomicReference<Boolean> closed = new AtomicReference<>();
    assertFalse(Interstitials.show(host, inApp, true, false, closed::set, null));
    // A declined show still calls back at once with false.
    assertEquals(Boolean.FALSE, closed.get());
    assertNull(fragment(host));

    PreferenceManager.getDefaultSharedPreferences(host).edit()
        .putLong("last_interstitial", now - 400000).commit();
    closed.set(null);
    assertTrue(Interstitials.show(host, inApp, true, false, closed::set, null));
    idle();
    // No callback while the interstitial is open.
    assertNull(closed.get());
    assertTrue(fragment(host) instanceof OfferwallDialogFragment);
  }
  @Test
  public void offerwallListsTheStandInsOffersAndRecordsAClick() throws Exception {
    WallpaperGalleryActivity host = launch(false);
    Interstitials.InterstitialData inApp = Interstitials.acquire(host, Interstitials.Location.IN_APP);
    idle();
    // Clears every pause: no last interstitial, no last offer time, session start 0.
    PreferenceManager.getDefaultSharedPreferences(host).edit().putLong("last_interstitial", 0).commit();
    PrefsManager.commitEdits(new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs()).remove("last_offer_time"));
    ActivityHelper.sessionStart = 0;
    // With Location.IN_APP as the last argument, the screen must be the offerwall, as the asserts
    // below require.
    assertTrue(Interstitials.show(host, inApp, false, false, null, Interstitials.Location.IN_APP));
    idle();
    InterstitialScreen screen =
        (InterstitialScreen) ((OfferwallDialogFragment) fragment(host)).dialogState.screen;
    assertTrue(screen.offerwall);
    String url = shadowOf(screen.webView).getLastLoadedUrl();
    assertTrue(url, url.startsWith(server.url() + "/offerwall/?type=offerwall"));

    // What the page's script does: hand over the offers, ask which to list, click the first.
    screen.bridge.setImpressionParams(pages.impressionData("offerwall"));
    AtomicReference<String> listed = new AtomicReference<>();
    // Called from another thread while the test thread keeps idling the main looper until the call
    // returns.
    Thread page = new Thread(() -> listed.set(screen.bridge.getShowableOffers()));
    page.start();
    while (page.isAlive()) {
      idle();
    }
    org.json.JSONArray offers = new org.json.JSONArray(listed.get());
    assertEquals(1, offers.length());
    assertEquals("http://127.0.0.1/one", offers.getString(0));
    // openInBrowser returns true even for a url that is not among the listed offers.
    assertTrue(screen.bridge.openInBrowser("http://127.0.0.1/two"));
    screen.bridge.appClicked("com.example.one", "http://127.0.0.1/one", "t0", "offerwall", 0);
    idle();
    // The click is recorded under the offer's package name.
    assertEquals(0, ads.EventManager.getInstance().store.installMap.get("com.example.one").status);
    // A tracked click goes through the redirect screen, which loads the offer's url.
    java.util.List<android.app.Fragment> shown = host.getFragmentManager().getFragments();
    // The redirect screen is the newest fragment, so the last in the list, not fragment()'s first
    // match.
    ads.BannerScreen redirect = (ads.BannerScreen)
        ((OfferwallDialogFragment) shown.get(shown.size() - 1)).dialogState.screen;
    assertEquals("http://127.0.0.1/one", shadowOf(redirect.webView).getLastLoadedUrl());
  }
}
