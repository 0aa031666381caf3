package app.core;

import android.content.Intent;

import cmn.ExCatchActivity;

public class CrashActivityLauncher implements Runnable {
    @Override // java.lang.Runnable
    public void run() {
        // Launches ExCatchActivity from the context Z() returns, using the fixed flag value below.
        Intent intent = new Intent(app.common.Utils.getContext(), ExCatchActivity.class);
        intent.setFlags(276824064);
        app.common.Utils.getContext().startActivity(intent);
    }
}
