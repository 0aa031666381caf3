package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import app.common.Utils;
import app.core.PrefsManager;
import app.message.Event;
import app.message.EventType;
import com.appbrain.AppBrainJobService;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.AdServer;
import standin.StandInServer;

/** A recorded offer click reaches the ad server through the scheduled job and leaves the list. */
@RunWith(RobolectricTestRunner.class)
public class InstallTrackingTest {
  private StandInServer server;
  private final AdServer ads = new AdServer();

  @Before
  public void setUp() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    server = new StandInServer().handle("/api/", ads);
    SettingsStore.Holder.INSTANCE.applySettings("{\"adserver\":\"" + server.url() + "\"}");
    EventManager.getInstance().pendingEvents.clear();
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void clickIsSentByTheScheduledJob() throws Exception {
    EventManager.getInstance().recordClick("com.example.game", "token-1", "as=0");
    assertEquals(1, EventManager.getInstance().pendingEvents.size());

    JobScheduler jobs = (JobScheduler) Utils.context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    List<JobInfo> pending = jobs.getAllPendingJobs();
    assertEquals(1, pending.size());
    assertEquals(AppBrainJobService.class.getName(), pending.get(0).getService().getClassName());

    Robolectric.setupService(AppBrainJobService.class).onStartJob(null);
    for (int i = 0; i < 200 && !EventManager.getInstance().pendingEvents.isEmpty(); i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(EventManager.getInstance().pendingEvents.isEmpty());
    List<byte[]> sent = ads.payloads("ev");
    assertEquals(1, sent.size());
    Event event = Event.parser().parse(sent.get(0));
    assertEquals("com.example.game", event.packageName);
    assertEquals(EventType.CLICK.getNumber(), event.type);
    assertEquals("token-1", event.payload);
    assertTrue(event.header != null);
  }
}
