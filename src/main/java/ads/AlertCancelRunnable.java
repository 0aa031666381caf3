package ads;

/** Runnable that simply cancels an AlertDialog. */
public class AlertCancelRunnable implements Runnable {
      public final AlertManager.AlertDialog2 dialog;

      public AlertCancelRunnable(AlertManager.AlertDialog2 dialog) {
        this.dialog = dialog;
      }

      @Override
      public void run() {
        dialog.cancel();
      }
    }
