package app.core;

import app.common.Utils;

/**
 * The User-Agent the app's HTTP requests send: the platform's WebView user agent.
 */
public final class UserAgent {
    private static volatile String value;

    public static final Supplier<String> provider = new Supplier<String>() {
        @Override
        public String get() {
            // Two threads may both compute the value at first; whichever is written last is kept.
            if (value == null) {
                value = PlatformCompat.getInstance().userAgent(Utils.getContext());
            }
            return value;
        }
    };
}
