package app.core;

/**
 * Outlives an activity: holds its running load task, and the result that arrives while no
 * listener is attached, until one is.
 */
public class ResultHolder<T> {
    public LoadTask task;
    public Listener<T> callback;
    public PendingResult pendingResult;

    public interface Listener<T> {
        /**
         * The requestId tells the listener which request the result belongs to.
         */
        void onResult(Object result, int requestId);
    }

    /**
     * A result that came while no listener was attached.
     */
    public class PendingResult {
        public final Object result;
        public final int requestId;
        public final Object extra;

        public PendingResult(Object result, int requestId, Object extra) {
            this.result = result;
            this.requestId = requestId;
            this.extra = extra;
        }
    }

    /**
     * A task whose result goes to this holder's listener.
     */
    public abstract class LoadTask extends BackgroundTask<Void, Void, Object> {
        public final int requestId;
        public final Object extra;

        public LoadTask(int requestId, Object extra) {
            this.requestId = requestId;
            this.extra = extra;
        }

        @Override
        public abstract Object doInBackground(Void... params);
    }

    /**
     * Attaches the listener (null detaches it) and hands it a result that is waiting.
     */
    public void setListener(Listener<T> listener) {
        callback = listener;
        // Read once into a local, so the null check and the delivery see the same result.
        PendingResult pending = pendingResult;
        if (listener != null && pending != null) {
            // Cleared before the call, so a waiting result is delivered only once.
            pendingResult = null;
            // Only result and requestId are passed; the pending extra is not handed on.
            listener.onResult(pending.result, pending.requestId);
        }
    }
}
