package ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens what an offer click leads to: the offer's url, else the store page of its app. A tracked
 * click's url goes through the redirect screen (BannerScreen), which follows it to the store.
 */
public final class OfferActions {
  /** A click on an offer: whether it is tracked, the offer's app and tracking values. */
  public static class ClickInfo implements java.io.Serializable {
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

  /**
   * Order: a tracked click with a url goes to the redirect screen. Otherwise the url opens
   * directly. When the url is empty or no activity takes it, the app's market page opens. With no
   * package name either, nothing opens.
   */
  public static void open(Activity activity, String url, ClickInfo info) {
    if (info.trackable && !TextUtils.isEmpty(url)) {
      ScreenFactory.showRedirect(activity, url, info);
      return;
    }
    if (!TextUtils.isEmpty(url) && openUri(activity, Uri.parse(url))) {
      return;
    }
    if (!TextUtils.isEmpty(info.packageName)) {
      // Encoding keeps a package name from adding its own query parts.
      openUri(activity, Uri.parse("market://details?id=" + Uri.encode(info.packageName)));
    }
  }

  /**
   * Opens a url that a tracked click's redirects lead to, outside the web view: the store's web
   * page of an app as its market page, else the url itself, else the store page of the click's
   * app. Returns true if an activity took one.
   */
  public static boolean handleRedirect(Activity activity, String url, ClickInfo info) {
    Uri uri = Uri.parse(url);
    String id = "play.google.com".equals(uri.getHost()) ? uri.getQueryParameter("id") : null;
    if (id != null) {
      uri = Uri.parse("market://details?id=" + Uri.encode(id));
    }
    // && binds tighter than ||, so the market page is tried only after the url itself found no
    // activity.
    return openUri(activity, uri) || !TextUtils.isEmpty(info.packageName)
        && openUri(activity, Uri.parse("market://details?id=" + Uri.encode(info.packageName)));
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
    // The whole key is compared: getParam("a=1&as=1", "a") gives "1", never the value of "as".
    // Pairs without '=' or with an empty key are skipped, the first match wins, and the value is
    // percent-decoded.
    for (String pair : params.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0 && pair.substring(0, eq).equals(key)) {
        return Uri.decode(pair.substring(eq + 1));
      }
    }
    return null;
  }
}
