package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.preference.PreferenceManager;

import app.MainLooper;
import app.ads.config.AdConfig;
import app.ads.providers.Interstitials;
import app.common.Utils;
import app.core.ActivityHelper;
import app.core.PrefEditor;
import app.core.PrefsManager;
import app.message.Envelope;
import app.message.ServerResponse;

import com.appspot.swisscodemonkeys.wallpaper.WallpaperGalleryActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import standin.OfferwallPage;
import standin.StandInServer;

/** The library's start keeps the ad server's interstitial page in the app's files; the exit interstitial shows it. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialCacheTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  private StandInServer server;
  private final AdServer ads = new AdServer();
  private final OfferwallPage pages = new OfferwallPage().offer("com.example.one", "http://127.0.0.1/one");
  private final List<String> fetched = new CopyOnWriteArrayList<>();
  private File cached;

  @Before
  public void setUp() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    RemoteFlags.instance.init(RuntimeEnvironment.getApplication());
    // Records every offerwall request's query, so the number of fetches and their parameters can
    // be checked.
    server = new StandInServer().handle("/api/", ads).handle("/offerwall/", exchange -> {
      fetched.add(exchange.getRequestURI().getRawQuery());
      pages.handle(exchange);
    });
    new GalleryService(GalleryService.makeSampleFolder(folder.getRoot(), 1, "latest"), 24).on(server);
    SettingsStore.Holder.INSTANCE.applySettings("{\"adserver\":\"" + server.url()
        + "\",\"ppath\":\"/api/pb?action=\",\"owserver\":\"" + server.url() + "\"}");
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean("feedback_complete", true).putString("server_gallery", server.url()).commit();
    // Resets static interstitial state so values left by other tests do not decide what shows.
    Interstitials.creators = null;
    AdConfig.INSTANCE.adsTime = -1;
    // The start runs once per process; other tests may have run it already.
    SdkInitializer.initialized = true;
    cached = new File(RuntimeEnvironment.getApplication().getFilesDir(), "appbrain/interstitial.html");
  }

  @After
  public void tearDown() {
    // Clears inturl so later tests do not start with this test's interstitial page.
    SettingsStore.Holder.INSTANCE.applySettings("{\"inturl\":null}");
    server.close();
  }

  /** The ad server's answer gives this inturl, and the app takes its settings. */
  private void serverGives(String inturl) {
    ads.settings("{\"inturl\":\"" + server.url() + inturl + "\"}");
    SettingsStore.Holder.INSTANCE.applySettings(ApiClient.getInstance()
        .readResponse(Envelope.newBuilder().build(), "ai", ServerResponse.parser()).getSettings());
  }

  /** Backs out of a new launcher and returns the exit interstitial's screen. */
  private InterstitialScreen exitInterstitial() throws Exception {
    // Without the pauses and load backoff of earlier shows.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putLong("last_interstitial", 0).commit();
    PrefsManager.commitEdits(new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs())
        .remove("last_offer_time").remove("last_intload_time"));
    // Clears the static preload and failed-load caches so an earlier load neither supplies nor
    // blocks this one.
    InterstitialManager.preloadCache.entries.clear();
    InterstitialManager.failedLoadCache.entries.clear();
    WallpaperGalleryActivity host = Robolectric.buildActivity(WallpaperGalleryActivity.class).setup().get();
    ActivityHelper.sessionStart = 0;
    host.onBackPressed();
    OfferwallDialogFragment[] shown = new OfferwallDialogFragment[1];
    MainLooper.waitFor(() -> {
      for (Fragment f : host.getFragmentManager().getFragments()) {
        // Keeps the last OfferwallDialogFragment found among the fragments.
        shown[0] = f instanceof OfferwallDialogFragment ? (OfferwallDialogFragment) f : shown[0];
      }
      return shown[0] != null;
    });
    return (InterstitialScreen) shown[0].dialogState.screen;
  }

  @Test
  public void startFetchesThePageOnceAndTheExitInterstitialShowsIt() throws Exception {
    serverGives("/offerwall/?type=interstitial");
    Robolectric.buildActivity(WallpaperGalleryActivity.class).setup();
    MainLooper.waitFor(() -> cached.isFile());
    assertEquals(1, fetched.size());
    // The fetch adds its own parameters after the inturl's query, which is why a & follows it.
    assertTrue(fetched.get(0), fetched.get(0).startsWith("type=interstitial&"));
    String page = new String(Files.readAllBytes(cached.toPath()), "UTF-8");
    assertTrue(page, page.contains("appbrain.setImpressionParams"));

    // A later start with the same inturl fetches nothing; the exit interstitial shows the copy.
    InterstitialScreen screen = exitInterstitial();
    // The cached page is loaded as data instead of being fetched from the URL.
    assertEquals(page, shadowOf(screen.webView).getLastLoadDataWithBaseURL().data);

    serverGives("/offerwall/?type=interstitial&v=2");
    Robolectric.buildActivity(WallpaperGalleryActivity.class).setup();
    // A changed inturl makes the next start fetch again.
    MainLooper.waitFor(() -> fetched.size() == 2);
    assertTrue(fetched.get(1), fetched.get(1).startsWith("type=interstitial&v=2&"));

    // A failed fetch leaves no copy, and the server's page shows.
    serverGives("/missing/");
    Robolectric.buildActivity(WallpaperGalleryActivity.class).setup();
    MainLooper.waitFor(() -> !cached.exists());
    screen = exitInterstitial();
    // Without a copy there is no data load, and the screen loads the server URL instead.
    assertNull(shadowOf(screen.webView).getLastLoadDataWithBaseURL());
    String url = shadowOf(screen.webView).getLastLoadedUrl();
    assertTrue(url, url.startsWith(server.url() + "/offerwall/?type=interstitial"));
    // The failed fetch goes to /missing/, not /offerwall/, so the count stays at 2.
    assertEquals(2, fetched.size());
  }
}
