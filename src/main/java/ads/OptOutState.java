package ads;

/** Whether the user opted out of personalised ads; then no location goes into a request. */
public class OptOutState {
  public static final OptOutState INSTANCE = new OptOutState();

  /**
   * Volatile, so a change is seen by other threads without a lock.
   */
  public volatile boolean optedOut;

  public static OptOutState get() {
    return INSTANCE;
  }
}
