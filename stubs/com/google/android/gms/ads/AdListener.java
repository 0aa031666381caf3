// Stand-in for the Google Mobile Ads SDK's ad listener (an outside ad service): the callbacks the
// app's AdMob interstitial and banners override.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {
  }

  public void onAdClosed() {
  }

  public void onAdFailedToLoad(int errorCode) {
  }
}
