package app.core;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * Dialog button that opens the update url (a market page, a web page or an intent:// class).
 */
public class IntentClickListener implements DialogInterface.OnClickListener {
    public final UpdateManager updateManager;
    public final String url;

    public IntentClickListener(UpdateManager updateManager, String url) {
        this.updateManager = updateManager;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = UpdateManager.intentFor(updateManager.context, url);
        // The context may not be an activity, and starting an activity from such a context needs a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            updateManager.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            app.common.Utils.logError("IntentClickListener", e);
        }
    }
}
