/*
 * Holds the arguments for ScreenFactory.showScreen and passes them unchanged when run, so the call
 * can be deferred to whichever thread or queue runs this object.
 */
package ads;

import android.app.Activity;

import ads.mediation.InterstitialManager;

import app.adnetwork.AdListener;
import app.message.OfferwallSource;

/**
 * Runnable that calls {@link ScreenFactory#showScreen}.
 */
public class OfferRunnable implements Runnable {
  /**
   * All fields are final and set once in the constructor, so every run call passes the same
   * values.
   */
  public final Activity activity;
  public final boolean closeOnFinish;
  public final InterstitialOptions offerSession;
  public final AdListener offerRequest;
  public final InterstitialManager listener;
  public final double delaySeconds;
  public final OfferwallSource callback;

  public OfferRunnable(Activity activity, boolean closeOnFinish, InterstitialOptions offerSession,
                       AdListener offerRequest, InterstitialManager listener,
                       double delaySeconds, OfferwallSource callback) {
    this.activity = activity;
    this.closeOnFinish = closeOnFinish;
    this.offerSession = offerSession;
    this.offerRequest = offerRequest;
    this.listener = listener;
    this.delaySeconds = delaySeconds;
    this.callback = callback;
  }

  @Override
  public void run() {
    ScreenFactory.showScreen(activity, closeOnFinish, offerSession, offerRequest, listener,
        delaySeconds, callback);
  }
}
