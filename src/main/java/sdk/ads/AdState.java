package sdk.ads;

/** The ad library's on/off state as the app's ad config last set it. */
public final class AdState {
  private static final AdState INSTANCE = new AdState();

  /**
   * Starts true, so ads stay on until a config turns them off. Volatile so a change made on one
   * thread is seen on the others.
   */
  public volatile boolean adsEnabled = true;

  public static AdState get() {
    return INSTANCE;
  }
}
