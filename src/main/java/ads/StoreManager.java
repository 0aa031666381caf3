package ads;

import android.util.Base64;

import app.common.Utils;
import app.core.PrefEditor;
import app.core.PrefsManager;
import app.data.StoreState;


/**
 * Keeps a StoreState in the library's settings store under its key (Base64 of the message), and
 * the time of its last update under the key with "_ts" appended.
 */
public class StoreManager {
  public final String key;

  public StoreManager(String key) {
    this.key = key;
  }

  /**
   * A builder that starts from the owner's stored state, or from an empty one when none is stored
   * or it can't be read.
   */
  public static StoreState.Builder getBuilder(StoreManager owner) {
    StoreState stored = Utils.parseItem(StoreState.parser(),
        SettingsStore.Holder.INSTANCE.getPrefs().getString(owner.key, null));
    return (stored != null ? stored : StoreState.defaultInstance).toBuilder();
  }

  public void save(StoreState state) {
    // NO_WRAP keeps the stored text on one line.
    Utils.putString(key, Base64.encodeToString(state.toByteArray(), Base64.NO_WRAP));
  }

  public void setTimestamp(long timestamp) {
    PrefEditor editor = new PrefEditor(SettingsStore.Holder.INSTANCE.getPrefs());
    // The timestamp goes under its own key, "x" giving "x_ts", and is committed at once.
    editor.putLong(key + "_ts", timestamp);
    PrefsManager.commitEdits(editor);
  }
}
