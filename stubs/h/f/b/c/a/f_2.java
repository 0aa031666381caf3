// Stand-in for the Google Mobile Ads SDK, under the shortened names the app uses: the banner
// AdView. No network: loading a request through its internal part "a" fills the view with a text
// naming the ad unit (through the main looper), unless a test's own call to fail(...) refuses it
// (no fill). A listener, if set, is told either way.
package h.f.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class f_2 extends FrameLayout {
  private static boolean failing;

  /** Makes the following loads fail (no ad shown) while set. */
  public static void fail(boolean fail) {
    failing = fail;
  }

  /** The SDK's internal banner that does the work. */
  public final class Internal {
    public boolean loaded;
    public boolean paused;
    public boolean destroyed;

    public void zza(d_2.Internal request) {
      if (adUnitId == null || adSize == null) {
        throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd.");
      }
      final boolean fail = failing;
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          if (destroyed) {
            return;
          }
          if (fail) {
            if (listener != null) {
              listener.onAdFailedToLoad(3);
            }
            return;
          }
          loaded = true;
          TextView text = new TextView(getContext());
          text.setText("AdMob " + adUnitId);
          addView(text);
          if (listener != null) {
            listener.onAdLoaded();
          }
        }
      });
    }

    public void pause() {
      paused = true;
    }

    public void resume() {
      paused = false;
    }

    public void destroy() {
      destroyed = true;
    }
  }

  public final Internal a = new Internal();
  public String adUnitId;
  public e_2 adSize;
  private com.google.android.gms.ads.AdListener listener;

  public f_2(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(e_2 adSize) {
    this.adSize = adSize;
  }

  /** Told when a load is done: loaded, or failed with no fill (3). */
  public void setAdListener(com.google.android.gms.ads.AdListener listener) {
    this.listener = listener;
  }
}
