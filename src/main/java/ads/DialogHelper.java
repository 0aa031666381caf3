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
    Window window = dialog.getWindow();
    if (window != null) {
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
      window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    dialog.setCanceledOnTouchOutside(false);
  }

  /** Whether a network is connected (true when that can't be known). */
  @SuppressWarnings("deprecation")
  public static boolean isAvailable() {
    Context context = Utils.getContext();
    ConnectivityManager cm = context == null ? null
        : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) {
      return true;
    }
    NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }
}
