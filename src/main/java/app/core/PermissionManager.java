package app.core;

import android.app.Activity;

public class PermissionManager {
    /**
     * Taken once from a shared counter, so the code doesn't collide with other requests in the
     * app.
     */
    public static final int REQUEST_CODE = ThreadUtils.nextRequestCode();
    public Callback callback;
    public final Activity activity;

    public interface Callback {
        void onDenied();

        void onGranted();
    }

    public void runWithPermission(Callback callback) {
        // If already granted, the callback runs at once and is not stored.
        if (allGranted(new int[]{androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE"), androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")})) {
            callback.onGranted();
            return;
        }
        // A second request before the result arrives replaces the pending callback.
        this.callback = callback;
        androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, REQUEST_CODE);
    }

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean allGranted(int[] grantResults) {
        // Needs exactly two results, both 0. An empty array, as when the request is cancelled,
        // counts as denied.
        return grantResults.length == 2 && grantResults[0] == 0 && grantResults[1] == 0;
    }

    public void onPermissionsResult(int requestCode, int[] grantResults) {
        Callback pending;
        if (requestCode == REQUEST_CODE && (pending = this.callback) != null) {
            // Cleared before the callback runs, so a new request made from within the callback
            // keeps its own callback.
            this.callback = null;
            if (allGranted(grantResults)) {
                pending.onGranted();
            } else {
                pending.onDenied();
            }
        }
    }
}
