package ads;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.webkit.WebView;

import app.message.Alert;
import app.core.AppInfo;
import app.core.Logger;
import core.WebViewHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Class that shows alert messages.
 */
public class AlertManager {
  /**
   * Full-screen dialog holding a WebView for one alert. cancelled is set by AlertCancelListener
   * and dismissed by close(). AlertFragment.onResume checks both before showing.
   */
  public static class WebAlertDialog extends Dialog {
    public final WebView webView;
    public final Alert alert;
    public boolean cancelled;
    public boolean dismissed;
    public boolean keepOpen;
    public Runnable showTask;

    private WebAlertDialog(Activity ownerActivity, Alert alert) {
      // A translucent theme with no title, so the page is drawn over the activity.
      super(ownerActivity, android.R.style.Theme_Translucent_NoTitleBar);
      setOwnerActivity(ownerActivity);
      this.alert = alert;
      DialogHelper.setup(this);
      setOnCancelListener(new AlertCancelListener(this));
      webView = WebViewHelper.createWebView(ownerActivity);
      // createWebView may return null. The dialog then has no content, and loadContent closes it.
      if (webView != null) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        Runnable cancelTask = new AlertCancelRunnable(this);
        WebViewHelper.configure(webView);
        Logger.init();
        // The same bridge is exposed under both "scm" and "appbrain", and both share one cancel
        // task.
        webView.addJavascriptInterface(
            new WebViewHelper.InternalFunctionsJsBridge(ownerActivity, cancelTask), "scm");
        webView.addJavascriptInterface(
            new WebViewHelper.InternalFunctionsJsBridge(ownerActivity, cancelTask), "appbrain");
        webView.setWebViewClient(new InterstitialWebViewClient(this, ownerActivity));
        setContentView(webView);
      }
    }

    /**
     * Loads the alert's url or html into the WebView, filling in the known query placeholders.
     * Closes the dialog if there is nothing to show.
     */
    public static void loadContent(WebAlertDialog dialog) {
      if (dialog.webView != null) {
        if (dialog.alert.hasUrl()) {
          Uri uri = Uri.parse(dialog.alert.url);
          String encodedQuery = uri.getEncodedQuery();
          Uri.Builder uriBuilder = uri.buildUpon();
          if (encodedQuery != null) {
            AppInfo appInfo = AppInfo.getInstance();
            StringBuilder query = new StringBuilder();
            ScreenInfo screenInfo = null;
            // Keeps each key as it is and swaps a value only when it equals a known placeholder. A
            // parameter without '=' keeps just its key. Example: "v=appbrain-os-version&x" becomes
            // "v=33&x" on API 33.
            for (String param : encodedQuery.split("&")) {
              if (query.length() > 0) {
                query.append("&");
              }
              // A limit of 2 keeps any further '=' inside the value.
              String[] keyValue = param.split("=", 2);
              query.append(keyValue[0]);
              String value = keyValue.length > 1 ? keyValue[1] : null;
              if (value != null) {
                if (value.equals("appbrain-app-package")) {
                  value = appInfo.packageName;
                } else if (value.equals("appbrain-app-version")) {
                  value = Integer.toString(appInfo.versionCode);
                } else if (value.equals("appbrain-os-version")) {
                  value = Integer.toString(Build.VERSION.SDK_INT);
                } else if (value.equals("appbrain-os-language")) {
                  value = appInfo.language;
                } else if (value.equals("appbrain-screen-density")) {
                  // ScreenInfo is read at most once per load, and only if a screen placeholder
                  // occurs.
                  if (screenInfo == null) {
                    screenInfo = ScreenInfo.fromDisplay();
                  }
                  value = Integer.toString(screenInfo.densityDpi);
                } else if (value.equals("appbrain-screen-size")) {
                  if (screenInfo == null) {
                    screenInfo = ScreenInfo.fromDisplay();
                  }
                  // The smaller side in dp, so it doesn't change with orientation. Example:
                  // 360x640 gives 360.
                  value = Integer.toString(Math.min(screenInfo.width, screenInfo.height));
                } else if (value.equals("appbrain-screen-orientation")) {
                  int orientation =
                      dialog.getContext().getResources().getConfiguration().orientation;
                  if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    value = "portrait";
                  } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    value = "landscape";
                  } else {
                    value = "undefined";
                  }
                }
                query.append("=");
                query.append(value);
              }
            }
            uriBuilder.encodedQuery(query.toString());
          }
          dialog.webView.loadUrl(uriBuilder.build().toString());
          return;
        }
        if (dialog.alert.hasHtml()) {
          dialog.webView.loadData(dialog.alert.html, "text/html", "UTF-8");
          return;
        }
      }
      // Reached when there is no WebView, or the alert has neither url nor html.
      dialog.close();
    }

    /**
     * Marks the dialog dismissed and drops it from openDialogs even if it was never shown.
     * dismiss() runs only while showing.
     */
    public final void close() {
      dismissed = true;
      openDialogs.remove(this);
      if (isShowing()) {
        dismiss();
      }
    }
  }

  /**
   * Alert dialogs that are currently open.
   */
  public static final Set<WebAlertDialog> openDialogs = new HashSet<WebAlertDialog>();

  /**
   * Class which is responsible for listening to the alert's results, and deciding whether an alert
   * should be shown.
   */
  public abstract static class AlertListener {
    public final String name;

    public AlertListener(String name) {
      this.name = name;
    }

    /**
     * Called when the alert's dialog has been cancelled.
     * @param alert the alert of the cancelled dialog.
     * @param alertWasShown true if the alert's id is the pending alert id.
     */
    public abstract void onResult(Alert alert, boolean alertWasShown);

    /**
     * Return true if the alert should be shown, false if it should be ignored.
     */
    public abstract boolean shouldShow(Alert alert);
  }

  /**
   * Registered alert listeners by name, looked up by {@link AlertFragment}.
   */
  public static final Map<String, AlertListener> alertProviders =
      new HashMap<String, AlertListener>();

  /**
   * The id of the pending alert, reported to the listener when the alert's dialog is cancelled.
   */
  public static Integer pendingAlertId;

  /**
   * Runs once when the calling thread's looper goes idle, so it must be called on a looper thread.
   * The alert is dropped if a dialog is already open for the activity or an AlertFragment is
   * attached. Otherwise the dialog is built and preloaded, not shown.
   */
  public static void showAlertWhenIdle(final Activity ownerActivity,
      final Alert alert,
      final AlertListener listener) {
    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
      @Override
      public boolean queueIdle() {
        // Registered even when the alert is dropped, so AlertFragment can still find the listener
        // by name.
        alertProviders.put(listener.name, listener);
        for (WebAlertDialog d : openDialogs) {
          if (d.getOwnerActivity() == ownerActivity) {
            // A dialog is already open for this activity, so drop this alert.
            return false;
          }
        }
        // Only show the alert if no alert fragment is attached yet.
        if (ownerActivity.getFragmentManager().findFragmentByTag(
                AlertFragment.FRAGMENT_TAG) != null) {
          return false;
        }
        final WebAlertDialog dialog = new WebAlertDialog(ownerActivity, alert);
        // Added before loading, so a close() during loadContent removes it again.
        openDialogs.add(dialog);
        // The dialog isn't shown here. Running showTask adds the AlertFragment that shows it.
        dialog.showTask = new AlertShowTask(ownerActivity, alert, listener, dialog);
        if (dialog.webView != null) {
          Rect rect = new Rect();
          ownerActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
          // Sizes the WebView to the activity's visible frame before it is in a window, so content
          // loads at that size.
          dialog.webView.layout(0, 0, rect.width(), rect.height());
        }
        WebAlertDialog.loadContent(dialog);
        // Returning false removes the idle handler, so this runs only once.
        return false;
      }
    });
  }

  /**
   * Shows a WebAlertDialog. The alert is kept as bytes in the arguments, and the listener is
   * looked up by name, so both survive recreation. The dialog field does not survive and is null
   * afterwards.
   */
  public static class AlertFragment extends DialogFragment {
    private static final String ALERT = "Alert";
    private static final String ALERT_PROVIDER_NAME = "AlertProviderName";
    private static final String FRAGMENT_TAG = "appbrain.internal.AppAlertWebViewManager";
    public WebAlertDialog dialog;
    public Alert alert;
    public String alertProviderName;

    public static void show(Activity activity, final Alert alert, String alertProviderName,
        WebAlertDialog dialog) {
      Bundle args = new Bundle();
      args.putByteArray(ALERT, alert.toByteArray());
      args.putString(ALERT_PROVIDER_NAME, alertProviderName);
      AlertFragment fragment = new AlertFragment();
      fragment.setArguments(args);
      fragment.dialog = dialog;
      FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();
      fragmentTransaction.add(fragment, FRAGMENT_TAG);
      try {
        // Allows adding after the state is saved. If the activity refuses the fragment, the alert
        // is silently dropped.
        fragmentTransaction.commitAllowingStateLoss();
      } catch (IllegalStateException e) {
        // The activity no longer accepts the fragment; the alert is dropped.
      }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      final Alert thisAlert = alert;
      String thisAlertProviderName = alertProviderName;
      AlertListener prov = alertProviders.get(thisAlertProviderName);
      if (prov != null) {
        Integer pendingId = pendingAlertId;
        // pendingId is unboxed, so this compares values. The pending id is cleared only when a
        // listener was found.
        prov.onResult(thisAlert, pendingId != null && pendingId == thisAlert.id);
        pendingAlertId = null;
      }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
      try {
        // Arguments that can't be parsed are treated as a programming error.
        alert = Alert.parseFrom(getArguments().getByteArray(ALERT));
      } catch (protobuf.lite.InvalidProtocolBufferException e) {
        throw new IllegalStateException(e);
      }
      alertProviderName = getArguments().getString(ALERT_PROVIDER_NAME);
      final WebAlertDialog thisDialog;
      // After recreation there is no preloaded dialog, so a new one is built and loaded. Otherwise
      // the preloaded one is reused and leaves openDialogs, since the fragment now owns it.
      if (dialog == null) {
        thisDialog = new WebAlertDialog(getActivity(), alert);
        WebAlertDialog.loadContent(thisDialog);
      } else {
        thisDialog = dialog;
        openDialogs.remove(dialog);
      }
      // Drops AlertCancelListener. DialogFragment installs its own cancel listener, so
      // cancellation reaches onCancel instead.
      thisDialog.setOnCancelListener(null);
      return thisDialog;
    }

    @Override
    public void onPause() {
      // The alert is dismissed rather than carried across a configuration change.
      if (getActivity().isChangingConfigurations()) {
        dismiss();
      } else {
        WebAlertDialog alertDialog = (WebAlertDialog) getDialog();
        if (alertDialog != null && alertDialog.webView != null) {
          alertDialog.webView.onPause();
        }
      }
      super.onPause();
    }

    @Override
    public void onResume() {
      super.onResume();

      WebAlertDialog dialog = (WebAlertDialog) getDialog();
      // Rechecked on every resume. A closed dialog, a listener missing from the map, or shouldShow
      // returning false dismisses the fragment.
      boolean showAlert = !dialog.cancelled && !dialog.dismissed;
      if (showAlert) {
        AlertListener prov = alertProviders.get(alertProviderName);
        showAlert = prov != null && prov.shouldShow(alert);
        if (showAlert) {
          // webView is non-null here: a dialog without one was closed by loadContent, which sets
          // dismissed.
          dialog.webView.onResume();
        }
      }
      if (!showAlert) {
        dismiss();
      }
    }
  }
}
