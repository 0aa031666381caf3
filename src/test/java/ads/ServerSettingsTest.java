package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.common.Utils;
import app.core.PrefsManager;
import app.message.Envelope;
import app.message.ServerResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.AdServer;
import standin.StandInServer;

/** The settings of a server answer change what the settings store returns. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingsTest {
  private StandInServer server;
  /**
   * Every request under /api/ gets these settings back. 4.5 and 1000 differ from the defaults 3.9
   * and 3000 passed to the getters below, so the asserts can tell the answer was applied.
   */
  private final AdServer ads = new AdServer().settings("{\"feedback_cutoff\":\"4.5\",\"bbt\":\"1000\"}");

  @Before
  public void setUp() throws Exception {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    server = new StandInServer().handle("/api/", ads);
    SettingsStore.Holder.INSTANCE.applySettings(
        "{\"adserver\":\"" + server.url() + "\",\"ppath\":\"/api/pb?action=\"}");
  }

  @After
  public void tearDown() {
    server.close();
  }

  @Test
  public void impressionAnswerUpdatesTheSettings() {
    SettingsStore store = SettingsStore.Holder.INSTANCE;
    // Fails if an earlier test in the same process left feedback_cutoff stored.
    assertNull(store.getString("feedback_cutoff", null));
    ServerResponse response = ApiClient.getInstance()
        .readResponse(Envelope.newBuilder().build(), "ai", ServerResponse.parser());
    store.applySettings(response.getSettings());
    assertEquals(4.5, store.getDouble("feedback_cutoff", 3.9), 0);
    assertEquals(1000, store.getInt("bbt", 3000));
    assertEquals(1, ads.payloads("ai").size());
  }
}
