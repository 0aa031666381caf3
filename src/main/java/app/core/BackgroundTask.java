package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Work that runs on a background executor and hands its result to the main thread.
 */
public abstract class BackgroundTask<Params, Progress, Result> {
    /**
     * A cached pool: each task may get its own thread, and idle threads are reused.
     */
    public static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();

    public final AtomicBoolean cancelled = new AtomicBoolean();
    public volatile Future<Result> future;

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    /**
     * Calls onPreExecute here, doInBackground on the executor, then onPostExecute on the main
     * thread unless the task was cancelled meanwhile.
     */
    @SafeVarargs
    public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor executor,
            final Params... params) {
        // onPreExecute runs on the calling thread before the work is queued.
        onPreExecute();
        FutureTask<Result> task = new FutureTask<Result>(new Callable<Result>() {
            @Override
            public Result call() {
                final Result result;
                try {
                    result = doInBackground(params);
                } catch (RuntimeException e) {
                    app.common.Utils.logError("BackgroundTask", e);
                    // It is rethrown so the future holds the failure. onPostExecute is then never
                    // posted.
                    throw e;
                }
                ThreadUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both cancel paths are checked: the task's own flag and a cancel on the
                        // future.
                        if (!isCancelled() && !future.isCancelled()) {
                            onPostExecute(result);
                        }
                    }
                });
                return result;
            }
        });
        // future is set before the task can run, so the posted check never reads null.
        future = task;
        executor.execute(task);
        return this;
    }
}
