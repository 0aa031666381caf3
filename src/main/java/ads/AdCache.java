package ads;

import android.webkit.WebView;

import app.core.BackgroundTask;
import app.message.AdType;
import app.message.Envelope;
import app.message.ServerResponse;

import java.util.Locale;

/**
 * Fetches ads from the ad server: asks it for the ad type ("ai" with the type as the suggest
 * param); an answer with offers gives the first offer's banner, any other the server's page for
 * the ad type, in a web view.
 */
public class AdCache {
  public static AdCache instance;

  /**
   * adId and adUnitId are optional; a null one is left out of the page url. The handler gets
   * exactly one result per call: an offer or a web view.
   */
  public void fetchAds(AdType type, Integer adId, String adUnitId, final AdResponseHandler handler) {
    String typeName = type.name().toLowerCase(Locale.US);
    UrlParams.Builder params = new UrlParams.Builder().add("type", typeName);
    if (adId != null) {
      params.addAdId(adId);
    }
    if (adUnitId != null) {
      params.addAdUnit(adUnitId);
    }
    // Built before the request, so the fallback page carries this call's type, ad id and ad unit.
    // Only the first offer server url is used.
    final String url = ServerConfigs.offerUrlServer.getUrls().get(0) + "?" + params;
    Envelope.Builder request = Envelope.newBuilder();
    // Gives the builder its own instance before the suggest param is set directly on it.
    request.copyOnWrite();
    Envelope.setSuggestParam(request.instance, typeName);
    final Envelope banner = request.build();
    new BackgroundTask<Void, Void, ServerResponse>() {
      @Override
      public ServerResponse doInBackground(Void... none) {
        return ApiClient.getInstance().readResponse(banner, "ai", ServerResponse.parser());
      }

      @Override
      public void onPostExecute(ServerResponse response) {
        // Set on every answer, offer or not, before the handler is called.
        AdConfig.baseUrl = ServerConfigs.adServer.getUrls().get(0);
        // A null response and an empty offer list both fall back to the page url.
        if (response != null && response.offers.size() > 0) {
          handler.onOffer(response.offers.get(0));
          return;
        }
        WebView webView = new WebView(handler.context);
        webView.loadUrl(url);
        handler.onLoaded(webView, url);
      }
    }.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
  }
}
