package ads;

/** Options of the ad library that the app may set before it starts. */
public class AdSettings {
  public static final AdSettings INSTANCE = new AdSettings();

  /** The id of the scheduled job; null or 0 means the library's own id. */
  public volatile Integer jobId;
  /** The frame around the library's screens, and its colour. */
  public volatile app.sdk.Configurable.Border border;
  /**
   * An ARGB int, 0 until the app sets one.
   */
  public volatile int borderColor;

  public static AdSettings get() {
    return INSTANCE;
  }
}
