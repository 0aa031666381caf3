package ads;

import static app.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adnetwork.AdId;
import app.api.BannerView;
import app.common.Utils;
import app.core.PrefsManager;
import com.appspot.swisscodemonkeys.wallpaper.WallpaperGalleryActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.AdServer;
import standin.GalleryService;
import standin.StandInServer;

/**
 * The launcher's banner with the ad server's offers: the first offer's banner, a tracked click
 * through the redirect screen to the store page, the time limit, and the offline error view.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferBannerTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private StandInServer server;
  /**
   * Two offers are served, and the banner must show the first one.
   */
  private final AdServer ads = new AdServer()
      .offer("Puzzle Land", "Fit the pieces", "http://127.0.0.1:1/click/1", "com.example.puzzle", true)
      .offer("Racer", "Drive fast", "http://127.0.0.1:1/click/2", "com.example.racer", true);
  private Activity launcher;

  @Before
  public void setUp() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    server = new StandInServer().handle("/api/", ads);
    new GalleryService(GalleryService.makeSampleFolder(folder.getRoot(), 1, "latest"), 24).on(server);
    PreferenceManager.getDefaultSharedPreferences(Utils.context).edit()
        .putString("server_gallery", server.url()).commit();
    SettingsStore.Holder.INSTANCE.applySettings("{\"adserver\":\"" + server.url()
        + "\",\"ppath\":\"/api/pb?action=\",\"nbp\":\"1\"}");
    launcher = Robolectric.buildActivity(WallpaperGalleryActivity.class).setup().get();
  }

  @After
  public void tearDown() {
    server.close();
    // Unsets nbp so later tests see the setting's default.
    SettingsStore.Holder.INSTANCE.applySettings("{\"nbp\":null}");
  }

  /** The banner the launcher shows for ad id b3, once it holds the offer's view. */
  private ViewGroup banner() throws Exception {
    BannerView view = new BannerView(launcher);
    view.setAdId(AdId.fromString("b3"));
    view.requestAd();
    ((FrameLayout) launcher.findViewById(android.R.id.content)).addView(view);
    // The ad request completes asynchronously. This waits until the banner holds the offer's view.
    waitFor(() -> view.getShowingBannerView().getChildCount() > 0);
    return (ViewGroup) view.getShowingBannerView().getChildAt(0);
  }

  /** Clicks the banner and returns the redirect screen it opens. */
  private BannerScreen clickBanner() throws Exception {
    banner().performClick();
    // The redirect screen is the fragment tagged appbrain.screen, and it appears asynchronously.
    waitFor(() -> launcher.getFragmentManager().findFragmentByTag("appbrain.screen") != null);
    return (BannerScreen) ((OfferwallDialogFragment) launcher.getFragmentManager()
        .findFragmentByTag("appbrain.screen")).dialogState.screen;
  }

  @Test
  public void showsTheFirstOfferAndAClickOpensItAndIsRecorded() throws Exception {
    ViewGroup texts = (ViewGroup) banner().getChildAt(1);
    assertEquals("Puzzle Land", ((TextView) texts.getChildAt(0)).getText().toString());
    assertEquals("Fit the pieces", ((TextView) texts.getChildAt(1)).getText().toString());

    BannerScreen screen = clickBanner();
    assertEquals("http://127.0.0.1:1/click/1", shadowOf(screen.webView).getLastLoadedUrl());
    // The click is kept in the install map under the offer's package, with this tracking token.
    assertEquals("/px/com.example.puzzle?bt=4096&aid=3&adunit=",
        EventManager.getInstance().store.installMap.get("com.example.puzzle").trackingToken);
  }

  @Test
  public void redirectReachesTheStorePageOrIsHandledAfterTheTimeLimit() throws Exception {
    BannerScreen screen = clickBanner();
    shadowOf(screen.webView).getWebViewClient().shouldOverrideUrlLoading(screen.webView,
        "https://play.google.com/store/apps/details?id=com.example.puzzle");
    assertEquals("market://details?id=com.example.puzzle",
        shadowOf(launcher).getNextStartedActivity().getDataString());
    waitFor(() -> screen.host.isFinishing());

    BannerScreen neverLoads = clickBanner();
    // Once the time limit passes without reaching the store, the click URL itself opens and the
    // screen finishes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerScreen.TIME_LIMIT_MS));
    assertEquals("http://127.0.0.1:1/click/1", shadowOf(launcher).getNextStartedActivity().getDataString());
    waitFor(() -> neverLoads.host.isFinishing());
  }

  @Test
  public void offlineTheErrorViewShowsAndItsClickReloads() throws Exception {
    BannerScreen screen = clickBanner();
    ConnectivityManager network =
        (ConnectivityManager) Utils.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // With no active network, the time limit shows the error view and the screen stays open.
    shadowOf(network).setActiveNetworkInfo(null);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BannerScreen.TIME_LIMIT_MS));
    assertEquals(View.VISIBLE, screen.errorView.getVisibility());
    assertTrue(!screen.host.isFinishing());
    screen.errorView.performClick();
    // Clicking the error view reloads the page exactly once.
    assertEquals(1, shadowOf(screen.webView).getReloadInvocations());
  }
}
