package ads;

import android.net.Uri;

/** What an offer's parameters say (e.g. "as=1" to start the app once installed). */
public final class OfferActions {

  /** The value of a key in "k=v&k2=v2" parameters, or null. */
  public static String getParam(String params, String key) {
    if (params == null || params.isEmpty()) {
      return null;
    }
    return Uri.parse("?" + params).getQueryParameter(key);
  }
}
