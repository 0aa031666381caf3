package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import app.ads.config.log.LogCategory;
import app.common.Utils;
import app.core.PrefsManager;
import com.google.protobuf.CodedInputStream;
import java.util.ArrayList;
import java.util.List;
import lib.debug.log.model.DebugRequest;
import lib.debug.log.model.LogEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.AdServer;
import standin.StandInServer;

/** A debug-log record of an app that logs is written to the log file and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class DebugLogTest {
  private StandInServer server;
  private final AdServer ads = new AdServer();

  @Before
  public void setUp() throws Exception {
    // Debug logging is on for a few packages only: run as one of them.
    Utils.context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public String getPackageName() {
        return "com.zalnonex.promotest";
      }

      @Override
      public Context getApplicationContext() {
        return this;
      }
    };
    PrefsManager.INSTANCE.ensureLoaded();
    server = new StandInServer().handle("/api/", ads);
    SettingsStore.Holder.INSTANCE.applySettings("{\"server_debuglog\":\"" + server.url() + "\"}");
  }

  @After
  public void tearDown() {
    server.close();
  }

  /** The bytes of field 1 (DebugRequest.data). */
  private static byte[] field1(byte[] message) throws Exception {
    CodedInputStream in = CodedInputStream.newInstance(message);
    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
      if (tag >>> 3 == 1) {
        return in.readByteArray();
      }
      in.skipField(tag);
    }
    return new byte[0];
  }

  @Test
  public void recordOfAnHourOldLogIsUploaded() throws Exception {
    EventLogger.startLogging("test");
    for (int i = 0; i < 200 && !EventLogger.logEnabled; i++) {
      Thread.sleep(10);
    }
    assertTrue(EventLogger.logEnabled);
    EventLogger.lastLogTime -= 2 * 60 * 60 * 1000L;
    EventLogger.newLog(LogCategory.DEBUG, "test").addMessage("first record").send();
    for (int i = 0; i < 200 && ads.payloads("dlreq").isEmpty(); i++) {
      Thread.sleep(25);
    }
    assertEquals(1, ads.payloads("dlreq").size());
    DebugRequest request = DebugRequest.parser().parse(ads.payloads("dlreq").get(0));
    assertTrue(request.header_ != null);
    List<String> messages = new ArrayList<>();
    CodedInputStream records = CodedInputStream.newInstance(field1(ads.payloads("dlreq").get(0)));
    for (int tag = records.readTag(); tag != 0; tag = records.readTag()) {
      messages.add(LogEvent.parser().parse(records.readByteArray()).message);
    }
    assertTrue(messages.toString(), messages.contains("first record"));
    assertTrue(!EventLogger.pendingLogFile.exists());
  }
}
