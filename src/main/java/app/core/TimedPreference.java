package app.core;

import android.content.SharedPreferences;

/**
 * A value kept in the SDK preference store and fetched again once it is older than the minimum
 * validity. The time of the last fetch is stored under the key with "_ts" appended.
 */
public abstract class TimedPreference<T> {
    public final String timeKey;
    public final long minValidityMs;
    private boolean fetching;

    public TimedPreference(String key, long minValidityMs) {
        // For key "config" the fetch time is stored under "config_ts".
        this.timeKey = key + "_ts";
        this.minValidityMs = minValidityMs;
    }

    public abstract T readValue(PrefStore prefs);

    public abstract void writeValue(SharedPreferences.Editor editor, T value);

    /**
     * Fetches a fresh value and hands it to the callback, on any thread.
     */
    public abstract void fetchValue(Callback<T> callback);

    /**
     * Returns the stored value, and starts a fetch when it is stale; the fetched value is stored
     * for later calls.
     */
    public T get() {
        final PrefStore prefs = PrefsManager.INSTANCE.getSdkPrefs();
        T value = readValue(prefs);
        long now = System.currentTimeMillis();
        long lastFetch = prefs.getLong(timeKey, 0);
        // A value with no stored time (0) is stale at once. A stored time in the future, e.g.
        // after the clock went back, also counts as stale.
        boolean stale = now - lastFetch > minValidityMs || lastFetch > now;
        // The check and the setting of fetching happen under one lock, so only one fetch runs at a
        // time.
        synchronized (this) {
            if (!stale || fetching) {
                return value;
            }
            fetching = true;
        }
        fetchValue(new Callback<T>() {
            @Override
            public void onResult(T result) {
                PrefEditor editor = new PrefEditor(prefs);
                writeValue(editor, result);
                editor.putLong(timeKey, System.currentTimeMillis());
                PrefsManager.commitEdits(editor);
                // Locks the outer object, the same lock the check above uses.
                synchronized (TimedPreference.this) {
                    fetching = false;
                }
            }
        });
        // The caller gets the old value; the fetched value is seen only by later calls.
        return value;
    }
}
