// Stand-in for the Facebook Audience Network SDK: banner sizes in dp (see AudienceNetworkAds).
package com.facebook.ads;

public final class AdSize {
  public static final AdSize BANNER_HEIGHT_50 = new AdSize(-1, 50);
  public static final AdSize BANNER_HEIGHT_90 = new AdSize(-1, 90);

  public final int width;
  public final int height;

  private AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
