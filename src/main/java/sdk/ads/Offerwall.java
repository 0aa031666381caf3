package sdk.ads;

import android.content.Context;

import ads.AdSettings;
import app.adnetwork.InterstitialAd;
import app.message.AdError2.ThrottlingParams;
import app.message.OfferwallSource;

/**
 * The offerwall shown in place of an interstitial: the request's minimum interval and show ratio
 * throttle the show, and the interstitial's manager opens the offerwall screen.
 */
public class Offerwall {
  public final InterstitialAd interstitial;

  public Offerwall(InterstitialAd interstitial) {
    this.interstitial = interstitial;
  }

  /**
   * Only the request reaches the manager, and the source is always INTERSTITIAL. The result is
   * whatever showInterstitial reports.
   */
  public boolean show(Context context, ThrottlingParams request, AdSettings settings, Object listener) {
    return interstitial.getManager(context)
        .showInterstitial(context, request, 0, OfferwallSource.INTERSTITIAL);
  }
}
