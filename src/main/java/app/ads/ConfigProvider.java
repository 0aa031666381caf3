/*
 * Lets callers obtain a SearchConfig without knowing where it comes from.
 */
package app.ads;

public interface ConfigProvider {
    SearchConfig getSearchConfig();
}
