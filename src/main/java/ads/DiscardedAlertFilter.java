package ads;

import app.message.AppAlert;

public class DiscardedAlertFilter extends AlertManager.AlertListener {
  public DiscardedAlertFilter(String featureId) {
    super(featureId);
  }

  @Override
  public boolean shouldShow(AppAlert alert) {
    AppAlert cur = DiscardedAlerts.currentAlert;
    return cur != null && cur.id == alert.id;
  }

  @Override
  public void onResult(AppAlert alert, boolean discard) {
    // The user's choice is passed on so the discard gets persisted.
    DiscardedAlerts.discard(alert, discard);
  }
}
