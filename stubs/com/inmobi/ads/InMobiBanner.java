// Stand-in for the InMobi SDK: the banner view (see InMobiSdk). It shows its placement id as text
// once loaded.
package com.inmobi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.sdk.InMobiSdk;

public class InMobiBanner extends TextView {
  public final long placementId;
  private BannerAdEventListener listener;

  public InMobiBanner(Activity activity, long placementId) {
    super(activity);
    this.placementId = placementId;
  }

  public void setListener(BannerAdEventListener listener) {
    this.listener = listener;
  }

  public void load() {
    final InMobiAdRequestStatus.StatusCode failure = InMobiSdk.failure;
    final BannerAdEventListener l = listener;
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (failure != null) {
          l.onAdLoadFailed(InMobiBanner.this, new InMobiAdRequestStatus(failure));
        } else {
          setText("InMobi " + placementId);
          l.onAdLoadSucceeded(InMobiBanner.this);
        }
      }
    });
  }
}
