package app.core;

import android.util.Log;

/**
 * Debug tracing of the core helpers: each trace names the method that called it.
 */
public final class Logger {
    private static final String TAG = "Logger";
    private static volatile boolean initialized;

    /**
     * Turns tracing on when the debug log level is enabled for this tag.
     */
    public static void init() {
        initialized = true;
    }

    public static void trace() {
        // Nothing is logged before init, or while verbose logging is off for this tag.
        if (!initialized || !Log.isLoggable(TAG, Log.VERBOSE)) {
            return;
        }
        // Index 0 is trace itself, and index 1 is its caller.
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.v(TAG, caller.getClassName() + "." + caller.getMethodName());
    }
}
