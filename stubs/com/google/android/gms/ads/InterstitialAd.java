// Stand-in for the Google Mobile Ads SDK's interstitial (an outside ad service). Plain, no network:
// a load answers "loaded" through the main looper, a show answers "closed" (no fill, code 3, for
// an ad that is not loaded); a test's own fail(true) makes the next loads fail with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
  private static volatile boolean failLoads;
  private final Handler main = new Handler(Looper.getMainLooper());
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public static void fail(boolean fail) {
    failLoads = fail;
  }

  public void setAdUnitId(String adUnitId) {
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    final boolean fails = failLoads;
    main.post(() -> {
      loaded = !fails;
      if (listener != null) {
        if (fails) {
          listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        } else {
          listener.onAdLoaded();
        }
      }
    });
  }

  public void show() {
    final boolean wasLoaded = loaded;
    loaded = false;
    main.post(() -> {
      if (listener != null) {
        if (wasLoaded) {
          listener.onAdClosed();
        } else {
          // A show with no ad reports no fill here; the real SDK only logs then.
          listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
      }
    });
  }
}
