// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): start-up entry.
// No network. Ads load and show through the main looper; a test's own call to fail(...) makes the
// next loads fail with that error, and one to answerAfter(...) makes them answer late.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
  private static boolean initialized;
  private static AdError error;
  private static long delayMillis;

  public static boolean isInitialized(Context context) {
    return initialized;
  }

  public static void initialize(Context context) {
    initialized = true;
  }

  /** Makes the following loads fail with the error; null lets them fill again. */
  public static void fail(AdError loadError) {
    error = loadError;
  }

  /** Makes the following loads answer after the delay; 0 answers at the next turn. */
  public static void answerAfter(long millis) {
    delayMillis = millis;
  }

  static void load(final Ad ad, final AdListener listener, final Runnable loaded) {
    final AdError loadError = error;
    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
      @Override
      public void run() {
        if (listener == null) {
          return;
        }
        if (loadError != null) {
          listener.onError(ad, loadError);
        } else {
          loaded.run();
          listener.onAdLoaded(ad);
          // Logs an impression at load, even for interstitials; the real SDK logs it once the ad
          // is shown.
          listener.onLoggingImpression(ad);
        }
      }
    }, delayMillis);
  }
}
