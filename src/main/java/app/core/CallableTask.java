/*
 * Runs a Callable as a ResultHolder load task and hands its result to the owner's listener, or
 * stores it as a pending result when no listener is attached.
 */
package app.core;

import java.util.concurrent.Callable;

/**
 * A {@link ResultHolder.LoadTask} that runs a {@link Callable} in the background.
 */
public class CallableTask extends ResultHolder.LoadTask {
    public final ResultHolder owner;
    public final Callable callable;

    public CallableTask(ResultHolder owner, int requestId, Callable callable) {
        // LoadTask is an inner class of ResultHolder, so its constructor must be called on the
        // owner instance.
        owner.super(requestId, null);
        this.owner = owner;
        this.callable = callable;
    }

    @Override
    public Object doInBackground(Void... params) {
        // Exceptions are printed and become a null result, so a failure looks the same as a
        // callable that returned null.
        try {
            return callable.call();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onPostExecute(Object result) {
        // Only the task the owner still tracks delivers its result, and it clears the owner's slot
        // first; a task that has been replaced drops its result.
        if (this != owner.task) {
            return;
        } else {
            owner.task = null;
        }
        ResultHolder.Listener callback = owner.callback;
        if (callback == null) {
            owner.pendingResult = owner.new PendingResult(result, this.requestId, null);
        } else {
            callback.onResult(result, requestId);
        }
    }
}
