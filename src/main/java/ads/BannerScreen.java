package ads;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.core.ThreadUtils;

import core.WebViewHelper;

/**
 * The redirect screen of a tracked offer click: loads the click's url in its web view and follows
 * the web pages it redirects to, until one leads where a web view can't go (the app's store page),
 * which OfferActions.handleRedirect opens before the screen closes. A url that hasn't loaded
 * within TIME_LIMIT_MS is handled directly (RedirectTimeoutRunnable); offline, the error view
 * shows instead, and its click reloads (ReloadClickListener).
 */
public class BannerScreen extends Screen {
  /**
   * Each url gets 5 s. Every follow restarts the count.
   */
  public static final long TIME_LIMIT_MS = 5000;

  public WebView webView;
  public View errorView;
  public OfferActions.ClickInfo clickInfo;
  public boolean timedOut;
  public boolean loaded;
  public RedirectTimeoutRunnable timeout;

  public BannerScreen(ScreenHost host) {
    super(host);
  }

  @Override
  public View createView(Bundle arguments, Bundle savedInstanceState) {
    webView = WebViewHelper.createWebView(getActivity());
    // With no web view there is no screen view either.
    if (webView == null) {
      return null;
    }
    WebViewHelper.configure(webView);
    clickInfo = (OfferActions.ClickInfo) arguments.getSerializable("clickInfo");
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Web urls load in the web view (false), except store pages. Those, like any other scheme,
        // go to handleRedirect.
        if (url.startsWith("http") && !url.contains("//play.google.com/")) {
          return false;
        }
        // Only a handled redirect closes the screen. Either way, the web view does not load this
        // url.
        if (OfferActions.handleRedirect(getActivity(), url, clickInfo)) {
          close();
        }
        return true;
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // errorView is set below before the first loadUrl, so it is not null here.
        errorView.setVisibility(View.GONE);
        // Each page that starts restarts the time limit for its own url.
        follow(url);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        loaded = true;
        // A finished page cancels the pending timeout.
        ThreadUtils.mainHandler.removeCallbacks(timeout);
      }
    });
    TextView error = new TextView(context);
    error.setText(context.getString(app.R.string.loading_error) + " "
        + context.getString(app.R.string.retry));
    error.setGravity(Gravity.CENTER);
    error.setBackgroundColor(Color.WHITE);
    error.setTextColor(Color.BLACK);
    error.setVisibility(View.GONE);
    error.setOnClickListener(new ReloadClickListener(this));
    errorView = error;
    FrameLayout frame = new FrameLayout(context);
    frame.addView(webView);
    frame.addView(errorView);
    String url = arguments.getString("redirect");
    webView.loadUrl(url);
    // Starts the limit for the first url. onPageStarted restarts it for the same url.
    follow(url);
    return frame;
  }

  /** The web view goes to url: it has TIME_LIMIT_MS to load. */
  public void follow(String url) {
    loaded = false;
    timedOut = false;
    // Keeps at most one timeout pending: the previous one is dropped before the new one is posted.
    ThreadUtils.mainHandler.removeCallbacks(timeout);
    timeout = new RedirectTimeoutRunnable(this, url);
    ThreadUtils.mainHandler.postDelayed(timeout, TIME_LIMIT_MS);
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void stopLoading() {
    webView.stopLoading();
  }

  @Override
  public String getTag() {
    return "redirect";
  }

  @Override
  public boolean isLoadingData() {
    // Loading lasts until either loaded or timedOut is set after the last follow.
    return !loaded && !timedOut;
  }

  @Override
  public void onDestroy() {
    // The pending timeout is dropped, so it cannot run after the web view is destroyed.
    ThreadUtils.mainHandler.removeCallbacks(timeout);
    webView.destroy();
  }
}
