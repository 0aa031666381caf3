package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens what an offer click leads to: the offer's url, else the store page of its app. */
public final class OfferActions {
  /** A click on an offer: whether it is tracked, the offer's app and tracking values. */
  public static class ClickInfo {
    public final boolean trackable;
    public final String packageName;
    public final String trackingId;
    public final String offerTag;
    public final int clickEventType;

    public ClickInfo(boolean trackable, String packageName, String trackingId, String offerTag,
        int clickEventType) {
      this.trackable = trackable;
      this.packageName = packageName;
      this.trackingId = trackingId;
      this.offerTag = offerTag;
      this.clickEventType = clickEventType;
    }
  }

  private OfferActions() {
  }

  public static void open(Activity activity, String url, ClickInfo info) {
    if (!TextUtils.isEmpty(url) && openUri(activity, Uri.parse(url))) {
      return;
    }
    if (!TextUtils.isEmpty(info.packageName)) {
      openUri(activity, Uri.parse("market://details?id=" + Uri.encode(info.packageName)));
    }
  }

  /** Returns true if an activity took the uri. */
  public static boolean openUri(Activity activity, Uri uri) {
    try {
      activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }

  /** The value of key in a query-style string ("a=1&as=1"), or null. */
  public static String getParam(String params, String key) {
    if (params == null) {
      return null;
    }
    for (String pair : params.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0 && pair.substring(0, eq).equals(key)) {
        return Uri.decode(pair.substring(eq + 1));
      }
    }
    return null;
  }
}
