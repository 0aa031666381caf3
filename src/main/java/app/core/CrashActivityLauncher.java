package app.core;

import android.content.Intent;

import cmn.ExCatchActivity;

public class CrashActivityLauncher implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        // Launches ExCatchActivity from the application context, in a new task left out of the recent apps.
        Intent intent = new Intent(app.common.Utils.getContext(), ExCatchActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        app.common.Utils.getContext().startActivity(intent);
    }
}
