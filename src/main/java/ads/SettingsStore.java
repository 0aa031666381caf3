package ads;

import app.core.PrefEditor;
import app.core.PrefStore;
import app.core.PrefsManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The settings that the ad server sends (kept in PrefsManager's settings store, where the server
 * override keys such as "adserver" are read too), and the SDK preference store with its counters.
 */
public class SettingsStore {

    public static class Holder {
        public static final SettingsStore INSTANCE = new SettingsStore();
    }

    public PrefStore getPrefs() {
        return PrefsManager.INSTANCE.getSdkPrefs();
    }

    public String getString(String key, String defaultValue) {
        return PrefsManager.INSTANCE.getStore().getString(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return PrefsManager.INSTANCE.getStore().getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return (int) getLong(key, defaultValue);
    }

    public double getDouble(String key, double defaultValue) {
        String value = getString(key, null);
        if (value != null) {
            try {
                return Double.parseDouble(value.trim());
            } catch (NumberFormatException e) {
                // not a number: the default applies
            }
        }
        return defaultValue;
    }

    public void incrementCounter(String key) {
        PrefStore prefs = getPrefs();
        PrefEditor editor = new PrefEditor(prefs);
        synchronized (prefs) {
            editor.putLong(key, prefs.getLong(key, 0) + 1);
            editor.commit();
        }
    }

    /**
     * Stores the settings of a server response: a JSON object whose members become string
     * settings. A null or malformed text changes nothing.
     */
    public void applySettings(String settings) {
        if (settings == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(settings);
            PrefEditor editor = new PrefEditor(PrefsManager.INSTANCE.getStore());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                editor.putString(key, json.isNull(key) ? null : json.get(key).toString());
            }
            PrefsManager.commitEdits(editor);
        } catch (JSONException e) {
            app.common.Utils.logError("applySettings", e);
        }
    }
}
