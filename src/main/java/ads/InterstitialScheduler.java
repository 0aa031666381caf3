package ads;

import android.app.Activity;
import android.util.Base64;

import app.common.Utils;
import app.message.AdError2;
import gen.proto.Trigger;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Rule-triggered interstitials. The ad server's settings carry the rules of each event under
 * "<event>_rules" (e.g. "user_comeback_rules"): a JSON array of Base64 Trigger messages. When one
 * of them fits the event, the library's interstitial shows through the activity's manager.
 */
public class InterstitialScheduler {
  private static final InterstitialScheduler instance = new InterstitialScheduler();
  /**
   * Weak keys, so a finished activity's manager can be collected. There is one manager per
   * activity.
   */
  private final Map<Activity, InterstitialManager> managers = new WeakHashMap<>();

  public static InterstitialScheduler getInstance() {
    return instance;
  }

  /**
   * Synchronized, so two events for the same activity cannot make two managers.
   */
  public synchronized void maybeShow(Activity activity, AdError2.EventType type, CreativeFilter.Rule filter) {
    // For example, USER_COMEBACK gives "user_comeback_rules". Locale.ENGLISH keeps the lowercasing
    // the same in every device locale.
    String key = type.name().toLowerCase(Locale.ENGLISH) + "_rules";
    try {
      // With no setting the array is empty, so nothing shows.
      JSONArray rules = new JSONArray(SettingsStore.Holder.INSTANCE.getString(key, "[]"));
      for (int i = 0; i < rules.length(); i++) {
        // Base64.decode throws IllegalArgumentException on bad input; the catch below handles it.
        Trigger trigger = Trigger.parser().parse(Base64.decode(rules.getString(i), Base64.NO_WRAP));
        if (filter.accepts(trigger)) {
          InterstitialManager manager = managers.get(activity);
          if (manager == null) {
            manager = new InterstitialManager(new InterstitialOptions(), null, null, null, true);
            managers.put(activity, manager);
          }
          // Only the first fitting rule shows; the rest are not checked.
          manager.showInterstitial(activity, null, 0, null);
          return;
        }
      }
    } catch (JSONException | IllegalArgumentException e) {
      // One bad rule ends the check of the whole event. The error is logged under the event's key.
      Utils.logError(key, e);
    }
  }
}
