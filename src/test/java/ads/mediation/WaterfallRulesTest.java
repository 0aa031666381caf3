package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.adnetwork.AdId;
import app.proto.AdRequestProto.AdRequestType;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.sdk.InMobiSdk;
import java.time.Duration;
import java.util.Arrays;
import lib.proto.mediation.config.AdType;
import lib.proto.mediation.config.EventBatch;
import lib.proto.mediation.config.FetchResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The interstitial waterfall's rules: order, missing adapters, timeouts and no fill. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallRulesTest extends MediationTestBase {
  private static final String FB = "{\"placementId\":\"fb-1\"}";
  private static final String INMOBI = "{\"accountId\":\"acc\",\"placementId\":\"42\"}";

  private InterstitialManager manager;

  private RecordingListener load(int adId) {
    RecordingListener listener = new RecordingListener();
    // Kept in a field so the tests can inspect manager.interstitials.
    manager = InterstitialManager.create(activity, new AdId(adId, false, true), listener);
    new InterstitialLoadTask(manager).run();
    return listener;
  }

  private EventBatch sentBatch() throws Exception {
    // If no payload arrives within about 5 s, get(0) throws.
    waitFor(() -> !mediation.payloads("stat").isEmpty());
    return EventBatch.parser().parse(mediation.payloads("stat").get(0));
  }

  /** Weighted networks come first; among networks of weight 0 the last listed is tried first. */
  @Test
  public void everyNetworkWithoutFillGivesNoFillInWaterfallOrder() throws Exception {
    // Worked order: mopub, weight 3, first, with no adapter, so ADAPTER_NOT_FOUND. Then the
    // weight-0 networks from last listed: inmobi's INTERNAL_ERROR gives ERROR, and fb gives
    // NO_FILL.
    mediation.network(AdRequestType.INTERSTITIAL, "mopub", AdType.MOPUB, "{}", 3f);
    mediation.network(AdRequestType.INTERSTITIAL, "fb", AdType.FACEBOOK, FB, 0f);
    mediation.network(AdRequestType.INTERSTITIAL, "inmobi", AdType.INMOBI, INMOBI, 0f);
    AudienceNetworkAds.fail(AdError.NO_FILL);
    InMobiSdk.fail(InMobiAdRequestStatus.StatusCode.INTERNAL_ERROR);

    RecordingListener listener = load(3);
    waitFor(() -> !listener.events.isEmpty());
    // Whatever each network reported, the listener gets a single NO_FILL failure.
    assertEquals(Arrays.asList("failed NO_FILL"), listener.events);
    assertEquals(Arrays.asList(FetchResult.ADAPTER_NOT_FOUND, FetchResult.ERROR,
        FetchResult.NO_FILL), results(sentBatch().events_.get(0)));
  }

  @Test
  public void emptyConfigGivesNoFill() throws Exception {
    // No network is registered for this ad id.
    RecordingListener listener = load(4);
    waitFor(() -> !listener.events.isEmpty());
    assertEquals(Arrays.asList("failed NO_FILL"), listener.events);
  }

  @Test
  public void timedOutNetworkMayStillWinAfterTheNextFails() throws Exception {
    mediation.network(AdRequestType.INTERSTITIAL, "fb", AdType.FACEBOOK, FB, 1f);
    mediation.network(AdRequestType.INTERSTITIAL, "inmobi", AdType.INMOBI, INMOBI, 0f);
    // The 8 s answer outlasts the per-network wait, so fb counts as TIMEOUT and InMobi is tried.
    // After InMobi fails, fb's late fill still loads.
    AudienceNetworkAds.answerAfter(8000);
    InMobiSdk.fail(InMobiAdRequestStatus.StatusCode.NO_FILL);

    RecordingListener listener = load(5);
    // Waits until the waterfall has started before the clock moves.
    waitFor(() -> !manager.interstitials.items.isEmpty());
    // Moves the clock one second at a time, at most 10 s, until the listener hears something. 8 s
    // covers the late answer.
    for (int i = 0; i < 10 && listener.events.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    assertEquals(Arrays.asList("loaded"), listener.events);
    MediationEventStore store = MediationEventStore.getInstance();
    assertEquals(Arrays.asList(FetchResult.TIMEOUT, FetchResult.NO_FILL, FetchResult.LOADED),
        results(store.events.get(store.events.size() - 1).builder.build()));
  }

  @Test
  public void silentNetworksEndInNoFillAfterTheWait() throws Exception {
    mediation.network(AdRequestType.INTERSTITIAL, "fb", AdType.FACEBOOK, FB, 1f);
    // Answers only after 60 s, beyond the waterfall's whole wait.
    AudienceNetworkAds.answerAfter(60000);

    RecordingListener listener = load(6);
    waitFor(() -> !manager.interstitials.items.isEmpty());
    // Silent at 14 s, failed by 16 s: the waterfall gives up between the two.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
    assertEquals(Arrays.asList(), listener.events);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(Arrays.asList("failed NO_FILL"), listener.events);
  }
}
