/*
 * Drives a web alert dialog through its WebView: it shows the dialog once the page has loaded,
 * closes it on a load error, and routes link taps. The dialog's keepOpen flag, set when the page
 * finishes loading, decides whether links open outside the view.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.AlertManager.WebAlertDialog;
import app.core.ThreadUtils;
import app.message.OpenSource;
import app.common.Utils;

public class InterstitialWebViewClient extends WebViewClient {
    public final WebAlertDialog dialog;
    public final Activity activity;

    public InterstitialWebViewClient(WebAlertDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // A dismissed dialog, an empty URL or a destroyed activity drops the dialog from the open
        // set without showing it.
        if (this.dialog.dismissed || TextUtils.isEmpty(url) || ThreadUtils.isDestroyed(this.activity)) {
            AlertManager.openDialogs.remove(this.dialog);
            return;
        }
        this.dialog.keepOpen = true;
        Runnable runnable = this.dialog.showTask;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.dialog.close();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.equals(this.dialog.webView.getOriginalUrl())) {
            return false;
        }
        if (url.equals("close://")) {
            this.dialog.cancel();
            return true;
        } else if (this.dialog.keepOpen) {
            AlertManager.pendingAlertId = this.dialog.alert.id;
            Utils.openUrl(this.dialog.getOwnerActivity(), url, OpenSource.Type.WEB_VIEW);
            return true;
        } else {
            return false;
        }
    }
}
