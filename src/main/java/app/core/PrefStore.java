package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * A named preference store held in memory, with strings and numbers in separate maps, and written
 * through to the SharedPreferences file of the same name. PrefEditor changes it.
 */
public class PrefStore {
    public static final Map<String, PrefStore> instances = new HashMap<>();

    public final Map<String, String> strings = new HashMap<>();
    public final Map<String, Long> longs = new HashMap<>();
    public final SharedPreferences file;

    public PrefStore(SharedPreferences file) {
        this.file = file;
        for (Map.Entry<String, ?> entry : file.getAll().entrySet()) {
            Object value = entry.getValue();
            // Ints and longs from the file go to the number map. Everything else, floats and
            // booleans included, becomes text.
            if (value instanceof Long || value instanceof Integer) {
                longs.put(entry.getKey(), ((Number) value).longValue());
            } else {
                strings.put(entry.getKey(), value == null ? null : value.toString());
            }
        }
    }

    /**
     * Reads the whole file; call off the main thread.
     */
    public static PrefStore open(String name, Context context) {
        return new PrefStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public synchronized String getString(String key, String defaultValue) {
        // Uses containsKey, so a key stored with a null value returns null, not the default.
        if (strings.containsKey(key)) {
            return strings.get(key);
        }
        Long value = longs.get(key);
        // A number read as a string comes back as its decimal text.
        return value != null ? value.toString() : defaultValue;
    }

    public synchronized long getLong(String key, long defaultValue) {
        Long value = longs.get(key);
        if (value != null) {
            return value;
        }
        String text = strings.get(key);
        if (text != null) {
            try {
                // The text is trimmed first, so " 42 " reads as 42.
                return Long.parseLong(text.trim());
            } catch (NumberFormatException e) {
                // not a number: the default applies
            }
        }
        return defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        // Narrowed by a cast: a long beyond int range wraps, e.g. 4294967297 gives 1.
        return (int) getLong(key, defaultValue);
    }
}
