package ads.mediation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ads.SettingsStore;
import app.common.Utils;
import app.core.PrefsManager;
import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AudienceNetworkAds;
import com.inmobi.sdk.InMobiSdk;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import standin.MediationServer;
import standin.StandInServer;

/** A mediation server stand-in that the app's "medserver" setting points at, and an activity. */
public abstract class MediationTestBase {
  protected StandInServer server;
  protected final MediationServer mediation = new MediationServer();
  protected Activity activity;

  @Before
  public void startServer() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    server = new StandInServer().handle("/api/mediation", mediation);
    SettingsStore.Holder.INSTANCE.applySettings(
        "{\"medserver\":\"" + server.url() + "\",\"nbp\":\"0\"}"); // no own-server banner fetch
    // Dropping the singletons makes each test fetch its config from this test's server and start
    // with no recorded events.
    MediationConfigCache.instance = null;
    MediationEventStore.instance = null;
    AudienceNetworkAds.fail(null);
    AudienceNetworkAds.answerAfter(0);
    InMobiSdk.fail(null);
    Chartboost.fail(null);
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @After
  public void stopServer() {
    server.close();
  }

  /** The results an event lists, in order. */
  protected static java.util.List<lib.proto.mediation.config.FetchResult> results(
      lib.proto.mediation.config.MediationEvent event) {
    java.util.List<lib.proto.mediation.config.FetchResult> list = new java.util.ArrayList<>();
    for (lib.proto.mediation.config.EventResult result : event.results) {
      // The results stay in the order the event lists them. The tests compare that order with the
      // waterfall.
      list.add(lib.proto.mediation.config.FetchResult.forNumber(result.result_));
    }
    return list;
  }

  /** Runs the main looper, without moving the clock, until the condition holds (at most 5 s). */
  public static void waitFor(BooleanSupplier condition) throws InterruptedException {
    // 500 rounds of a 10 ms sleep, about 5 s of wall time. idle() runs only tasks already due, so
    // delayed posts need idleFor.
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    // One more idle runs work posted by the round that met the condition. No timeout error is
    // raised; the caller's asserts catch it.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
