package ads;

import android.app.Activity;

import app.message.Alert;

/**
 * Stored in WebAlertDialog.showTask. Running it adds the AlertFragment for the preloaded dialog
 * and passes the listener by name.
 */
public class AlertShowTask implements Runnable {
    public final Activity activity;
    public final Alert alert;
    public final AlertManager.AlertListener provider;
    public final AlertManager.WebAlertDialog dialog;

    public AlertShowTask(Activity activity, Alert alert, AlertManager.AlertListener provider,
        AlertManager.WebAlertDialog dialog) {
      this.activity = activity;
      this.alert = alert;
      this.provider = provider;
      this.dialog = dialog;
    }

    @Override
    public void run() {
      AlertManager.AlertFragment.show(activity, alert, provider.name, dialog);
    }
  }
