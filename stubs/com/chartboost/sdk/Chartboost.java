// Stand-in for the Chartboost SDK (an ad service, not rebuilt here). No network. One delegate gets
// every location's callbacks through the main looper: caching an interstitial reports it cached,
// showing it reports displayed then dismissed; a test's own call to fail(...) makes the next
// caches fail with that error.
package com.chartboost.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chartboost.sdk.Model.CBError;

import java.util.HashSet;
import java.util.Set;

public final class Chartboost {
  public enum CBPIDataUseConsent {
    UNKNOWN, NO_BEHAVIORAL, YES_BEHAVIORAL
  }

  public static CBPIDataUseConsent consent = CBPIDataUseConsent.UNKNOWN;
  public static String appId;
  private static ChartboostDelegate delegate;
  private static CBError.CBImpressionError failure;
  private static final Set<String> cached = new HashSet<>();

  public static void setPIDataUseConsent(Context context, CBPIDataUseConsent value) {
    consent = value;
  }

  /**
   * Only records the id; the context and signature are ignored, while the real SDK starts its
   * session with them.
   */
  public static void startWithAppId(Context context, String id, String signature) {
    appId = id;
  }

  public static ChartboostDelegate getDelegate() {
    return delegate;
  }

  public static void setDelegate(ChartboostDelegate value) {
    delegate = value;
  }

  /** Makes the following caches fail with the error; null lets them fill again. */
  public static void fail(CBError.CBImpressionError error) {
    failure = error;
  }

  public static boolean hasInterstitial(String location) {
    return cached.contains(location);
  }

  public static void cacheInterstitial(final String location) {
    final CBError.CBImpressionError error = failure;
    post(new Runnable() {
      @Override
      public void run() {
        if (error == null) {
          cached.add(location);
        }
        if (delegate != null && error == null) {
          delegate.didCacheInterstitial(location);
        } else if (delegate != null) {
          delegate.didFailToLoadInterstitial(location, error);
        }
      }
    });
  }

  public static void showInterstitial(final String location) {
    if (!cached.remove(location)) {
      return;
    }
    post(new Runnable() {
      @Override
      public void run() {
        if (delegate != null) {
          delegate.didDisplayInterstitial(location);
          delegate.didDismissInterstitial(location);
        }
      }
    });
  }

  private static void post(Runnable runnable) {
    new Handler(Looper.getMainLooper()).post(runnable);
  }
}
