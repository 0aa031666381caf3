/*
 * Picks one nested provider at random by weight. If it yields no ad, that provider is removed and
 * the pick is repeated among the rest. Null is returned only when every provider fails.
 */
package banner;

import android.content.Context;

import banner.AdContainerView.AdViewHandle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Determines which provider to use.
 */
public class MultiProvider extends AdProvider {
  public static class WeightedEntry {
    public double weight;
    public AdProvider provider;
  }

  public final List<WeightedEntry> entries = new ArrayList<WeightedEntry>();

  public MultiProvider(Context context) {
    super(context);
  }

  @Override
  public void loadConfig(JSONObject config) throws JSONException {
    // "pw" and "pconf" are parallel arrays; entry i pairs weight pw[i] with config pconf[i].
    // "pconf" must be at least as long as "pw".
    JSONArray weights = config.getJSONArray("pw");
    JSONArray configs = config.getJSONArray("pconf");
    for (int i = 0; i < weights.length(); i++) {
      WeightedEntry e = new WeightedEntry();
      e.provider = fromConfig(context, configs.getJSONObject(i));
      e.weight = weights.getDouble(i);
      entries.add(e);
    }
  }

  @Override
  public AdViewHandle createView(Context context, Dimensions dim, Runnable adClickListener) {
    ArrayList<WeightedEntry> tmp = new ArrayList<WeightedEntry>(entries);
    while (tmp.size() > 0) {
      double sum = 0;
      for (WeightedEntry e : tmp) {
        sum += e.weight;
      }
      // For example, with weights 1 and 3 (sum 4) and r = 0.5: 0.5 − 0.25 = 0.25 stays
      // non-negative, then 0.25 − 0.75 < 0 picks index 1.
      double r = Math.random();
      int i;
      for (i = 0; i < tmp.size(); i++) {
        r -= tmp.get(i).weight / sum;
        if (r < 0) {
          break;
        }
      }
      // If rounding leaves r non-negative after the loop, the last entry is chosen.
      if (i >= tmp.size()) {
        i = tmp.size() - 1;
      }
      AdViewHandle handle = tmp.get(i).provider.createView(context, dim, adClickListener);
      if (handle != null) {
        return handle;
      }
      // Try again with remaining providers.
      tmp.remove(i);
    }
    return null;
  }
}
