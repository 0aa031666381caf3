/*
 * Owns the three preference stores, sdk, internal and external, through the single INSTANCE.
 * ensureLoaded moves initState from UNINITIALIZED to INITIALIZING and starts a PrefsInitTask,
 * which fills each PrefsHolder and then sets INITIALIZED. While loading is under way, getters wait
 * on a holder's latch. Tasks passed to runInBackground or runWhenReady are kept in a TaskQueue
 * until INITIALIZED and are then drained by PrefsInitTask.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class PrefsManager {
    public static final PrefsManager INSTANCE = new PrefsManager();
    /**
     * Filled by runInBackground before init; PrefsInitTask posts these tasks to the main handler.
     */
    public final TaskQueue backgroundQueue = new TaskQueue();
    public final PrefsHolder extPrefs = new PrefsHolder("ab_pref_ext");
    public final PrefsHolder intPrefs = new PrefsHolder("ab_pref_int");
    public final AtomicReference<Exception> initError = new AtomicReference<>();
    /**
     * Volatile because getters and enqueue calls read it outside the instance lock.
     */
    public volatile InitState initState = InitState.UNINITIALIZED;
    public final PrefsHolder sdkPrefs = new PrefsHolder("ab_sdk_pref");
    /**
     * Filled by runWhenReady before init; PrefsInitTask runs these tasks on its own thread.
     */
    public final TaskQueue uiQueue = new TaskQueue();

    public enum InitState {
        UNINITIALIZED,
        INITIALIZING,
        INITIALIZED
    }

    public class PrefsHolder {
        public volatile PrefStore prefs;
        /**
         * Released once the store is set, so getPrefs can wait for it.
         */
        public final CountDownLatch loadedLatch = new CountDownLatch(1);
        public final String name;

        public PrefsHolder(String name) {
            this.name = name;
        }

        /**
         * One PrefStore per name is shared through PrefStore.instances and is opened only on first
         * use, under that map's lock. The store is published before the latch is released, so a
         * waiting reader finds it.
         */
        public static void loadPrefs(PrefsHolder ph) {
            String name = ph.name;
            Context context = app.common.Utils.getContext();
            PrefStore store;
            synchronized (PrefStore.instances) {
                store = PrefStore.instances.get(name);
                if (store == null) {
                    store = PrefStore.open(name, context);
                    PrefStore.instances.put(name, store);
                }
            }
            ph.prefs = store;
            ph.loadedLatch.countDown();
        }

        public static PrefStore getPrefs(PrefsHolder ph) {
            PrefStore prefStore;
            Logger.trace();
            PrefStore prefs = ph.prefs;
            // Returns without waiting when the store is set or when loading isn't in progress,
            // which gives null before ensureLoaded.
            if (prefs != null || ph.outer().initState != InitState.INITIALIZING) {
                return prefs;
            }
            try {
                // Waits at most one minute; a timeout or an interrupt becomes a RuntimeException.
                if (ph.loadedLatch.await(1, TimeUnit.MINUTES)) {
                    prefStore = ph.prefs;
                } else {
                    throw new InterruptedException();
                }
            } catch (InterruptedException e) {
                throw new RuntimeException("Timeout waiting for SharedPreferences to initialize.");
            }
            return prefStore;
        }

        private PrefsManager outer() {
            return PrefsManager.this;
        }
    }

    public PrefStore getSdkPrefs() {
        return PrefsHolder.getPrefs(sdkPrefs);
    }

    public PrefStore getIntPrefs() {
        return PrefsHolder.getPrefs(this.intPrefs);
    }

    public PrefStore getExtPrefs() {
        return PrefsHolder.getPrefs(this.extPrefs);
    }

    /**
     * The store of the settings the servers send, where the server override keys are read.
     */
    public PrefStore getStore() {
        return getExtPrefs();
    }

    /**
     * Starts loading the three stores in the background, once; tasks queued meanwhile run when
     * loading ends.
     */
    public void ensureLoaded() {
        // The check and the change happen under the instance lock, so only the first call starts
        // the task, and the task itself runs outside the lock.
        synchronized (this) {
            if (initState != InitState.UNINITIALIZED) {
                return;
            }
            initState = InitState.INITIALIZING;
        }
        BackgroundTask.DEFAULT_EXECUTOR.execute(new PrefsInitTask(this));
    }

    public void runInBackground(Runnable runnable) {
        checkInitCalled();
        // Queued until init; after that the task is handed to ThreadUtils.runOnUiThread.
        if (!TaskQueue.enqueueIfNotReady(this.backgroundQueue, runnable)) {
            ThreadUtils.runOnUiThread(runnable);
        }
    }

    public void runWhenReady(Runnable runnable) {
        checkInitCalled();
        // Queued until init, then run on the init task's thread. After init it runs on the
        // caller's thread, or on DEFAULT_EXECUTOR when called from the main thread.
        if (!TaskQueue.enqueueIfNotReady(this.uiQueue, runnable)) {
            if (ThreadUtils.isMainThread()) {
                BackgroundTask.DEFAULT_EXECUTOR.execute(runnable);
            } else {
                runnable.run();
            }
        }
    }

    public static void commitEdits(SharedPreferences.Editor edits) {
        Logger.trace();
        // apply writes asynchronously, which suits the main thread; commit writes synchronously on
        // other threads.
        if (ThreadUtils.isMainThread()) {
            edits.apply();
        } else {
            edits.commit();
        }
    }

    public final void checkInitCalled() {
        // Only logs a warning; calls made before ensureLoaded still go ahead, and their tasks are
        // queued.
        boolean initCalled = this.initState != InitState.UNINITIALIZED;
        if (!initCalled) {
            app.common.Utils.logWarning("AppBrainPrefs init not called");
        }
    }

    public class TaskQueue {
        public final List<Runnable> tasks;

        public TaskQueue() {
            this.tasks = new ArrayList<>();
        }

        public static boolean enqueueIfNotReady(TaskQueue tq, Runnable task) {
            // The check and the add happen under the queue's lock, which drainTasks also takes, so
            // a task is either queued or its caller is told to run it.
            synchronized (tq) {
                if (tq.outer().initState == InitState.INITIALIZED) {
                    return false;
                }
                tq.tasks.add(task);
                return true;
            }
        }

        public static List drainTasks(TaskQueue tq) {
            ArrayList<Runnable> queue;
            synchronized (tq) {
                // Copies and clears under the lock, so each queued task is returned once.
                queue = new ArrayList<>(tq.tasks);
                tq.tasks.clear();
            }
            return queue;
        }

        private PrefsManager outer() {
            return PrefsManager.this;
        }
    }
}
