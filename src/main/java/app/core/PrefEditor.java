package app.core;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Collects changes to a PrefStore; commit or apply puts them in the store at once and writes them
 * to its file (commit synchronously, apply in the background).
 */
public class PrefEditor implements SharedPreferences.Editor {
    /**
     * Marks a key for removal. A null string passed to putString counts as a removal too.
     */
    private static final Object REMOVED = new Object();

    public final PrefStore store;
    private final Map<String, Object> changes = new LinkedHashMap<>();
    private boolean clear;

    public PrefEditor(PrefStore store) {
        this.store = store;
    }

    @Override
    public PrefEditor putString(String key, String value) {
        changes.put(key, value == null ? REMOVED : value);
        return this;
    }

    @Override
    public PrefEditor putStringSet(String key, Set<String> values) {
        // Throws, so a string set can never reach the store.
        throw new UnsupportedOperationException("string sets are not stored");
    }

    @Override
    public PrefEditor putInt(String key, int value) {
        // Ints are stored as longs, so all whole numbers share one map.
        changes.put(key, (long) value);
        return this;
    }

    @Override
    public PrefEditor putLong(String key, long value) {
        changes.put(key, value);
        return this;
    }

    @Override
    public PrefEditor putFloat(String key, float value) {
        // Floats and booleans are kept as text, e.g. 1.5f as "1.5" and true as "true".
        changes.put(key, Float.toString(value));
        return this;
    }

    @Override
    public PrefEditor putBoolean(String key, boolean value) {
        changes.put(key, Boolean.toString(value));
        return this;
    }

    @Override
    public PrefEditor remove(String key) {
        changes.put(key, REMOVED);
        return this;
    }

    @Override
    public PrefEditor clear() {
        clear = true;
        return this;
    }

    @Override
    public boolean commit() {
        // The memory store is already updated, even when this file write returns false.
        return write().commit();
    }

    @Override
    public void apply() {
        write().apply();
    }

    private SharedPreferences.Editor write() {
        SharedPreferences.Editor fileEditor = store.file.edit();
        // Memory is changed under the store's lock, the same lock its getters use.
        synchronized (store) {
            // The clear runs before the changes, so changes made in the same editor survive it.
            if (clear) {
                store.strings.clear();
                store.longs.clear();
                fileEditor.clear();
            }
            for (Map.Entry<String, Object> change : changes.entrySet()) {
                String key = change.getKey();
                Object value = change.getValue();
                // The key is dropped from both maps first, so it never sits in both, even when its
                // type changes.
                store.strings.remove(key);
                store.longs.remove(key);
                if (value == REMOVED) {
                    fileEditor.remove(key);
                } else if (value instanceof Long) {
                    store.longs.put(key, (Long) value);
                    fileEditor.putLong(key, (Long) value);
                } else {
                    store.strings.put(key, (String) value);
                    fileEditor.putString(key, (String) value);
                }
            }
        }
        // Emptied afterwards, so the editor can be reused and a second commit writes nothing new.
        changes.clear();
        clear = false;
        return fileEditor;
    }
}
