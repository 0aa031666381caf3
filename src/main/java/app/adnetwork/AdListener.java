package app.adnetwork;

/** Listener of an ad's life: loaded or failed, opened, clicked, closed. */
public interface AdListener {
  /**
   * The reason handed to onAdFailed.
   */
  enum AdError {
    NO_FILL,
    ERROR
  }

  void onAdClicked();

  void onAdLoaded();

  void onAdFailed(AdError error);

  void onAdOpened();

  /**
   * completed tells whether the ad ran to its end before closing.
   */
  void onAdClosed(boolean completed);
}
