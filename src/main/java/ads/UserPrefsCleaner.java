/*
 * Clears the stored "usrcmbtr_timestamp" preference from the shared settings store when it holds a
 * nonzero value.
 */
package ads;

import android.app.Activity;

import app.core.PrefEditor;
import app.core.PrefStore;
import app.core.PrefsManager;
import core.Toggle;

import java.util.HashSet;
import java.util.Set;

public class UserPrefsCleaner {

  public final Toggle lastStopWhitelist = new Toggle(true);
  public final Set<Activity> activities = new HashSet<Activity>();

  public final void clearTimestamp() {
    SettingsStore settings = SettingsStore.Holder.INSTANCE;
    PrefStore prefs = settings.getPrefs();
    long prevEffectiveTimestamp = prefs.getLong(
        "usrcmbtr_timestamp", 0);
    // Zero is also the default for a missing key, so no edit is made then; a stored zero is left
    // in place.
    if (prevEffectiveTimestamp != 0) {
      // Just run the clear edit.
      PrefEditor edit = new PrefEditor(prefs);
      edit.remove("usrcmbtr_timestamp");
      PrefsManager.commitEdits(edit);
    }
  }

}
