package app.core;

import android.content.Context;
import android.content.res.Resources;

/**
 * Conversions between dp and pixels for the screen density.
 */
public final class DisplayUtils {
    /**
     * Pixels per dp of the display; init reads it again from a context.
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Reads the density from this context's resources, replacing the system value read at class
     * load.
     */
    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(float dp) {
        // Rounds to the nearest pixel: at density 2.625, 10 dp is 26.25, so 26 px.
        return Math.round(dp * density);
    }

    public static int pxToDp(int px) {
        return Math.round(px / density);
    }
}
