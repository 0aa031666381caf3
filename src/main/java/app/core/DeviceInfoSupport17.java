/*
 * Adds API 17 methods to the compat chain above NotificationViewSupport16: view ids from
 * View.generateViewId, the processor count, and the default WebView user agent.
 */
package app.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;

@TargetApi(17)
public class DeviceInfoSupport17 extends NotificationViewSupport16 {
    @Override
    public int newViewId() {
        return View.generateViewId();
    }

    @Override
    public int cpuCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    @Override
    public String userAgent(Context context) {
        // Any Throwable from WebSettings falls back to the superclass user agent.
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Throwable unused) {
            return super.userAgent(context);
        }
    }
}
