// Stand-in for the InMobi SDK: the interstitial (see InMobiSdk). A show reports will-display,
// displayed, then dismissed.
package com.inmobi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class InMobiInterstitial {
  public final long placementId;
  private final InterstitialAdEventListener listener;
  private boolean ready;

  public InMobiInterstitial(Activity activity, long placementId,
      InterstitialAdEventListener listener) {
    this.placementId = placementId;
    this.listener = listener;
  }

  public void load() {
    final InMobiAdRequestStatus.StatusCode failure = InMobiSdk.failure;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (failure != null) {
          listener.onAdLoadFailed(InMobiInterstitial.this, new InMobiAdRequestStatus(failure));
        } else {
          ready = true;
          listener.onAdReceived(InMobiInterstitial.this);
          listener.onAdLoadSucceeded(InMobiInterstitial.this);
        }
      }
    });
  }

  public boolean isReady() {
    return ready;
  }

  public void show() {
    if (!ready) {
      return;
    }
    ready = false;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        listener.onAdWillDisplay(InMobiInterstitial.this);
        listener.onAdDisplayed(InMobiInterstitial.this);
        listener.onAdDismissed(InMobiInterstitial.this);
      }
    });
  }
}
