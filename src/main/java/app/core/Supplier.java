/*
 * Generic source of a value of type T, produced by get.
 */
package app.core;

public interface Supplier<T> {
    T get();
}
