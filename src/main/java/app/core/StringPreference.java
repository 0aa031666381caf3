/*
 * Stores a string preference under key and returns defaultValue when it is unset; timing and
 * validity come from the TimedPreference base class, which gets the same key.
 */
package app.core;

import android.content.SharedPreferences;

/**
 * A preference holding a string value.
 */
public abstract class StringPreference extends TimedPreference<String> {

    public final String defaultValue;
    public final String key;

    @Override
    public String readValue(PrefStore prefs) {
        // Reads go through PrefStore, while writes go through a SharedPreferences editor.
        return prefs.getString(key, defaultValue);
    }

    @Override
    public void writeValue(SharedPreferences.Editor editor, String value) {
        editor.putString(key, value);
    }

    public StringPreference(String defaultValue, String key, long minValidityDurationMs) {
        super(key, minValidityDurationMs);
        this.defaultValue = defaultValue;
        this.key = key;
    }
}
