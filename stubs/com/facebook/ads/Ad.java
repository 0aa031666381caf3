// Stand-in for the Facebook Audience Network SDK: an ad (see AudienceNetworkAds).
package com.facebook.ads;

public interface Ad {
  void loadAd();

  void destroy();
}
