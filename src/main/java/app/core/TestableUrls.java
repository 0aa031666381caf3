/*
 * Resolves a list of base urls from configuration. A lookup key can replace everything, or primary
 * and secondary keys can replace the default urls and the suffix. Values come from the resolver
 * when one is set, otherwise from the shared preference store. The Builder collects the settings,
 * and toBuilder copies them back so a changed copy can be built.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Comma separated urls whose values can be overridden through configuration keys.
 */
public class TestableUrls {
    public final String defaultUrl;
    public final String fallbackUrl;
    public final int limit;
    public final boolean enabled;
    public final String primaryKey;
    public final String secondaryKey;
    public final String lookupKey;
    /**
     * When set, it replaces the preference store as the source for every key lookup.
     */
    public final UrlTransform resolver;
    public final boolean requireHttps;

    public static class Builder {
        public String fallbackUrl;
        public int limit;
        public boolean enabled;
        public String primaryKey;
        public String secondaryKey;
        public String lookupKey;
        public UrlTransform resolver;
        public boolean requireHttps;
        public final String defaultUrl;

        public Builder(String defaultUrl) {
            this.defaultUrl = defaultUrl;
        }

        public TestableUrls build() {
            return new TestableUrls(this);
        }
    }

    public interface UrlTransform {
        String transform(String key, String defaultValue);
    }

    public TestableUrls(Builder builder) {
        defaultUrl = builder.defaultUrl;
        fallbackUrl = builder.fallbackUrl;
        limit = builder.limit;
        enabled = builder.enabled;
        primaryKey = builder.primaryKey;
        secondaryKey = builder.secondaryKey;
        lookupKey = builder.lookupKey;
        resolver = builder.resolver;
        requireHttps = builder.requireHttps;
    }

    public final String resolve(String key, String fallbackValue) {
        // A null key means the setting is absent, so the fallback is returned without a lookup.
        if (key == null) return fallbackValue;
        if (resolver != null) return resolver.transform(key, fallbackValue);
        return PrefsManager.INSTANCE.getStore().getString(key, fallbackValue);
    }

    /**
     * Returns the urls for this resource.
     */
    public List<String> getUrls() {
        String urls = null;
        String secondaryUrls = null;
        String overrideUrlsValue = resolve(lookupKey, null);
        // A non-null lookup value is used on its own, with no suffix appended.
        if (overrideUrlsValue != null) {
            urls = overrideUrlsValue;
        } else {
            urls = resolve(primaryKey, defaultUrl);
            // The secondary value is appended to every primary url, not added as a separate entry.
            secondaryUrls = resolve(secondaryKey, fallbackUrl);
        }
        List<String> list = buildUrls(urls, secondaryUrls);
        Logger.trace();
        return list;
    }

    public final List<String> buildUrls(String primaryUrls, String secondaryUrls) {
        // For example, primary "a,b" with suffix "/x" gives [a/x, b/x], and a null suffix leaves
        // the parts unchanged; parts are not trimmed, so a space after a comma stays in the url.
        String[] mainParts = primaryUrls.split(",");
        ArrayList<String> urls = new ArrayList<String>(mainParts.length);
        for (String rawUrl : mainParts) {
            // With requireHttps set, any part that does not start with https fails the whole call
            // with IllegalStateException.
            if (requireHttps && !rawUrl.startsWith("https")) {
                throw new IllegalStateException("TestableUrl does not use https: " + rawUrl);
            }
            String url = secondaryUrls == null ? rawUrl : rawUrl + secondaryUrls;
            urls.add(url);
        }
        return urls;
    }

    public Builder toBuilder() {
        // Copies every field, including resolver, so changes made to the builder leave this
        // instance unchanged.
        Builder b = new Builder(defaultUrl);
        b.fallbackUrl = fallbackUrl;
        b.limit = limit;
        b.enabled = enabled;
        b.primaryKey = primaryKey;
        b.secondaryKey = secondaryKey;
        b.lookupKey = lookupKey;
        b.resolver = resolver;
        b.requireHttps = requireHttps;
        return b;
    }

    public static Builder builder(String defaultUrl) {
        return new Builder(defaultUrl);
    }

    @Override
    public String toString() {
        // Resolves the urls again on each call and returns only the first one.
        List<String> urls = getUrls();
        return urls.get(0);
    }
}
