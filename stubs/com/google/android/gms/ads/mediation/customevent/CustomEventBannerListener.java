// Stand-in for the Google Mobile Ads SDK's custom-event banner listener (an outside ad service):
// what a custom event reports back.
package com.google.android.gms.ads.mediation.customevent;

import android.view.View;

public interface CustomEventBannerListener {
  void onAdLoaded(View view);

  void onAdFailedToLoad(int errorCode);

  void onAdClicked();
}
