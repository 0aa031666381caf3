package app.core;

import android.app.Activity;

/**
 * Relaunches its activity on resume when restartCode is set (-1 means no restart).
 */
public class ActivityRestarter {
    public final Activity activity;
    /**
     * -1 means no restart; any other value asks for a relaunch on resume.
     */
    public int restartCode = -1;

    public ActivityRestarter(Activity activity) {
        this.activity = activity;
    }
}
