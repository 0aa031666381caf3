/*
 * Same as ActivityStarter, except that the ActivityRule passed to InterstitialScheduler.maybeShow
 * for the ACTIVITY_STARTED event has its boolean set to false.
 */
package ads;

import android.app.Activity;

import app.message.AdError2;

public class ActivityStarterNoFlag implements Runnable {
    public final Activity activity;

    public ActivityStarterNoFlag(ActivityFilter activityFilter, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InterstitialScheduler.getInstance().maybeShow(this.activity, AdError2.EventType.ACTIVITY_STARTED, new ActivityFilter.ActivityRule(this.activity, false, null));
    }
}
