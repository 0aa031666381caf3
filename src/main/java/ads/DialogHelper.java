package ads;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Window;
import android.view.WindowManager;

import app.common.Utils;

/** Window setup of the library's dialogs, and whether the network can be reached. */
public final class DialogHelper {

  /** A translucent dialog over the whole screen, without title or dimming. */
  public static void setup(Dialog dialog) {
    // A dialog without a window gets no layout or flag changes, only the outside-touch setting.
    Window window = dialog.getWindow();
    if (window != null) {
      // MATCH_PARENT in both directions covers the whole screen.
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      // Nothing is dimmed, so the activity stays visible as it is below the dialog.
      window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    // A touch outside the dialog does not close it.
    dialog.setCanceledOnTouchOutside(false);
  }

  /** An interstitial opened from an ad: its options, the ad type it came from and the banner tag. */
  public static final class Info {
    public final InterstitialOptions options;
    public final app.message.AdType source;
    public int tag;
    public boolean fromBanner;

    public Info(InterstitialOptions options, app.message.AdType source) {
      this.options = options;
      this.source = source;
    }
  }

  /** Opens the library's interstitial over the activity. */
  public static void show(android.app.Activity activity, Info info) {
    // A null activity shows nothing.
    if (activity != null) {
      ScreenFactory.showScreen(activity, false, info.options, null, null, 0, null);
    }
  }

  /** The context the library's views are made in. */
  public static Context themedContext(Context context) {
    return context;
  }

  /** A value as it goes into analytics parameters: empty for none. */
  public static String toAnalyticsValue(String value) {
    // null becomes "", so analytics parameters never hold null.
    return value == null ? "" : value;
  }

  /** Whether a network is connected (true when that can't be known). */
  @SuppressWarnings("deprecation")
  public static boolean isAvailable() {
    Context context = Utils.getContext();
    ConnectivityManager cm = context == null ? null
        : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Without a context or a connectivity service, a network is assumed so the caller goes ahead.
    if (cm == null) {
      return true;
    }
    NetworkInfo info = cm.getActiveNetworkInfo();
    // No active network counts as unavailable.
    return info != null && info.isConnected();
  }
}
