package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.wallpaper.preview.WallpaperApplication;
import cmn.ExCatchActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import standin.StandInServer;
import standin.UpdateFeed;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
  public static class Screen extends BaseActivity {
  }

  private StandInServer server;
  private final UpdateFeed feed = new UpdateFeed();

  @Before
  public void setUp() throws Exception {
    // server_ping points the update check at the local feed.
    server = new StandInServer().handle("/", feed);
    PrefEditor editor = new PrefEditor(PrefsManager.INSTANCE.getStore());
    editor.putString("server_ping", server.url());
    editor.commit();
  }

  @After
  public void tearDown() {
    // Static flags outlive the test, and a set one would stop the next screen's check or dialog.
    server.close();
    ActivityHelper.outdated = false;
    UpdateManager.checking = false;
  }

  /**
   * Idles after the click so work the button posts has run before the asserts.
   */
  private static void click(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main looper until the update check posted its result. */
  private static AlertDialog awaitDialog() throws InterruptedException {
    // Up to 500 rounds of 10 ms, about 5 s. Returns null if no dialog came.
    for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
  }

  @Test
  public void screenStartsWithTheApplicationAndNoDialogWhenUpToDate() throws Exception {
    // currentVersion 1 counts as up to date here, so no dialog is expected.
    feed.serve(AppConfig.getInstance().appId, "<feed><info package=\""
        + RuntimeEnvironment.getApplication().getPackageName() + "\" currentVersion=\"1\"/></feed>");
    Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    assertTrue(screen.getApplication() instanceof WallpaperApplication);
    // Waits for the check to end, so the query and the stored time are checked after it.
    for (int i = 0; i < 500 && UpdateManager.checking; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(feed.lastQuery.startsWith("silent=1&nid=0"));
    assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).contains("lastUpdateCheck"));
    assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void newerVersionInTheFeedShowsTheUpdateDialog() throws Exception {
    // 99 is above the installed version. The keyvalue entry is expected to land in the prefs as
    // t_sample.
    feed.serve(AppConfig.getInstance().appId, "<feed><info package=\""
        + RuntimeEnvironment.getApplication().getPackageName() + "\" currentVersion=\"99\""
        + " text=\"Version 99 is out\" updateId=\"3\" update=\"market://details?id=x\"/>"
        + "<keyvalue key=\"t_sample\" value=\"5\"/></feed>");
    Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    AlertDialog dialog = awaitDialog();
    assertNotNull(dialog);
    assertEquals("Version 99 is out", shadowOf(dialog).getMessage().toString());
    assertEquals("5", PreferenceManager.getDefaultSharedPreferences(screen).getString("t_sample", null));
    // The positive button opens the feed's update link.
    click(dialog, DialogInterface.BUTTON_POSITIVE);
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("market://details?id=x", next.getDataString());
  }

  @Test
  public void minverAboveTheInstalledVersionShowsTheOutdatedDialog() throws Exception {
    // A minver of 1000 brings up the outdated dialog during setup, with no feed wait.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("minver", "1000").commit();
    Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("This app is outdated. Please update to the latest version.",
        shadowOf(dialog).getMessage().toString());
    // Refusing the update closes the screen.
    click(dialog, DialogInterface.BUTTON_NEGATIVE);
    assertTrue(screen.isFinishing());

    // Cleared so the second screen goes through the outdated check again.
    ActivityHelper.outdated = false;
    Screen second = Robolectric.buildActivity(Screen.class).setup().get();
    // Accepting opens the store page for this package and also closes the screen.
    click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
    assertTrue(second.isFinishing());
    Intent market = shadowOf(second).getNextStartedActivity();
    assertTrue(market.getDataString().contains("details?id=" + second.getPackageName()));
  }

  @Test
  public void crashOpensTheReportScreenWhichSendsTheStoredTrace() throws Exception {
    // The report screen sends this stored trace.
    TraceFileStore.writeTrace("java.lang.IllegalStateException: boom");
    new CrashActivityLauncher().run();
    Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(ExCatchActivity.class.getName(), next.getComponent().getClassName());
    ExCatchActivity report = Robolectric.buildActivity(ExCatchActivity.class, next).setup().get();
    report.findViewById(app.ids.ViewIds.excatch_send_button).performClick();
    assertTrue(report.isFinishing());
    // The send happens off the main thread, so this loop only sleeps until the feed has seen a
    // trace query.
    for (int i = 0; i < 500 && (feed.lastQuery == null || !feed.lastQuery.contains("trace=")); i++) {
      Thread.sleep(10);
    }
    assertTrue(feed.lastQuery.startsWith("trace="));
    // A trace that has been sent is removed.
    assertEquals(false, TraceFileStore.hasTraceFiles());
  }
}
