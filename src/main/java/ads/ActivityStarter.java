/*
 * Runnable that asks the shared InterstitialScheduler whether to show an interstitial for its
 * activity on an ACTIVITY_STARTED event, passing an ActivityRule whose flag is true.
 */
package ads;

import android.app.Activity;

import app.message.AdError2;

public class ActivityStarter implements Runnable {
    public final Activity activity;

    public ActivityStarter(ActivityFilter activityFilter, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InterstitialScheduler.getInstance().maybeShow(this.activity, AdError2.EventType.ACTIVITY_STARTED, new ActivityFilter.ActivityRule(this.activity, true, null));
    }
}
