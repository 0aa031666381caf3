package ads;

import android.view.View;

import app.message.Alert;

/** The "×" of an alert slider: closes the slider and discards the alert. */
public class AlertCloseListener implements View.OnClickListener {
  public final Alert alert;

  public AlertCloseListener(Alert alert) {
    this.alert = alert;
  }

  @Override
  public void onClick(View view) {
    // false marks the alert as closed, not opened. The sliders are removed as well.
    AlertSlider.markSelected(alert, false);
  }
}
