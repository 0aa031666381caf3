/*
 * Singleton Configurable whose configure call stores the given ConfigBuilder in the static
 * DeviceInfoCollector.targeting field.
 */
package ads;

import app.sdk.ConfigBuilder;
import app.sdk.Configurable;

public class AnalyticsImpl implements Configurable {
    public static final AnalyticsImpl INSTANCE = new AnalyticsImpl();

    @Override
    public void configure(ConfigBuilder builder) {
        DeviceInfoCollector.targeting = builder;
    }
}
