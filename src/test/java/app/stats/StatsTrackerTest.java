package app.stats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.common.Utils;
import app.core.PrefsManager;
import h.ads.config.proto.EventBatch;
import h.ads.config.proto.StatsEnvelope;
import h.ads.config.proto.TrackedEvent;
import protobuf.lite.ByteString;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.AdServer;
import standin.StandInServer;

/** A stats event kept from an earlier run is uploaded in the next batch. */
@RunWith(RobolectricTestRunner.class)
public class StatsTrackerTest {
  private StandInServer server;
  private final AdServer trackers = new AdServer();

  @Before
  public void setUp() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // The tracker reads this static context, so it is set before the preferences load.
    Utils.context = context;
    PrefsManager.INSTANCE.ensureLoaded();
    server = new StandInServer().handle("/api/", trackers);
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("server_tracker", server.url())
        .putString("t_storeinterval", "1")
        .putString("t_sendinterval", "1")
        .commit();
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void keptEventIsSent() throws Exception {
    TrackedEvent.Builder event = TrackedEvent.newBuilder();
    event.copyOnWrite();
    // This copies both bytes, from offset 0 for length 2.
    TrackedEvent.setPayload(event.instance, ByteString.copyFrom(new byte[] {7, 8}, 0, 2));
    EventBatch.Builder batch = EventBatch.newBuilder();
    batch.copyOnWrite();
    // The default list is replaced with a mutable copy before the event is added.
    batch.instance.events_ = protobuf.lite.GeneratedMessageLite.mutableCopy(batch.instance.events_);
    batch.instance.events_.add(event.build());
    // This is the file the tracker reads kept events from at start; mode 0 is MODE_PRIVATE and
    // overwrites it.
    try (FileOutputStream out = Utils.context.openFileOutput("scm_log_temp_proto", 0)) {
      out.write(batch.build().toByteArray());
    }

    // Only constructing the tracker starts the load and the upload.
    StatsTracker tracker = new StatsTracker();
    // Up to 200 rounds, each advancing the main looper by a second and sleeping 25 ms so the
    // server thread can answer.
    for (int i = 0; i < 200 && trackers.payloads("StatsRequest").isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
      Thread.sleep(25);
    }
    assertEquals(1, trackers.payloads("StatsRequest").size());
    StatsEnvelope sent = StatsEnvelope.parser().parse(trackers.payloads("StatsRequest").get(0));
    assertEquals(1, sent.payload_.events_.size());
    // The kept event is sent with its bytes unchanged.
    assertArrayEquals(event.build().toByteArray(), sent.payload_.events_.get(0).toByteArray());
    assertEquals("V2", sent.payload_.version_);
  }
}
