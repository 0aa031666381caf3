package app.adnetwork;

import android.content.Context;

import ads.InterstitialManager;
import ads.InterstitialOptions;
import app.core.ThreadUtils;
import api.ads.AdOptions;
import sdk.ads.Offerwall;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The ad library's interstitial as the app uses it: set the options, listener and ad id, load,
 * then show. It owns one {@link InterstitialManager}, made at the first load or show.
 */
public class InterstitialAd {
  /**
   * The manager gets these options when it is made, at the first load or show.
   */
  public final AdOptions options = new AdOptions();
  /** The offerwall that shows through this interstitial's manager. */
  public final AtomicReference<Offerwall> offerwallRef = new AtomicReference<>();
  public AdListener listener;
  public InterstitialManager manager;

  /**
   * The offerwall is built with the finished ad, so it needs the factory rather than the
   * constructor.
   */
  public static InterstitialAd create() {
    InterstitialAd ad = new InterstitialAd();
    ad.offerwallRef.set(new Offerwall(ad));
    return ad;
  }

  public InterstitialAd setListener(AdListener listener) {
    this.listener = listener;
    return this;
  }

  public InterstitialAd setAdId(AdId adId) {
    options.adId = adId;
    return this;
  }

  /**
   * The manager gets the listener held at the moment it is made, so call setListener before the
   * first load or show. The activity is updated on every call.
   */
  public synchronized InterstitialManager getManager(Context context) {
    if (manager == null) {
      manager = new InterstitialManager(new InterstitialOptions(options), null, listener, null, true);
    }
    manager.updateActivity(context);
    return manager;
  }

  public void load(Context context) {
    InterstitialManager m = getManager(context);
    // The state check and the preload run under the manager's lock, so they happen as one step.
    synchronized (m) {
      // A manager still preloaded (a refused show keeps it so) ignores the preload: report it loaded.
      if (m.state == InterstitialManager.PreloadState.PRELOADED && listener != null) {
        // The callback is posted, so it runs later on the main thread, never inside load().
        ThreadUtils.mainHandler.post(listener::onAdLoaded);
      }
      m.schedulePreload();
    }
  }

  public boolean show(Context context) {
    return getManager(context).showInterstitial(context, null, 0, null);
  }
}
