/*
 * Runs the stored Runnable on every click of the view it is attached to.
 */
package ads;

import android.view.View;

public class RunOnClickListener implements View.OnClickListener {

  public final Runnable onClick;

  public RunOnClickListener(ScmFeature component, Runnable onClick) {
    this.onClick = onClick;
  }

  @Override
  public void onClick(View v) {
    onClick.run();
  }
}
