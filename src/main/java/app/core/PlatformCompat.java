package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;

/**
 * Picks the compat class for the platform the app runs on.
 */
public final class PlatformCompat {
    private static CompatBase instance;

    /**
     * A dialog builder and the themed context its views should use.
     */
    public static class DialogHolder {
        public AlertDialog.Builder builder;
        public Context context;
    }

    /**
     * Chosen once per process and then reused.
     */
    public static synchronized CompatBase getInstance() {
        if (instance == null) {
            int sdk = Build.VERSION.SDK_INT;
            // Levels are checked from the highest down, so a device gets the class for the highest
            // level it reaches.
            if (sdk >= 26) {
                instance = new NotificationChannelSupport26();
            } else if (sdk >= 20) {
                instance = new DisplaySupport20();
            } else if (sdk >= 18) {
                instance = new StorageSupport18();
            } else if (sdk >= 17) {
                instance = new DeviceInfoSupport17();
            } else if (sdk >= 16) {
                instance = new NotificationViewSupport16();
            } else if (sdk >= 14) {
                instance = new ThemedDialogSupport14();
            } else {
                // Below level 14 only the base class applies.
                instance = new CompatBase();
            }
        }
        return instance;
    }
}
