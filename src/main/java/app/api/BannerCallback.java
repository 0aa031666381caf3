package app.api;

/**
 * What an app hears from its banner: whether a banner is shown, and a click on it.
 */
public interface BannerCallback {
  /**
   * Called after a load; visible tells whether a banner is shown now.
   */
  void onLoaded(boolean visible);

  void onClick();
}
