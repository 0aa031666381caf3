package ads;

import app.message.Alert;

/**
 * AlertListener that always shows the alert.
 */
public class AlwaysShowAlertProvider extends AlertManager.AlertListener {
  public AlwaysShowAlertProvider(String name) {
    super(name);
  }

  @Override
  public boolean shouldShow(Alert alert) {
    return true;
  }

  /**
   * Results are ignored, and shouldShow always allows the alert.
   */
  @Override
  public void onResult(Alert alert, boolean alertWasShown) { }
}
