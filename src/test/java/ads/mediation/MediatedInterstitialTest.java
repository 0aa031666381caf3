package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.adnetwork.AdId;
import app.proto.AdRequestProto.AdRequestType;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.sdk.InMobiSdk;
import java.util.Arrays;
import lib.proto.mediation.config.AdType;
import lib.proto.mediation.config.EventBatch;
import lib.proto.mediation.config.FetchResult;
import lib.proto.mediation.config.MediationEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The server lists InMobi, then Audience Network; InMobi has no fill, so the interstitial comes
 * from Audience Network, shows, and its event goes back to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class MediatedInterstitialTest extends MediationTestBase {
  @Test
  public void loadsFromTheFirstNetworkThatFillsShowsAndReports() throws Exception {
    // InMobi has weight 1 and goes first. The forced NO_FILL below makes Audience Network, weight
    // 0, supply the ad.
    mediation.network(AdRequestType.INTERSTITIAL, "inmobi", AdType.INMOBI,
        "{\"accountId\":\"acc\",\"placementId\":\"42\"}", 1f);
    mediation.network(AdRequestType.INTERSTITIAL, "fb", AdType.FACEBOOK,
        "{\"placementId\":\"fb-1\"}", 0f);
    InMobiSdk.fail(InMobiAdRequestStatus.StatusCode.NO_FILL);
    RecordingListener listener = new RecordingListener();

    // Ad id 7 reappears in the reported event as request id 7 and mediation id "1/7".
    InterstitialManager manager = InterstitialManager.create(activity, new AdId(7, false, true),
        listener);
    // Run directly on the test thread, not scheduled.
    new InterstitialLoadTask(manager).run();
    waitFor(() -> listener.events.contains("loaded"));
    // One callback only: InMobi's no fill never reaches the listener.
    assertEquals(Arrays.asList("loaded"), listener.events);
    assertEquals(AdType.FACEBOOK, manager.interstitials.selected.config.getAdType());

    assertTrue(manager.show());
    waitFor(() -> !mediation.payloads("stat").isEmpty());
    // The close reports completed as false.
    assertEquals(Arrays.asList("loaded", "opened", "closed false"), listener.events);

    EventBatch batch = EventBatch.parser().parse(mediation.payloads("stat").get(0));
    MediationEvent event = batch.events_.get(0);
    assertEquals(7, event.getAdRequest().id);
    assertEquals("1/7", event.mediationId);
    assertEquals(Arrays.asList(FetchResult.NO_FILL, FetchResult.LOADED, FetchResult.SHOWN),
        results(event));
  }
}
