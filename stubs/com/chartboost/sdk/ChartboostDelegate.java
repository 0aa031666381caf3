// Stand-in for the Chartboost SDK: the delegate that gets its callbacks (see Chartboost).
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
  public void didCacheInterstitial(String location) {}

  public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}

  public void didDisplayInterstitial(String location) {}

  public void didDismissInterstitial(String location) {}
}
