/*
 * Holds the lifecycle logic that an activity hands off to it. The owner calls init, handleStart,
 * handleResume, handlePause, saveState, handleStop, handleDestroy and dispatchActivityResult from
 * its own callbacks, and each one passes the event to the registered Lifecycle listeners through a
 * copied snapshot. On resume it may relaunch the activity, or show a blocking upgrade dialog when
 * the stored minver is above the installed version code. It then loads settings and starts a
 * background update check, using UpdateManager's shared lock and checking flag so only one check
 * runs at a time. Static fields hold process-wide state: first start, the outdated flag, the
 * referrer and the session timestamps.
 */
package app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.common.Utils;

/**
 * T must be both an Activity and an UpdateHost, so the helper can finish or restart the activity
 * and also read, load and save its settings.
 */
public class ActivityHelper<T extends Activity & UpdateHost> {
    /**
     * Process-wide flag set by the first init, so the class load in init runs once per process.
     */
    public static boolean appStarted;
    public static long lastActive;
    public static String referrer = "";
    public static long sessionStart;
    /**
     * Process-wide; once the upgrade dialog has been shown, later resumes skip the minver check
     * until the process ends.
     */
    public static boolean outdated;
    public T activity;
    /**
     * True from init until handleDestroy; while false, showDialog does nothing and
     * BaseActivity.addLifecycleListener drops new listeners.
     */
    public boolean active;
    public boolean autoRestart = true;
    /**
     * Created on the first showDialog; weak references let shown dialogs be collected, so get()
     * may return null when handleDestroy dismisses them.
     */
    public List<WeakReference<Dialog>> dialogs;
    public final Set<Lifecycle> listeners = new HashSet();
    public boolean restored;
    public ActivityRestarter restarter;

    public static class NoOpLifecycle implements Lifecycle {
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        }

        public void onDestroy() {
        }

        public void onPause() {
        }

        public void onResume() {
        }

        public void onSaveInstanceState(Bundle bundle) {
        }

        public void onStart() {
        }

        public void onStop() {
        }
    }

    public interface Lifecycle {
        void onActivityResult(int requestCode, int resultCode, Intent intent);

        void onDestroy();

        void onPause();

        void onResume();

        void onSaveInstanceState(Bundle bundle);

        void onStart();

        void onStop();
    }

    public void init(Bundle bundle) {
        // A non-null bundle means the activity is being recreated from saved state.
        this.restored = bundle != null;
        this.active = true;
        if (!appStarted) {
            try {
                // Forces the AsyncTask class to load and initialize; a missing class is ignored.
                Class.forName("android.os.AsyncTask");
            } catch (ClassNotFoundException unused) {
            }
            appStarted = true;
        }

        // handleResume uses restarter whenever autoRestart is true, so autoRestart must already
        // have its final value when init runs.
        if (this.autoRestart) {
            this.restarter = new ActivityRestarter(this.activity);
        }
        Initializer.init();
    }

    public void handleResume() {
        boolean startCheck = false;
        if (this.autoRestart) {
            ActivityRestarter restarter = this.restarter;
            boolean restarted;
            // A restartCode of -1 means no restart is pending; otherwise the activity finishes,
            // starts a new copy of itself, and handleResume returns before loading settings,
            // notifying listeners or checking for updates.
            if (-1 == restarter.restartCode) {
                restarted = false;
            } else {
                // relaunch the activity with its original extras
                Intent intent = new Intent(restarter.activity.getApplicationContext(),
                        restarter.activity.getClass());
                intent.putExtras(restarter.activity.getIntent());
                restarter.activity.finish();
                restarter.activity.startActivity(intent);
                restarted = true;
            }
            if (restarted) {
                return;
            }
        }
        if (!outdated) {
            SharedPreferences settings = this.activity.getSettings();
            if (settings.contains("minver")) {
                try {
                    int versionCode = PackageUtils.packageManager().getPackageInfo(
                            this.activity.getPackageName(), 0).versionCode;
                    // For example, an installed versionCode of 40 with a stored minver of "42"
                    // shows the forced upgrade dialog.
                    if (versionCode < Integer.parseInt(settings.getString("minver", "0"))) {
                        try {
                            showForceUpgrade("This app is outdated. Please update to the latest version.");
                            // Set only after the dialog was shown; if showing throws, outdated
                            // stays false and the check repeats on the next resume.
                            outdated = true;
                        } catch (Exception unused) {
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Utils.logError("Problem determining versionInt", e);
                }
            }
        }
        UpdateHost updateHost = this.activity;
        updateHost.loadSettings(updateHost.getSettings());
        for (Lifecycle listener : snapshotListeners()) {
            listener.onResume();
        }
        UpdateManager updateManager = new UpdateManager(this.activity);
        UpdateManager.lock.lock();
        try {
            Context context = updateManager.context;
            boolean due;
            if (UpdateManager.checking) {
                due = false;
            } else {
                SharedPreferences instance = PreferenceManager.getDefaultSharedPreferences(context);
                long lastUpdateCheck = instance.getLong("lastUpdateCheck", 0);
                long lastFailedCheck = instance.getLong("lastFailedCheck", 0);
                long currentTimeMillis = System.currentTimeMillis();
                // A check is due only if the last success was more than 86,400,000 ms (one day)
                // ago and the last failure more than 600,000 ms (ten minutes) ago; a success 25
                // hours ago with a failure 5 minutes ago is not due. Both keys default to 0.
                due = lastUpdateCheck < currentTimeMillis - 86400000L
                        && lastFailedCheck < currentTimeMillis - 600000L;
            }
            if (due) {
                // Reading and setting checking under the shared lock lets only one check run at a
                // time across activities; UpdateChecker's posted result clears it.
                UpdateManager.checking = true;
                startCheck = true;
            }
        } finally {
            UpdateManager.lock.unlock();
        }
        if (startCheck) {
            // Submitted after the lock is released, so the background run can take the lock
            // itself.
            UpdateChecker updateChecker = new UpdateChecker(updateManager);
            BackgroundTask.DEFAULT_EXECUTOR.submit(updateChecker);
        }
        updateSessionTimes();
    }

    /**
     * Appends s, then t, then every common parameter, the first preceded by '?' and the rest by
     * '&'. For example, page "p", source null, type "x" and one common pair k=v give the base
     * followed by p?t=x&k=v. With no parameters there is no query string.
     */
    public static String buildUrl(String page, String source, String type) {
        StringBuilder sb = new StringBuilder();
        sb.append("https://www.studio.example/mobile/");
        sb.append(page);
        char c = '?';
        if (source != null) {
            sb.append('?');
            sb.append("s=");
            sb.append(source);
            c = '&';
        }
        if (type != null) {
            sb.append(c);
            sb.append("t=");
            sb.append(type);
            c = '&';
        }
        for (Map.Entry<String, String> entry : Utils.commonParams().entrySet()) {
            sb.append(c);
            sb.append(entry.getKey());
            sb.append("=");
            sb.append(entry.getValue());
            c = '&';
        }
        return sb.toString();
    }

    public static void setReferrer(String value) {
        referrer = value;
    }

    /**
     * Starts a new session when more than 1,800,000 ms (30 minutes) have passed since lastActive,
     * then records now as lastActive. With lastActive T, a call at T+1,200,000 keeps sessionStart,
     * while a call at T+2,700,000 resets it to now. The first call sees lastActive 0 and so starts
     * a session.
     */
    public static void updateSessionTimes() {
        long currentTimeMillis = System.currentTimeMillis();
        sessionStart = Math.min(currentTimeMillis, sessionStart);
        long min = Math.min(currentTimeMillis, lastActive);
        lastActive = min;
        if (currentTimeMillis > min + 1800000) {
            sessionStart = currentTimeMillis;
        }
        lastActive = currentTimeMillis;
    }

    /**
     * Dialogs are only tracked and shown while active; after handleDestroy they are silently
     * dropped.
     */
    public void showDialog(Dialog dialog) {
        if (this.active) {
            if (this.dialogs == null) {
                this.dialogs = new ArrayList();
            }
            this.dialogs.add(new WeakReference(dialog));
            dialog.show();
        }
    }

    /**
     * Dispatching over a copy lets listeners add or remove listeners during a callback without
     * disturbing the iteration; an empty set returns a shared empty list instead of copying.
     */
    public final Iterable<Lifecycle> snapshotListeners() {
        if (this.listeners.isEmpty()) {
            return Collections.emptyList();
        }
        return new HashSet(this.listeners);
    }


    public void dispatchActivityResult(int requestCode, int resultCode, Intent intent) {
        Iterable<Lifecycle> listeners = snapshotListeners();

        for (Lifecycle listener : listeners) {
            listener.onActivityResult(requestCode, resultCode, intent);
        }

    }

    public void handleDestroy() {
        this.active = false;
        Iterable<Lifecycle> listeners = snapshotListeners();
        // The registry is emptied before onDestroy is dispatched from the snapshot, so it is
        // already empty when each listener's onDestroy runs.
        this.listeners.clear();
        for (Lifecycle listener : listeners) {
            listener.onDestroy();
        }
        List<WeakReference<Dialog>> list = this.dialogs;
        if (list != null) {
            for (WeakReference<Dialog> weakReference : list) {
                Utils.dismissSafely(weakReference.get());
            }
            this.dialogs.clear();
        }

    }

    public void handlePause() {
        SharedPreferences.Editor edit = this.activity.getSettings().edit();
        if (this.activity.saveSettings(edit)) {
            edit.apply();
        }
        for (Lifecycle listener : snapshotListeners()) {
            listener.onPause();
        }
        updateSessionTimes();
    }

    public void saveState(Bundle bundle) {
        for (Lifecycle listener : snapshotListeners()) {
            listener.onSaveInstanceState(bundle);
        }
    }

    public void handleStart() {
        for (Lifecycle listener : snapshotListeners()) {
            listener.onStart();
        }
    }

    public void handleStop() {
        for (Lifecycle listener : snapshotListeners()) {
            listener.onStop();
        }
    }

    public ActivityHelper(T t) {
        this.activity = t;
    }

    /**
     * Shows a non-cancelable dialog whose two buttons both finish the activity; the positive
     * button first opens the app's store page.
     */
    public final void showForceUpgrade(String message) {
        String quitLabel = "Quit";
        String marketLabel = "Go to market page now";

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                PackageUtils.openMarketPage(activity, activity.getPackageName(), "force_upgrade");
                activity.finish();
            }
        };
        DialogInterface.OnClickListener quitListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                activity.finish();
            }
        };
        showDialog(
                new AlertDialog.Builder(this.activity).setMessage(message).setPositiveButton(
                        marketLabel, onClickListener).setNegativeButton(
                        quitLabel, quitListener).setCancelable(false).create());
    }
}
