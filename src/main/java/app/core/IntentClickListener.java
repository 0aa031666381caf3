package app.core;

import android.content.DialogInterface;

/**
 * Opens the update url of the update dialog.
 */
public class IntentClickListener implements DialogInterface.OnClickListener {
    public final UpdateManager manager;
    public final String url;

    public IntentClickListener(UpdateManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        manager.context.startActivity(UpdateManager.intentFor(manager.context, url));
    }
}
