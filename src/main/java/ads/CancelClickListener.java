/*
 * Dialog button listener that, whichever button is pressed, passes its preference with false to
 * PreferenceHelper.update.
 */
package ads;

import android.content.DialogInterface;

import app.data.Preference;

public class CancelClickListener implements DialogInterface.OnClickListener {
  public final Preference preference;

  public CancelClickListener(Preference preference) {
    this.preference = preference;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    PreferenceHelper.update(preference, false);
  }
}
