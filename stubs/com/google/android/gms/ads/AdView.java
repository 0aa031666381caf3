// Stand-in for the Google Mobile Ads SDK's banner AdView (an outside ad service). No network:
// loadAd fills the view with a text naming the ad unit (through the main looper), unless a test's
// own call to fail(...) refuses it (no fill). A listener, if set, is told either way.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
  private static boolean failing;

  /** Makes the following loads fail (no ad shown) while set. */
  public static void fail(boolean fail) {
    failing = fail;
  }

  public boolean loaded;
  public boolean paused;
  public boolean destroyed;
  private String adUnitId;
  private AdSize adSize;
  private AdListener listener;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  /** Told when a load is done: loaded, or failed with no fill. */
  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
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
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
          }
          return;
        }
        loaded = true;
        TextView text = new TextView(getContext());
        text.setText("AdMob " + adUnitId);
        // Each fill adds one more child view; the real view swaps in its new ad.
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
