package common;

/** Prepares the AdMob request of an interstitial; nothing needs preparing in this app. */
public final class AdRequestHelper {
  private AdRequestHelper() {
  }

  /**
   * Can be called at any time and has no effect.
   */
  public static void prepare() {
  }
}
