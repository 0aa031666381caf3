package ads;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.core.StreamUtils;
import core.WebViewHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The interstitial or the offerwall: the ad server's page (for the interstitial, the copy kept in
 * the app's files when there is one) in a WebView, which talks to the app
 * through an {@link OfferwallBridge} named "appbrain". A click is reported to the show's listener
 * (and closes the screen when the show asked for it); the page's close closes the screen.
 */
public class InterstitialScreen extends Screen implements OfferwallBridge.OfferwallListener {
  public final boolean offerwall;
  public WebView webView;
  public OfferwallBridge bridge;
  public boolean closeOnFinish;

  public InterstitialScreen(ScreenHost host, boolean offerwall) {
    super(host);
    this.offerwall = offerwall;
  }

  @Override
  public View createView(Bundle arguments, Bundle savedInstanceState) {
    webView = WebViewHelper.createWebView(getActivity());
    if (webView == null) {
      // With no web view there is no screen view either.
      return null;
    }
    WebViewHelper.configure(webView);
    closeOnFinish = arguments.getBoolean("closeOnFinish");
    InterstitialOptions options = (InterstitialOptions) arguments.getSerializable("options");
    bridge = new OfferwallBridge(getActivity(), !offerwall, this,
        options == null ? null : options.getAdId());
    // Gives the builder its own instance before the suggest param is set directly on it.
    bridge.impressionBuilder.copyOnWrite();
    // "ow" for the offerwall, "int" for the interstitial.
    app.message.Envelope.setSuggestParam(bridge.impressionBuilder.instance, offerwall ? "ow" : "int");
    // Added before any load, so the first page already sees the bridge as window.appbrain.
    webView.addJavascriptInterface(bridge, "appbrain");
    String url = ServerConfigs.offerUrlServer.getUrls().get(0)
        + "?type=" + (offerwall ? "offerwall" : "interstitial") + "&aid=" + getAid();
    // The offerwall always loads from the server; only the interstitial uses the kept copy.
    String cached = offerwall ? null : cachedPage();
    if (cached != null) {
      // The server url as base lets the kept page's relative links resolve as if the page came
      // from the server.
      webView.loadDataWithBaseURL(url, cached, "text/html", "UTF-8", null);
    } else {
      webView.loadUrl(url);
    }
    return webView;
  }

  /** The interstitial page that the library's start keeps in the app's files, or null. */
  public String cachedPage() {
    // Relative to the app's files dir, as in files/appbrain/interstitial.html.
    File file = new File(getActivity().getFilesDir(), "appbrain/interstitial.html");
    if (!file.isFile()) {
      return null;
    }
    try (InputStream in = new FileInputStream(file)) {
      return new String(StreamUtils.readAll(in), "UTF-8");
    } catch (IOException e) {
      return null;
    }
  }

  @Override
  public String getTag() {
    return "interstitial";
  }

  @Override
  public View getCustomView() {
    return webView;
  }

  @Override
  public void onDestroy() {
    // null when createView returned without a web view.
    if (webView != null) {
      webView.destroy();
    }
  }

  @Override
  public void onClick() {
    ScreenEvents.dispatchEvent(getAid(), ScreenEvents.ScreenState.AD_CLICKED);
    // Comes from the show's arguments. With false, the screen stays open after a click.
    if (closeOnFinish) {
      close();
    }
  }

  @Override
  public void onClose() {
    close();
  }

  @Override
  public void onShow() {
  }
}
