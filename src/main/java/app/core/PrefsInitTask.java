/*
 * Background work started once by PrefsManager.ensureLoaded. It loads the SDK store first, because
 * ExperimentsConfig.init reads it, and then the other two stores. It then marks the manager
 * INITIALIZED, posts the backgroundQueue tasks to the main handler, and runs the uiQueue tasks on
 * its own thread.
 */
package app.core;

import java.util.List;

public class PrefsInitTask implements Runnable {
    public final PrefsManager owner;

    public PrefsInitTask(PrefsManager owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        PrefsManager.PrefsHolder.loadPrefs(owner.sdkPrefs);
        ExperimentsConfig.init(owner.sdkPrefs.prefs, app.common.Utils.getContext().getPackageName());
        PrefsManager.PrefsHolder.loadPrefs(owner.intPrefs);
        PrefsManager.PrefsHolder.loadPrefs(owner.extPrefs);
        Logger.trace();
        // Set before draining, so later enqueueIfNotReady calls return false and their callers run
        // the task themselves.
        owner.initState = PrefsManager.InitState.INITIALIZED;

        final Runnable drainBgTasks = new Runnable() {
            @Override
            public void run() {
                List<Runnable> tasks = PrefsManager.TaskQueue.drainTasks(owner.backgroundQueue);
                for (Runnable runnable : tasks) {
                    runnable.run();
                }
            }
        };

        ThreadUtils.mainHandler.post(drainBgTasks);
        List<Runnable> uiTasks = PrefsManager.TaskQueue.drainTasks(owner.uiQueue);
        for (Runnable runnable : uiTasks) {
            runnable.run();
        }
    }
}
