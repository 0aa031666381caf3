package app.ads.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import ads.AlertManager;
import ads.SdkInitializer;
import app.common.Utils;
import app.core.AppConfig;
import app.core.BaseActivity;
import app.core.PrefEditor;
import app.core.PrefsManager;
import app.core.UpdateManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;
import standin.UpdateFeed;

/** Cross-promotion: the update feed's promotions open as an overlay alert or as a store page. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
  /** Starts the ad library in onCreate, as the launcher does. */
  public static class Host extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The test waits for PromotionManager.instance after building this host.
      SdkInitializer.initialize(this);
    }
  }

  private StandInServer server;
  /** The library starts once per process: the start-up test expects to be the one that does. */
  private final boolean libraryFresh = SdkInitializer.initialized;

  @After
  public void tearDown() {
    // Restores the process-wide start flag that this host's start changes.
    SdkInitializer.initialized = libraryFresh;
    // Only the feed test opens a server; the store link test leaves it null.
    if (server != null) {
      server.close();
    }
    // A started screen can leave an update check marked as running, which would hold back the next
    // test's check.
    UpdateManager.checking = false;
  }

  /**
   * Five rounds of post and idle, so work that reaches the main looper in stages after an earlier
   * idle runs too.
   */
  private static void idle() {
    for (int i = 0; i < 5; i++) {
      new Handler(Looper.getMainLooper()).post(() -> { });
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void feedPromotionsLaunchAsOverlayOrStorePage() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    UpdateFeed feed = new UpdateFeed();
    server = new StandInServer().handle("/", feed);
    PrefEditor editor = new PrefEditor(PrefsManager.INSTANCE.getStore());
    editor.putString("server_ping", server.url());
    editor.commit();
    // The '&amp;' entities stand inside an XML attribute. __TARGET__, __SRC__ and __CAMPAIGN__ are
    // filled in at launch.
    String promotions = "{'apps':[{'name':'Effects','pkg':'scm/effects',"
        + "'overlay':'http://127.0.0.1:9/promo?t=__TARGET__&amp;s=__SRC__&amp;c=__CAMPAIGN__'},"
        + "{'name':'Sounds','pkg':'at/sounds'}]}";
    feed.serve(AppConfig.getInstance().appId,
        "<feed><keyvalue key=\"scm_promotions\" value=\"" + promotions + "\"/></feed>");

    Host host = Robolectric.buildActivity(Host.class).setup().get();
    // Up to 500 rounds of 10 ms, about 5 s, for the manager to exist and hold both apps.
    for (int i = 0; i < 500 && (PromotionManager.instance == null
        || PromotionManager.instance.config.apps.size() < 2); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    PromotionManager.PromoConfig config = PromotionManager.instance.config;
    // The short pkg "scm/effects" is read as this full package name.
    assertEquals("com.example.alphaapps.effects", config.apps.get(0).packageName);
    PromotionManager.PromoRequest request = new PromotionManager.PromoRequest();
    // The request's target is what fills __TARGET__.
    request.target = "com.example.betaapps.sounds";
    AtomicInteger ended = new AtomicInteger();

    // An app with an overlay opens a web alert. Its url gets the target, source "gallery" and
    // campaign "menu".
    new PromoLaunchTask(config, host, config.apps.get(0), request, "gallery", "menu",
        ended::incrementAndGet).run();
    idle();
    AlertManager.WebAlertDialog overlay = AlertManager.openDialogs.iterator().next();
    assertEquals("http://127.0.0.1:9/promo?t=com.example.betaapps.sounds&s=gallery&c=menu",
        shadowOf(overlay.webView).getLastLoadedUrl());
    overlay.close();

    // An app without an overlay opens the store page. The referrer carries source, medium "scmref"
    // and campaign, URL-encoded.
    new PromoLaunchTask(config, host, config.apps.get(1), request, "gallery", "menu",
        ended::incrementAndGet).run();
    assertEquals("market://details?id=com.example.betaapps.sounds&referrer=utm_source%3Dgallery"
        + "%26utm_medium%3Dscmref%26utm_campaign%3Dmenu",
        shadowOf(host).getNextStartedActivity().getDataString());
    // Each launch calls the end callback exactly once.
    assertEquals(2, ended.get());
  }

  @Test
  public void storeLinksAndConfigRules() {
    Utils.context = RuntimeEnvironment.getApplication();
    PreferenceManager.getDefaultSharedPreferences(Utils.context).edit()
        .putString("apgintrs", "0").commit();
    // Own apps get the campaign tagged with the stored mode; other apps do not.
    assertTrue(PromotionManager.buildUrl(Utils.context, null, "com.zalnonex.paint", "s", "c")
        .endsWith("utm_campaign%3Dc_i0"));
    assertTrue(PromotionManager.buildUrl(Utils.context, null, "org.other.app", "s", "c")
        .endsWith("utm_campaign%3Dc"));
    // With "1" stored, an own app links to its web page, with the tagged campaign in t.
    PreferenceManager.getDefaultSharedPreferences(Utils.context).edit()
        .putString("apgintrs", "1").commit();
    assertTrue(PromotionManager.buildUrl(Utils.context, null, "com.zalnonex.paint", "s", "c")
        .startsWith("https://www.studio.example/mobile/paint?s=s&t=c_i1"));
    // A given url template is used as it is. With no __CAMPAIGN__ in it, the campaign is left out.
    assertEquals("https://x.example/p?id=org.other.app&s=s",
        PromotionManager.buildUrl(Utils.context, "https://x.example/p?id=__TARGET__&s=__SRC__",
            "org.other.app", "s", "c"));
    // A slash name with an unknown prefix and a dotted name both come back unchanged.
    assertEquals("xx/foo", PromotionManager.resolvePackage("xx/foo"));
    assertEquals("org.kept", PromotionManager.resolvePackage("org.kept"));

    // A malformed entry stops the reading; the apps before it stay. "disabled" turns them off.
    PreferenceManager.getDefaultSharedPreferences(Utils.context).edit()
        .putString("scm_promotions", "{'apps':[{'name':'A','pkg':'a'},{'pkg':'b'}],'select':'random'}")
        .commit();
    PromotionManager manager = new PromotionManager();
    // The second entry has no name, so only "A" is kept.
    assertEquals(1, manager.config.apps.size());
    // 'random' is not taken, and the mode stays SEQUENTIAL.
    assertEquals(PromotionManager.SelectionMode.SEQUENTIAL, manager.config.selectionMode);
    PreferenceManager.getDefaultSharedPreferences(Utils.context).edit()
        .putString("scm_promotions", "disabled").commit();
    // reload reads the pref again, and "disabled" leaves no apps.
    manager.reload();
    assertEquals(0, manager.config.apps.size());
  }
}
