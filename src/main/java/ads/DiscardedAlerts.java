/*
 * Keeps the ids of discarded alerts in a lazily loaded, insertion-ordered set backed by a
 * comma-separated preference, along with the time of the last discard. discard() persists the ids
 * of non-recurring alerts, and of recurring ones dismissed forever when asked. The stored list is
 * trimmed to the newest 100 ids, and currentAlert is cleared when it is the discarded one.
 */
package ads;

import app.core.PrefEditor;
import app.core.PrefStore;
import app.core.PrefsManager;
import app.message.Alert;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DiscardedAlerts {
  public static Alert currentAlert;

  public static LinkedHashSet<Integer> discardedIds;

  public static AlertManager.AlertListener currentFilter;

  /**
   * Discards an alert and records the time of the discard.
   */
  public static void discard(Alert alert, boolean onlyRateOnce) {
    // An id that is already discarded is not written again, and the discard time is not updated
    // for it.
    loadDiscardedIds();
    if (!discardedIds.contains(alert.id)) {
      PrefStore prefs = SettingsStore.Holder.INSTANCE.getPrefs();
      PrefEditor edit = new PrefEditor(prefs);
      if (!alert.isRecurring() || (onlyRateOnce && alert.dismissForever)) {
        int id = alert.id;
        loadDiscardedIds();
        discardedIds.add(id);

        StringBuilder newList = new StringBuilder();
        // Only the last 100 IDs are stored.
        int cnt = discardedIds.size() - 100;
        Iterator<Integer> it = discardedIds.iterator();
        int i = 0;
        while (it.hasNext()) {
          int entry = it.next();
          if (i >= cnt) {
            if (newList.length() > 0) {
              newList.append(',');
            }
            newList.append(entry);
          }
          ++i;
        }
        edit.putString("discarded_app_alert_ids", newList.toString());
      }
      edit.putLong("last_app_alert_discard", System.currentTimeMillis());
      PrefsManager.commitEdits(edit);
    }
    if (currentAlert != null && currentAlert.id == alert.id) {
      currentAlert = null;
    }
  }

  public static void loadDiscardedIds() {
    // Loads at most once; later calls reuse the in-memory set.
    if (discardedIds == null) {
      discardedIds = new LinkedHashSet<Integer>();
      PrefStore prefs = SettingsStore.Holder.INSTANCE.getPrefs();
      String idList = prefs.getString("discarded_app_alert_ids", "");
      String[] idsStr = idList.split(",");
      for (String s : idsStr) {
        try {
          discardedIds.add(Integer.parseInt(s));
        } catch (NumberFormatException e) {
          // Malformed entries are ignored.
        }
      }
    }
  }
}
