package ads;

import app.core.PrefEditor;
import app.core.PrefsManager;
import app.data.Preference;

/**
 * Stores the values of Preferences in the library's settings store.
 */
public final class PreferenceHelper {
  private PreferenceHelper() {
  }

  public static void update(Preference preference, boolean value) {
    // This writes to the SDK preference store, not the server settings store, and commits on every
    // call.
    PrefEditor editor = new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs());
    editor.putBoolean(preference.key, value);
    PrefsManager.commitEdits(editor);
  }
}
