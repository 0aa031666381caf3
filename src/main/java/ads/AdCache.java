package ads;

import android.webkit.WebView;

import app.message.AdType;

import java.util.Locale;

/**
 * Fetches ads from the ad server: the server's page for the ad type, in a web view.
 */
public class AdCache {
  public static AdCache instance;

  public void fetchAds(AdType type, Integer adId, String adUnitId, AdResponseHandler handler) {
    UrlParams.Builder params = new UrlParams.Builder().add("type", type.name().toLowerCase(Locale.US));
    if (adId != null) {
      params.addAdId(adId);
    }
    if (adUnitId != null) {
      params.addAdUnit(adUnitId);
    }
    String url = ServerConfigs.offerUrlServer.getUrls().get(0) + "?" + params;
    WebView webView = new WebView(handler.context);
    webView.loadUrl(url);
    handler.onLoaded(webView, url);
  }
}
