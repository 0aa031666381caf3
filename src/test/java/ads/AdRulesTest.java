package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import app.common.Utils;
import app.core.PrefsManager;
import app.message.Envelope;
import app.message.EventType;
import app.message.TrackedInstall;
import app.signing.Sha1Checksum;
import app.signing.SignedClient;
import app.signing.Signer;
import app.signing.block.SignatureBlock;
import app.signing.block.SigningMode;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import lib.debug.log.model.RequestKind;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.AdServer;
import standin.StandInServer;

/** The rules the ad jobs rest on: install-check backoff, send-failure backoff, signing, errors. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
  private StandInServer server;
  private final AdServer ads = new AdServer();

  @Before
  public void setUp() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    server = new StandInServer().handle("/api/", ads);
    SettingsStore.Holder.INSTANCE.applySettings(
        "{\"adserver\":\"" + server.url() + "\",\"ppath\":\"/api/pb?action=\"}");
    // The event queue and install map are singletons shared between tests. Clearing them keeps the
    // counts below exact.
    EventManager.getInstance().pendingEvents.clear();
    EventManager.getInstance().store.installMap.clear();
  }

  @After
  public void tearDown() {
    server.close();
  }

  private static long scheduledLatency() {
    JobScheduler jobs = (JobScheduler) Utils.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    // Reads only the first pending job, so each check expects the job under test to be the one
    // scheduled.
    JobInfo job = jobs.getAllPendingJobs().get(0);
    return job.getMinLatencyMillis();
  }

  private static void scanAndWait() throws InterruptedException {
    boolean[] done = new boolean[1];
    new InstallScanTask(EventManager.getInstance(), () -> done[0] = true).run();
    // Waits up to about two seconds (200 × 10 ms). It idles the main looper so the task's posted
    // callbacks run.
    for (int i = 0; i < 200 && !done[0]; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(done[0]);
  }

  private static void click(String packageName, long ageMillis) {
    TrackedInstall.Builder record = TrackedInstall.newBuilder();
    // Setting the start time ageMillis in the past gives the click that age.
    record.setStartTime(System.currentTimeMillis() - ageMillis);
    record.setStatus(0);
    record.setTrackingToken("t");
    record.setParams("");
    EventManager.getInstance().store.installMap.put(packageName, record.build());
  }

  @Test
  public void installChecksSlowDownWithTheClickAge() throws Exception {
    // A click one minute old is checked again after 30 seconds. A click ten minutes old is checked
    // after two minutes.
    click("com.example.fresh", 60 * 1000L);
    scanAndWait();
    assertEquals(30 * 1000L, scheduledLatency());

    EventManager.getInstance().store.installMap.clear();
    click("com.example.older", 10 * 60 * 1000L);
    scanAndWait();
    assertEquals(2 * 60 * 1000L, scheduledLatency());

    // After 26 hours the click gets a final check, is forgotten and nothing is scheduled.
    EventManager.getInstance().store.installMap.clear();
    click("com.example.old", 27 * 60 * 60 * 1000L);
    scanAndWait();
    assertTrue(EventManager.getInstance().store.installMap.isEmpty());
    assertEquals(1, ads.payloads("ev").size());
    JobScheduler jobs = (JobScheduler) Utils.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    assertTrue(jobs.getAllPendingJobs().isEmpty());
  }

  @Test
  public void failedSendingRetriesAtTheSlowPeriod() {
    // With -1 the retry waits the slow period of 450000 ms (7.5 minutes). A positive period is
    // used as given.
    new SendEventsTask(EventManager.getInstance(), -1, () -> { }).onPostExecute(false);
    assertEquals(450000L, scheduledLatency());
    new SendEventsTask(EventManager.getInstance(), 30000, () -> { }).onPostExecute(false);
    assertEquals(30000L, scheduledLatency());
  }

  @Test
  public void blocksAreSignedOnceAndErrorsAreReported() throws Exception {
    SignatureBlock.Builder block =
        new SignedClient(ServerConfigs.adServerFallback).buildBlock(Envelope.newBuilder().build(), "ev");
    byte[] unsigned = block.build().toByteArray();
    new Signer(new Sha1Checksum()).sign(block);
    // The expected checksum is the first eight bytes of the unsigned block's SHA-1, read as a
    // big-endian long.
    long sha1Prefix = ByteBuffer.wrap(MessageDigest.getInstance("SHA-1").digest(unsigned)).getLong();
    assertEquals(sha1Prefix, block.instance.checksum_);
    assertEquals(SigningMode.INTEGRITY_ONLY.getNumber(), block.instance.signingMode_);
    // Signing an already signed block throws, so a block is signed at most once.
    assertThrows(IllegalArgumentException.class, () -> new Signer(new Sha1Checksum()).sign(block));

    // A server that answers with an HTTP error: the client reports "bad response", and the
    // event sender keeps the event for the next run.
    SettingsStore.Holder.INSTANCE.applySettings("{\"adserver\":\"" + server.url() + "/none\"}");
    IOException error = assertThrows(IOException.class, () -> ApiClient.getInstance()
        .send(Envelope.newBuilder().build(), "ev", RequestKind.DEFAULT));
    assertTrue(error.getMessage().contains("bad response 404"));
    EventManager.getInstance().createEvent("com.example.game", EventType.CLICK, "t", "", false);
    // The task reports true here, yet the failed event stays queued.
    assertEquals(true, new SendEventsTask(EventManager.getInstance(), -1, () -> { }).doInBackground());
    assertEquals(1, EventManager.getInstance().pendingEvents.size());
  }
}
