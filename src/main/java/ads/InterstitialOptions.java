package ads;

import android.util.Log;

import api.ads.AdId;
import api.ads.AdOptions;

import java.io.Serializable;

/**
 * Class storing options for interstitials.
 */
public class InterstitialOptions implements Serializable {

  public final String customAnalytics;
  public final AdOptions.AdType type;
  public final AdOptions.AdTheme theme;
  public final AdOptions.ScreenType screenType;
  public final AdId adId;

  /**
   * Copies the given options, replacing the custom analytics value.
   */
  public InterstitialOptions(InterstitialOptions options, String customAnalytics) {
    this.customAnalytics = customAnalytics;
    this.type = options.type;
    this.theme = options.theme;
    this.screenType = options.screenType;
    this.adId = options.adId;
  }

  public InterstitialOptions() {
    this(null);
  }

  public InterstitialOptions(AdOptions options) {
    if (options == null) {
      options = new AdOptions();
    }
    this.customAnalytics = options.customAnalytics;
    this.type = options.type;
    this.theme = options.theme;
    this.screenType = options.screenType;
    this.adId = options.adId;
  }

  /**
   * If the AdId does not represent an interstitial id, the AdId is made null.
   */
  public static AdId validateAdId(AdId adId) {
    if (adId != null && !adId.interstitial) {
      String message = "Ad id '" + adId + "' is not an interstitial id. Using no ad id instead.";
      app.common.Utils.assertFailed(message);
      Log.println(Log.ERROR, "AppBrain", message);
      adId = null;
    }
    return adId;
  }

  public AdId getAdId() {
    return validateAdId(adId);
  }

  @Override
  public String toString() {
    return "InterstitialOptions{" +
        "customAnalytics='" + customAnalytics + '\'' +
        ", type=" + type +
        ", theme=" + theme +
        ", screenType=" + screenType +
        ", adId=" + adId +
        '}';
  }
}
