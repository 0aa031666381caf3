package ads;

import android.content.DialogInterface;

/** OnCancelListener that simply marks an alert's WebAlertDialog as cancelled. */
public class AlertCancelListener implements DialogInterface.OnCancelListener {
    public final AlertManager.WebAlertDialog dialog;

    public AlertCancelListener(AlertManager.WebAlertDialog dialog) {
      this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
      // Only sets the flag. AlertFragment.onResume reads it and dismisses instead of showing.
      dialog.cancelled = true;
    }
  }
