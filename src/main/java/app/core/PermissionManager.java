/*
 * Runs a callback once both the read and write external storage permissions are held.
 * runWithPermission calls onGranted at once when they are already held. Otherwise it stores the
 * callback and asks for both, and the activity must pass the result to onPermissionsResult, which
 * matches REQUEST_CODE and calls onGranted or onDenied once.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionManager {
    /**
     * Taken once, when the class loads, from ThreadUtils.nextRequestCode, and used to recognise
     * this class's result.
     */
    public static final int REQUEST_CODE = ThreadUtils.nextRequestCode();
    public Callback callback;
    public final Activity activity;

    public interface Callback {
        void onDenied();

        void onGranted();
    }

    public void runWithPermission(Callback callback) {
        // The two check results go in the same order that allGranted reads them.
        if (allGranted(new int[]{androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE), androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)})) {
            callback.onGranted();
            return;
        }
        // Only one callback is held. A second request made before the result arrives replaces the
        // first, which then gets no call.
        this.callback = callback;
        androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
    }

    public PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static boolean allGranted(int[] grantResults) {
        // Needs exactly two results, both granted. An empty array, as when the request is cancelled,
        // counts as denied.
        return grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
    }

    public void onPermissionsResult(int requestCode, int[] grantResults) {
        Callback pending;
        if (requestCode == REQUEST_CODE && (pending = this.callback) != null) {
            // Cleared before the call, so a callback may start a new request and a repeated result
            // is ignored.
            this.callback = null;
            if (allGranted(grantResults)) {
                pending.onGranted();
            } else {
                pending.onDenied();
            }
        }
    }
}
