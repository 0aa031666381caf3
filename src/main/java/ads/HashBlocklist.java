package ads;

import java.util.HashSet;
import java.util.Set;

/**
 * Hashes ((int) Utils.hash64(packageName)) of the packages VectorFeedStore counts as block-list
 * hits. The list itself is not in the sources, so it is empty.
 */
public final class HashBlocklist {
  private HashBlocklist() {
  }

  /**
   * Only the low 32 bits of the 64-bit hash are compared, so two packages can share one entry.
   */
  public static final Set<Integer> blockedHashes = new HashSet<Integer>();
}
