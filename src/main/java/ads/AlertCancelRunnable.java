package ads;

/** Runnable that simply cancels an alert's WebAlertDialog. */
public class AlertCancelRunnable implements Runnable {
      public final AlertManager.WebAlertDialog dialog;

      public AlertCancelRunnable(AlertManager.WebAlertDialog dialog) {
        this.dialog = dialog;
      }

      @Override
      public void run() {
        // Handed to the JavaScript bridges, so page script can close the alert.
        dialog.cancel();
      }
    }
