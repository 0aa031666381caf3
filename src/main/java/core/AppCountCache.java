package core;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The number of apps installed on the device, once counted; -1 while it can't be known.
 */
public final class AppCountCache {
  /**
   * -1 is the only unknown value, and the loader counts again while it holds.
   */
  public static final AtomicReference<Integer> count = new AtomicReference<Integer>(-1);

  private AppCountCache() {
  }
}
