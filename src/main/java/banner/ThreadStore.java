package banner;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ThreadStore {
  public static final ThreadStore instance = new ThreadStore();
  /**
   * Test device IDs added to every AdMobViewProvider request. Null or empty means none.
   */
  public AtomicReference<Set<String>> testDeviceIds = new AtomicReference<Set<String>>();

}
