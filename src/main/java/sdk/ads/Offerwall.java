package sdk.ads;

import android.content.Context;

import ads.AdSettings;
import app.adnetwork.InterstitialAd2;
import app.message.AdError2.ThrottlingParams;
import app.message.OfferwallSource;

/**
 * The offerwall shown in place of an interstitial: the request's minimum interval and show ratio
 * throttle the show, and the interstitial's manager opens the offerwall screen.
 */
public class Offerwall {
  public final InterstitialAd2 interstitial;

  public Offerwall(InterstitialAd2 interstitial) {
    this.interstitial = interstitial;
  }

  public boolean show(Context context, ThrottlingParams request, AdSettings settings, Object listener) {
    return interstitial.getManager(context)
        .showInterstitial(context, request, 0, OfferwallSource.INTERSTITIAL);
  }
}
