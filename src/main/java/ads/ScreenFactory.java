package ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.adnetwork.AdListener;
import app.core.ThreadUtils;
import app.message.OfferwallSource;

import com.appbrain.AppBrainActivity;

/**
 * Opens the library's screens (interstitial, offerwall, a tracked click's redirect) over an
 * activity, and builds them.
 */
public final class ScreenFactory {
  private ScreenFactory() {
  }

  /**
   * Shows the interstitial, or the offerwall when a source is given, in a dialog over the
   * activity, or in AppBrainActivity when the activity can no longer take a dialog. A mediated ad
   * shows itself instead; when it can't, the library's own interstitial shows.
   */
  public static void showScreen(Activity activity, boolean closeOnFinish, InterstitialOptions options,
      AdListener listener, ads.mediation.InterstitialManager mediated, double skipChance,
      OfferwallSource source) {
    // A mediated ad that shows itself returns before an id is registered, so its listener gets no
    // screen events from here.
    if (mediated != null && mediated.show()) {
      return;
    }
    Bundle args = new Bundle();
    // The listener is registered before the screen exists, so even its first event finds it.
    args.putInt("aid", ScreenEvents.register(listener));
    args.putBoolean("offerwall", source != null);
    args.putBoolean("closeOnFinish", closeOnFinish);
    // Everything in args must be Serializable, because the same bundle may go to AppBrainActivity
    // instead of the fragment.
    args.putSerializable("options", options);
    show(activity, args);
  }

  /** Shows the redirect screen of a tracked click on its url. */
  public static void showRedirect(Activity activity, String url, OfferActions.ClickInfo info) {
    Bundle args = new Bundle();
    args.putString("redirect", url);
    args.putSerializable("clickInfo", info);
    show(activity, args);
  }

  static void show(Activity activity, Bundle args) {
    // A finishing activity, or one whose state is saved, can't commit a fragment transaction, so
    // the screen starts in its own activity.
    if (activity.isFinishing() || ThreadUtils.isStateSaved(activity)) {
      AppBrainActivity.start(activity, args);
      return;
    }
    OfferwallDialogFragment fragment = new OfferwallDialogFragment();
    fragment.setArguments(args);
    fragment.show(activity.getFragmentManager(), "appbrain.screen");
  }

  public static Screen createScreen(Screen.ScreenHost host) {
    // Only showRedirect sets "redirect"; without it the screen is an interstitial, and a missing
    // "offerwall" reads as false.
    if (host.getArguments().containsKey("redirect")) {
      return new BannerScreen(host);
    }
    return new InterstitialScreen(host, host.getArguments().getBoolean("offerwall"));
  }

  public static Context createContext(Activity activity) {
    return activity;
  }

  /** Centers the view in a full-size frame. */
  public static View wrapInLayout(View view, ViewGroup.LayoutParams params) {
    FrameLayout frame = new FrameLayout(view.getContext());
    // Given params are used as they are. Without them the view fills the frame and is centered.
    frame.addView(view, params != null ? params : new FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    return frame;
  }
}
