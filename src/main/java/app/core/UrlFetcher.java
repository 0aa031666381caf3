/*
 * Fetches URL bodies so that concurrent requests for one URL share a single download. The first
 * request for a URL registers a callback list and starts a FetchTask; later requests only join
 * that list. The task tries the optional byte cache, falls back to HTTP and may store the result.
 * onPostExecute then removes the list and hands the same FetchResult to every waiting callback.
 */
package app.core;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Exchanger;

import app.core.HttpFetcher.HttpResponse;

public class UrlFetcher {
    /**
     * Guarded by its own monitor; a key is present exactly while a fetch for that URL is in
     * flight.
     */
    public final Map<String, List<Callback<FetchResult>>> pending = new HashMap<>();
    /**
     * Optional; when null, fetches go straight to HTTP and nothing is cached.
     */
    public ByteLruCache<String, byte[]> cache;

    public void request(String url, Callback<FetchResult> callback) {
        synchronized (pending) {
            List<Callback<FetchResult>> list = pending.get(url);
            boolean hasList = list != null;
            if (hasList) {
                list.add(callback);
            } else {
                list = new ArrayList<>();
                list.add(callback);
                pending.put(url, list);
            }
            if (!hasList) {
                // Started inside the synchronized block after the list is registered, so a
                // concurrent request for the same URL always joins this fetch.
                new FetchTask(this, url).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, new Void[]{null});
            }
        }
    }

    public static class FetchResult {
        public final byte[] body;
        public final Throwable error;

        public FetchResult(byte[] body, Throwable error) {
            this.body = body;
            this.error = error;
        }
    }

    public static final class FetchTask extends BackgroundTask {
        public final UrlFetcher fetcher;
        public final String url;

        public FetchTask(UrlFetcher urlFetcher, String url) {
            this.fetcher = urlFetcher;
            this.url = url;
        }

        @Override
        public Object doInBackground(Object[] params) {
            ByteLruCache cache = fetcher.cache;
            FetchResult fetchResult;
            try {
                byte[] body;
                if (cache != null) {
                    Exchanger exchanger = new Exchanger();
                    ExchangeCallback callback = new ExchangeCallback(this, exchanger);
                    cache.executor.execute(new CacheReadTask(cache, this.url, callback));
                    // Blocks this background thread until the cache read hands back its bytes
                    // through the exchanger; a null result is treated as a miss.
                    body = (byte[]) exchanger.exchange(null);
                } else {
                    body = null;
                }
                if (body == null) {
                    HttpResponse httpResponse = HttpFetcher.getInstance().get(this.url);
                    // Any status but 200 is reported as an error; only a 200 carries a body.
                    if (httpResponse.statusCode != HttpURLConnection.HTTP_OK) {
                        return new FetchResult(null, new IOException("Http " + httpResponse.statusCode));
                    }
                    body = httpResponse.body;
                    // Only bodies under half the cache's maxSize are stored; with maxSize
                    // 1,000,000, a 600,000-byte body is fetched but not cached.
                    if (cache != null && body.length < cache.maxSize / 2) {
                        cache.executor.execute(new CacheWriteTask(cache, this.url, body));
                    }
                }
                fetchResult = new FetchResult(body, null);
            } catch (Throwable th) {
                // Any throwable, including an interrupted exchange, becomes an error result
                // instead of escaping the task.
                fetchResult = new FetchResult(null, th);
            }
            return fetchResult;
        }

        @Override
        public void onPostExecute(Object obj) {
            FetchResult fetchResult = (FetchResult) obj;
            // The list is removed before the callbacks run, so a callback that calls request() for
            // the same URL starts a new fetch.
            synchronized (fetcher.pending) {
                List<Callback<FetchResult>> list = fetcher.pending.remove(url);
                if (list != null) {
                    // Callbacks run while holding the pending monitor; Java monitors are
                    // reentrant, so a callback that calls request() on this thread does not
                    // deadlock.
                    for (Callback<FetchResult> callback : list) {
                        callback.onResult(fetchResult);
                    }
                }
            }
        }
    }
}
