/*
 * Single-method receiver of an asynchronous result, used by UrlFetcher.
 */
package app.core;

public interface Callback<T> {
    void onResult(T t);
}
