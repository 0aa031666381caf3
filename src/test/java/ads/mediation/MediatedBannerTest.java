package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ads.BannerController;
import ads.MediatedBannerController;
import android.os.Looper;
import android.view.View;
import ads.SettingsStore;
import android.preference.PreferenceManager;
import app.api.BannerView;
import app.proto.AdRequestProto.AdRequestType;
import banner.AdContainerView;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.inmobi.ads.InMobiBanner;
import java.time.Duration;
import java.util.Arrays;
import lib.proto.mediation.config.AdType;
import lib.proto.mediation.config.FetchResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * A banner container whose provider is the library's banner, for an ad id that is mediated; then
 * the banner waterfall's own rules (fallback without config, replacement after the shown time).
 */
@RunWith(RobolectricTestRunner.class)
public class MediatedBannerTest extends MediationTestBase {
  /**
   * Each adapter's config. The InMobi placement id "42" comes back as the number 42 on the
   * InMobiBanner.
   */
  static final String FB = "{\"placementId\":\"fb-1\"}";
  static final String INMOBI = "{\"accountId\":\"acc\",\"placementId\":\"42\"}";

  @Before
  public void mediateB7() {
    // These statics outlive a test in the same process. Clearing them and the fetch time makes
    // each test fetch its provider anew.
    AdContainerView.providerCache.clear();
    AdContainerView.settingsCache.clear();
    AdContainerView.lastFetchTime = 0;
    // Marks ad id b7 as mediated. The container config below names b7, so its banner goes through
    // mediation.
    SettingsStore.Holder.INSTANCE.applySettings("{\"medadids\":\"b7\"}");
    // commit rather than apply, so the values are stored before bannerView() builds the container
    // that reads them.
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putString("scmpconf_top", "{\"type\":\"appbrain_banner\",\"id\":\"b7\"}")
        .putString("scmset_top", "{\"refresh\":600}").commit();
  }

  /** The container's banner view, once its provider has made it. */
  protected BannerView bannerView() throws Exception {
    // adName "top" with the prefixes "scmpconf" and "scmset" selects the keys scmpconf_top and
    // scmset_top written in mediateB7.
    AdContainerView container = new AdContainerView(activity, Robolectric.buildAttributeSet()
        .addAttribute(app.R.attr.adName, "top").build(), 0, "scmpconf", "scmset");
    activity.setContentView(container);
    waitFor(() -> container.getChildCount() > 0);
    return (BannerView) container.getChildAt(0);
  }

  @Test
  public void showsTheViewOfTheNetworkThatFills() throws Exception {
    // Facebook has weight 1 and is tried first. Its forced no fill hands the slot to InMobi,
    // weight 0.
    mediation.network(AdRequestType.BANNER, "fb", AdType.FACEBOOK, FB, 1f);
    mediation.network(AdRequestType.BANNER, "inmobi", AdType.INMOBI, INMOBI, 0f);
    AudienceNetworkAds.fail(AdError.NO_FILL);

    BannerView view = bannerView();
    assertTrue(view.setup.loader instanceof MediatedBannerController);
    waitFor(() -> view.getShowingBannerView().getChildCount() > 0);
    assertEquals(42, ((InMobiBanner) view.getShowingBannerView().getChildAt(0)).placementId);
    MediationEventStore store = MediationEventStore.getInstance();
    // The newest recorded event lists the whole waterfall: Facebook's no fill, then InMobi loaded
    // and shown.
    assertEquals(Arrays.asList(FetchResult.NO_FILL, FetchResult.LOADED, FetchResult.SHOWN),
        results(store.events.get(store.events.size() - 1).builder.build()));
  }

  /** A network whose config lacks its placement id is destroyed without an error; the next fills. */
  @Test
  public void networkWithoutPlacementIdIsSkipped() throws Exception {
    // An empty config, so no placement id.
    mediation.network(AdRequestType.BANNER, "fb", AdType.FACEBOOK, "{}", 1f);
    mediation.network(AdRequestType.BANNER, "inmobi", AdType.INMOBI, INMOBI, 0f);
    BannerView view = bannerView();
    waitFor(() -> view.getShowingBannerView().getChildCount() > 0);
    // The skipped network must leave no "Error destroying banner" line under the AppBrain tag.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppBrain")) {
      assertFalse(item.msg, item.msg.startsWith("Error destroying banner"));
    }
  }

  @Test
  public void withoutMediationConfigTheOwnBannerTakesOver() throws Exception {
    // No network is registered, so the loader must turn into a BannerController. waitFor gives
    // that time.
    BannerView view = bannerView();
    waitFor(() -> view.setup.loader instanceof BannerController);
    assertTrue(view.setup.loader instanceof BannerController);
  }

  @Test
  public void shownBannerIsReplacedAfterItsShownTime() throws Exception {
    mediation.network(AdRequestType.BANNER, "inmobi", AdType.INMOBI, INMOBI, 1f);
    BannerView view = bannerView();
    waitFor(() -> view.getShowingBannerView().getChildCount() > 0);
    View first = view.getShowingBannerView().getChildAt(0);
    // Captured before the replacement so the old loader can be checked afterwards.
    BannerLoader firstLoader = ((MediatedBannerController) view.setup.loader).banner;

    // waitFor never moves the clock, so the 60 s of main-looper time come only from here.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
    waitFor(() -> view.getShowingBannerView().getChildCount() > 0
        && view.getShowingBannerView().getChildAt(0) != first);
    assertNotSame(first, view.getShowingBannerView().getChildAt(0));
    // The loader of the replaced banner must be destroyed, not only detached.
    assertTrue(firstLoader.destroyed);
  }
}
