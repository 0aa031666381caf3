package app.core;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A object cache that uses soft references. Entries are retained by soft references, and evicted on an LRU basis based on
 * number of elements if the number of elements exceeds a set maximum
 */
public class SoftLruCache<K,T> implements KeyedCache<K,T> {
  public final LinkedHashMap<K, SoftReference<T>> map;

  public SoftLruCache(final int maxSize) {
    // Sized so that maxSize entries fit under the 0.75 load factor without a rehash, e.g. 100
    // entries gives a capacity of 135.
    final int initialCapacity = (int) Math.ceil(maxSize / 0.75f) + 1;
    // Access order (true) makes each read move its entry to the end, so the eldest entry is the
    // least recently used.
    this.map = new LinkedHashMap<K, SoftReference<T>>(initialCapacity, 0.75f, true) {
      @Override
      public boolean removeEldestEntry(Map.Entry<K,SoftReference<T>> eldest) {
        return size() > maxSize;
      }
    };
  }
}
