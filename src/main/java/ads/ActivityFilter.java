/*
 * Filters creatives by the current activity's class name. A rule built from an Activity accepts a
 * creative only when two things hold: the creative's activity-match flag equals the rule's
 * expected flag, and the class name matches the creative's regular expression.
 */
package ads;

import android.app.Activity;

import gen.proto.Trigger;

public class ActivityFilter {
    public boolean enabled = false;

    public static class ActivityRule implements CreativeFilter.Rule {
        public final String activityName;
        public final boolean expectedFlag;

        public ActivityRule(Activity activity, boolean expectedFlag, ads.mediation.MediationConfigCache mediationRequester) {
            this.activityName = activity.getClass().getName();
            this.expectedFlag = expectedFlag;
        }

        @Override
        public boolean accepts(Trigger creative) {
            // the activity match is read from the creative's target, or its default when another target is set
            if (expectedFlag != (creative.conditionCase == 7 ? (Trigger.ActivityMatch) creative.condition : Trigger.ActivityMatch.DEFAULT_INSTANCE).flag)
                return false;

            // String.matches needs the whole fully qualified class name to match. So a pattern
            // "Main" rejects "com.x.MainActivity", while ".*Main.*" accepts it.
            return (this.activityName.matches((creative.conditionCase == 7 ? (Trigger.ActivityMatch) creative.condition : Trigger.ActivityMatch.DEFAULT_INSTANCE).pattern));
        }

    }
}
