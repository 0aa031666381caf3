package ads;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.AlertManager.AlertDialog2;
import app.core.ThreadUtils;
import app.message.OpenSource;
import app.common.Utils;

/**
 * Ties an interstitial dialog to its web view: the dialog is shown once the page finishes loading,
 * and link taps are routed from here.
 */
public class InterstitialWebViewClient extends WebViewClient {
    public final AlertDialog2 dialog;
    public final Activity activity;

    public InterstitialWebViewClient(AlertDialog2 alertDialog2, Activity activity) {
        this.dialog = alertDialog2;
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String str) {
        // A dialog that was dismissed meanwhile, an empty URL or a destroyed activity is dropped
        // from the open set and never shown.
        if (this.dialog.dismissed || TextUtils.isEmpty(str) || ThreadUtils.isDestroyed(this.activity)) {
            AlertManager.openDialogs.remove(this.dialog);
            return;
        }
        AlertDialog2 alertDialog2 = this.dialog;
        // From now on, taps on other URLs open outside the web view.
        alertDialog2.keepOpen = true;
        Runnable runnable = alertDialog2.showTask;
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        this.dialog.close();
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        AlertDialog2 alertDialog2 = this.dialog;
        // Loads of the original URL stay inside the web view.
        if (str.equals(alertDialog2.webView.getOriginalUrl())) {
            return false;
        }
        if (str.equals("close://")) {
            alertDialog2.cancel();
            return true;
        } else if (alertDialog2.keepOpen) {
            // Remembers which alert led to the external open.
            AlertManager.pendingAlertId = alertDialog2.alert.id;
            Utils.openUrl(alertDialog2.getOwnerActivity(), str, OpenSource.Type.WEB_VIEW);
            return true;
        } else {
            return false;
        }
    }
}
