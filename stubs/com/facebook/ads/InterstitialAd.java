// Stand-in for the Facebook Audience Network SDK: the interstitial (see AudienceNetworkAds). A show
// reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
  public final String placementId;
  private InterstitialAdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(InterstitialAdListener listener) {
    this.listener = listener;
  }

  @Override
  public void loadAd() {
    AudienceNetworkAds.load(this, listener, new Runnable() {
      @Override
      public void run() {
        loaded = true;
      }
    });
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  public boolean show() {
    if (!loaded) {
      return false;
    }
    loaded = false;
    final InterstitialAdListener l = listener;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        l.onInterstitialDisplayed(InterstitialAd.this);
        l.onInterstitialDismissed(InterstitialAd.this);
      }
    });
    return true;
  }

  @Override
  public void destroy() {
    listener = null;
    loaded = false;
  }
}
