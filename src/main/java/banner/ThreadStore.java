package banner;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public class ThreadStore {
  public static final ThreadStore instance = new ThreadStore();
  /**
   * Keywords (the category or search term the gallery shows) added to every AdMobViewProvider
   * request. Null or empty means none.
   */
  public AtomicReference<Set<String>> keywords = new AtomicReference<Set<String>>();

}
