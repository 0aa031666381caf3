/*
 * Alert listener that shows only the alert DiscardedAlerts currently holds, matched by id, and
 * hands each result to DiscardedAlerts.discard.
 */
package ads;

import app.message.Alert;

public class DiscardedAlertFilter extends AlertManager.AlertListener {
  public DiscardedAlertFilter(String featureId) {
    super(featureId);
  }

  @Override
  public boolean shouldShow(Alert alert) {
    Alert cur = DiscardedAlerts.currentAlert;
    return cur != null && cur.id == alert.id;
  }

  @Override
  public void onResult(Alert alert, boolean discard) {
    DiscardedAlerts.discard(alert, discard);
  }
}
