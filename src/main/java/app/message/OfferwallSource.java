package app.message;

/** What opened an offerwall; a null source shows the plain interstitial. */
public enum OfferwallSource {
  /**
   * The only named source; callers may still pass null for the plain interstitial.
   */
  INTERSTITIAL
}
