package app.core;

import java.util.concurrent.Exchanger;

/**
 * Hands a cache read's result to the fetch task's thread, which waits on the exchanger.
 */
public class ExchangeCallback implements Callback<Object> {
    public final UrlFetcher.FetchTask task;
    public final Exchanger<Object> exchanger;

    public ExchangeCallback(UrlFetcher.FetchTask task, Exchanger<Object> exchanger) {
        this.task = task;
        this.exchanger = exchanger;
    }

    @Override
    public void onResult(Object value) {
        try {
            // Blocks until the fetch task's thread takes the value, so this thread waits too.
            exchanger.exchange(value);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; the value is then never handed over.
            Thread.currentThread().interrupt();
        }
    }
}
