package ads;

import android.content.Context;

import app.message.Alert;

/**
 * AlertListener that checks and records alert ids through the given context.
 */
public class ContextAlertProvider extends AlertManager.AlertListener {
  public final Context context;

  public ContextAlertProvider(String name, Context context) {
    super(name);
    this.context = context;
  }

  @Override
  public boolean shouldShow(Alert alert) {
    return app.common.Utils.mayShowAlert(context, alert.id);
  }

  @Override
  public void onResult(Alert alert, boolean alertWasShown) {
    // Records the id whether or not alertWasShown is true.
    app.common.Utils.recordAlertShown(context, alert.id);
  }
}
