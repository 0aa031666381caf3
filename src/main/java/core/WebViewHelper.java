package core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.common.Utils;

/** Web views for the ad library's own pages (alerts), with the bridge those pages call. */
public final class WebViewHelper {

  /** A new web view, or null where the system has none (WebView missing or being updated). */
  public static WebView createWebView(Activity activity) {
    try {
      return new WebView(activity);
    } catch (Exception e) {
      // The error is logged and not rethrown, so callers must handle the null result.
      Utils.logError("createWebView", e);
      return null;
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  public static void configure(WebView webView) {
    // Scripts must be on for a page to call the InternalFunctionsJsBridge methods at all.
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.setVerticalScrollBarEnabled(false);
    webView.setHorizontalScrollBarEnabled(false);
  }

  /** What a page may call: close the page's dialog, and ask for the app's package. */
  public static class InternalFunctionsJsBridge {
    public final Activity activity;
    public final Runnable cancelTask;

    public InternalFunctionsJsBridge(Activity activity, Runnable cancelTask) {
      this.activity = activity;
      this.cancelTask = cancelTask;
    }

    @JavascriptInterface
    public void close() {
      // JavaScript interface methods run on a WebView background thread, so the task is posted to
      // the UI thread.
      activity.runOnUiThread(cancelTask);
    }

    @JavascriptInterface
    public String getPackageName() {
      return activity.getPackageName();
    }
  }
}
