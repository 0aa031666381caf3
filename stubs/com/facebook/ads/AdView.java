// Stand-in for the Facebook Audience Network SDK: the banner view (see AudienceNetworkAds). It
// shows its placement id as text once loaded.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
  public final String placementId;
  public final AdSize adSize;
  private AdListener listener;

  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    this.placementId = placementId;
    this.adSize = adSize;
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  @Override
  public void loadAd() {
    AudienceNetworkAds.load(this, listener, new Runnable() {
      @Override
      public void run() {
        setText("Audience Network " + placementId);
      }
    });
  }

  @Override
  public void destroy() {
    listener = null;
  }
}
