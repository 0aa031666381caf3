// Stand-in for the Facebook Audience Network SDK: interstitial callbacks (see AudienceNetworkAds).
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
  void onInterstitialDisplayed(Ad ad);

  void onInterstitialDismissed(Ad ad);
}
