package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.common.Utils;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Main-thread helpers, activity lookups and the app-wide request-code counter.
 */
public final class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Codes start at 1000 and rise by one per call. The atomic counter keeps them distinct across
     * threads.
     */
    private static final AtomicInteger requestCodes = new AtomicInteger(1000);

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void assertUiThread() {
        if (!isMainThread()) {
            // Reports the failure through Utils and then carries on.
            Utils.assertFailed("should be ui thread");
        }
    }

    /**
     * Runs the runnable now when on the main thread, else posts it there.
     */
    public static void runOnUiThread(Runnable runnable) {
        if (isMainThread()) {
            // Runs synchronously on the main thread, so its effects are visible as soon as this
            // returns.
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * A request code no other caller in the process gets.
     */
    public static int nextRequestCode() {
        return requestCodes.getAndIncrement();
    }

    /**
     * The activity behind a context, or null.
     */
    public static Activity findActivity(Context context) {
        // Unwraps wrappers until an activity turns up. A chain that holds no activity gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Large and extra-large layouts both count as large.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static FrameLayout getContentFrame(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        // Null when the content view is not a FrameLayout.
        return view instanceof FrameLayout ? (FrameLayout) view : null;
    }

    public static boolean isDestroyed(Activity activity) {
        // Null and finishing activities count as destroyed too.
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    @SuppressWarnings("deprecation")
    public static boolean isStateSaved(Activity activity) {
        // A null activity counts as not saved.
        return activity != null && activity.getFragmentManager().isStateSaved();
    }
}
