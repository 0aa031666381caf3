package ads;

import android.webkit.WebView;

import app.core.AppConfig;

/**
 * Webview provider
 */
public class WebViewFactory extends BaseFactory {
  public final Item webViewItem;

  public WebViewFactory(WebView webView, String requestId) {
    webViewItem = new Item(webView, requestId) {
      @Override public void onShow() {
        AppConfig.getInstance().showWebView(webView);
      }

      @Override public void onHide() {
        AppConfig.getInstance().hideWebView(webView);
      }
    };
  }

  @Override public Item createItem(int widthDp, int heightDp) {
    // A zero size means there is no room, so no item is returned.
    if (widthDp == 0 || heightDp == 0)
      return null;

    return webViewItem;
  }
}
