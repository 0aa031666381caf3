/*
 * On click, marks the alert as selected, then opens its link with the alert's extras from the held
 * activity.
 */
package ads;

import android.app.Activity;
import android.view.View;

import app.common.Utils;

import app.message.Alert;

public class OpenClickListener implements View.OnClickListener {

  public final Alert info;

  public final Activity activity;

  public OpenClickListener(Alert info, Activity activity) {
    this.info = info;
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    AlertSlider.markSelected(info, true);
    Utils.openLink(activity, info.link, info.getLinkExtras());
  }
}
