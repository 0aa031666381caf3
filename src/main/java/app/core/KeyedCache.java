/*
 * Generic marker interface for key-to-value caches; it declares no methods.
 */
package app.core;

public interface KeyedCache<K, T> {
}
