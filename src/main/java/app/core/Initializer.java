package app.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Once per process: stores the trace of an uncaught exception (TraceFileStore) before the process
 * dies, and opens the crash report screen (CrashActivityLauncher) when traces of an earlier crash
 * are waiting.
 */
public class Initializer {
    public static boolean initialized;

    public static synchronized void init() {
        // Later calls do nothing, so the handler is installed once and never chains onto itself.
        if (initialized) {
            return;
        }
        initialized = true;
        // The earlier handler is kept and called after the trace is stored, so the usual crash
        // handling still runs.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                try {
                    StringWriter trace = new StringWriter();
                    throwable.printStackTrace(new PrintWriter(trace));
                    TraceFileStore.writeTrace(trace.toString());
                } catch (Throwable t) {
                    Log.w("Initializer", "Couldn't store the trace", t);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
        if (TraceFileStore.hasTraceFiles()) {
            // Posted to the main looper, so the crash screen opens only after init has returned.
            new Handler(Looper.getMainLooper()).post(new CrashActivityLauncher());
        }
    }
}
