/*
 * Runnable that reacts to an activity being created. When the activity starts fresh rather than
 * from a saved instance state, it asks its owning UserPrefsCleaner to clear the stored timestamp.
 */
package ads;

import android.app.Activity;
import android.os.Bundle;

public class ActivityCreateRunnable implements Runnable {

  public final Activity activity;
  public final Bundle savedInstanceState;

  public ActivityCreateRunnable(UserPrefsCleaner owner, Activity activity, Bundle savedInstanceState) {
    this.owner = owner;
    this.activity = activity;
    this.savedInstanceState = savedInstanceState;
  }

  public final UserPrefsCleaner owner;

  @Override
  public void run() {
    String message = "onCreate: " + activity + ", " + savedInstanceState;

    if (savedInstanceState == null) {
      // This is a fresh activity launch, not a restore.
      owner.clearTimestamp();
    }
  }
}
