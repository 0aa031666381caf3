package api.ads;

import app.adnetwork.AdId;

/** Options an app sets on an interstitial before it loads; read once by InterstitialOptions. */
public class AdOptions {
  /**
   * These enums have no constants, so fields of their types can only be null.
   */
  public enum AdType {
  }

  public enum AdTheme {
  }

  public enum ScreenType {
  }

  public String customAnalytics;
  public AdType type;
  public AdTheme theme;
  public ScreenType screenType;
  public AdId adId;

  /** Names the code that made the ad; it is reported with the ad's analytics. */
  public AdOptions setCreator(String creator) {
    // It returns this, so setters can be chained.
    customAnalytics = creator;
    return this;
  }
}
