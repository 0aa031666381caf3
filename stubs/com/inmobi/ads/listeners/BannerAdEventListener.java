// Stand-in for the InMobi SDK: banner callbacks (see InMobiSdk).
package com.inmobi.ads.listeners;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class BannerAdEventListener {
  public void onAdLoadSucceeded(InMobiBanner ad) {}

  public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {}

  public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {}
}
