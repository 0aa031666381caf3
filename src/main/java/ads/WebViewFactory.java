/*
 * Wraps one WebView in a single BannerHandle whose resume and pause show and hide it through
 * AppConfig. createBanner returns that same handle for any nonzero size and returns null when
 * either dimension is zero.
 */
package ads;

import android.webkit.WebView;

import app.core.AppConfig;

/**
 * Webview provider
 */
public class WebViewFactory extends AdSizer {
  public final BannerHandle webViewItem;

  public WebViewFactory(WebView webView, String requestId) {
    webViewItem = new BannerHandle(webView, requestId) {
      @Override public void resume() {
        AppConfig.getInstance().showWebView(webView);
      }

      @Override public void pause() {
        AppConfig.getInstance().hideWebView(webView);
      }
    };
  }

  @Override public BannerHandle createBanner(int width, int height) {
    if (width == 0 || height == 0)
      return null;

    return webViewItem;
  }
}
