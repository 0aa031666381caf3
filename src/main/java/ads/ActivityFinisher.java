/*
 * Finishes the held activity when an interstitial reports it has closed, whether or not the
 * success flag is set.
 */
package ads;

import android.app.Activity;

import app.ads.providers.Interstitials;

public final class ActivityFinisher implements Interstitials.CloseListener {
  public final Activity activity;

  public ActivityFinisher(Activity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClosed(boolean success) {
    this.activity.finish();
  }
}
