package ads;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import app.common.Utils;
import app.core.PrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stored overlay opens as an alert over an activity; once the user closed it, it stays away. */
@RunWith(RobolectricTestRunner.class)
public class OverlayAlertTest {
  private static final String TAG = "appbrain.internal.AppAlertWebViewManager";

  /** Robolectric runs the idle handlers (the alert waits for one) only after a message. */
  private static void idle() {
    // Runs five rounds so that handlers which queue more work also get their turn.
    for (int i = 0; i < 5; i++) {
      new Handler(Looper.getMainLooper()).post(() -> { });
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void overlayOpensAndADiscardedOneStaysAway() {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
    PreferenceManager.getDefaultSharedPreferences(Utils.context).edit()
        .putString("overlay", "{\"url\":\"http://127.0.0.1:9/alert?app=appbrain-app-package\",\"id\":7}")
        .commit();
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    OverlayHelper.showOverlay(activity);
    idle();
    // The overlay's dialog is expected to be the first entry of openDialogs.
    AlertManager.WebAlertDialog dialog = AlertManager.openDialogs.iterator().next();
    String url = shadowOf(dialog.webView).getLastLoadedUrl();
    assertTrue(url, url.endsWith("?app=" + activity.getPackageName()));
    // Robolectric's WebView loads nothing: tell the page's client it is there.
    shadowOf(dialog.webView).getWebViewClient().onPageFinished(dialog.webView, url);
    idle();
    DialogFragment alert = (DialogFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    assertNotNull(alert);
    assertTrue(alert.getDialog().isShowing());

    // Cancelling counts as the user closing the alert, which keeps it away afterwards.
    alert.getDialog().cancel();
    idle();
    assertNull(activity.getFragmentManager().findFragmentByTag(TAG));

    Activity next = Robolectric.buildActivity(Activity.class).setup().get();
    OverlayHelper.showOverlay(next);
    idle();
    // The closed overlay opens no dialog for the next activity.
    assertTrue(AlertManager.openDialogs.isEmpty());
    assertNull(next.getFragmentManager().findFragmentByTag(TAG));
  }
}
