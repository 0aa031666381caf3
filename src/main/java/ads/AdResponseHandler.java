package ads;

import android.content.Context;
import android.webkit.WebView;

import app.core.Callback;

/**
 * Turns a fetched banner (the server's page, or an offer) into the banner factory its controller
 * shows.
 */
public class AdResponseHandler {
  public final Callback<AdSizer> callback;
  public final Context context;
  public final AdConfig config;

  public AdResponseHandler(Callback<AdSizer> callback, Context context, AdConfig config) {
    this.callback = callback;
    this.context = context;
    this.config = config;
  }

  /**
   * requestId is the page url the web view loaded.
   */
  public void onLoaded(WebView webView, String requestId) {
    callback.onResult(new WebViewFactory(webView, requestId));
  }

  /** An answer that carries an offer gets the offer's banner, in the configured style. */
  public void onOffer(Offer offer) {
    // The offer banner takes its type and position from the config and uses the default view,
    // which has the action button.
    callback.onResult(new BannerFactory(context, config.typeIndex, config.positionIndex,
        AdViews.defaultViewFactory, config, offer, false));
  }
}
