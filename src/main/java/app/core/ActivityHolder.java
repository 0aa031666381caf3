/*
 * Pairs an activity with a request code, which this constructor always sets to -1.
 */
package app.core;

import android.app.Activity;

public class ActivityHolder {

    public final Activity activity;

    public final int requestCode;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
        requestCode = -1;
    }
}
