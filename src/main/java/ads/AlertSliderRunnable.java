/*
 * Builds a slider showing an alert and attaches it to the bottom of an activity's content frame.
 * run() stops if the activity is finishing, has no content frame or already holds a view tagged
 * with the slider tag string. Otherwise it picks colors from the alert style and lays out a text
 * view and a close button in a horizontal row at the bottom of the frame. It then registers a weak
 * reference to the row in AlertSlider.sliderViews and, if asked, slides it up into view.
 */
package ads;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.DisplayUtils;
import app.core.PlatformCompat;
import app.core.ThreadUtils;
import app.message.Alert;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Shows an alert as a slider at the bottom of the supplied activity.
 */
public class AlertSliderRunnable implements Runnable {
  public final Activity activity;
  public final Alert alert;
  public final boolean animate;


  public AlertSliderRunnable(Activity activity, Alert alert, boolean animate) {
    this.activity = activity;
    this.alert = alert;
    this.animate = animate;
  }

  @Override
  public void run() {
    if (activity.isFinishing()) {
      return;
    }
    Activity activity = AlertSliderRunnable.this.activity;
    Alert alert = AlertSliderRunnable.this.alert;

    FrameLayout view = ThreadUtils.getContentFrame(activity);
    if (view==null) {
      return;
    }
    // Check if already contains alert.
    boolean containsAlert = false;
    // The tag set on alertHolder below marks a shown slider, so scanning the frame's children for
    // it keeps one slider per activity.
    for (int i = 0; i < view.getChildCount(); i++) {
      final Object tag = view.getChildAt(i).getTag();
      if (tag != null && tag.equals("appbrain.internal.AppAlertSliderManager")) {
        containsAlert = true;
        break;
      }
    }
    if (containsAlert) {
      return;
    }

    int closeButtonTextColorRgba;
    int backgroundTopColor;
    int borderColorRgba;
    // Styles 0 and 1 choose dark and light colors; any other style leaves text, background and
    // border at 0, which as an Android ARGB color is fully transparent.
    switch (alert.style) {
      case 0:
        // Dark style
        closeButtonTextColorRgba = 0xFFFFFFFF;
        backgroundTopColor = 0xCC000000;
        borderColorRgba = 0xCC444444;
        break;
      case 1:
        // Light style
        closeButtonTextColorRgba = 0xFF000000;
        backgroundTopColor = 0xCCFFFFFF;
        borderColorRgba = 0xCCBBBBBB;
        break;
      default:
        closeButtonTextColorRgba = 0;
        backgroundTopColor = 0;
        borderColorRgba = 0;
    }

    final int borderColor = borderColorRgba;
    // 50 dp is both the row's minimum height and the close button's width, so the button is square
    // while the row is at its minimum height.
    int height = DisplayUtils.dpToPx(50f);
    TextView alertTextView = new TextView(activity);
    alertTextView.setPadding(DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(4f));
    alertTextView.setText(alert.text);
    alertTextView.setTextColor(closeButtonTextColorRgba);
    TextView closeButton = new TextView(activity);
    closeButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
    closeButton.setTextColor(closeButtonTextColorRgba);
    // The close button gets a background with fill 0 and only the border color, and its taps go to
    // AlertCloseListener.
    PlatformCompat.getInstance().setViewBackground(closeButton, AlertSlider.createBackground(0, borderColor));
    closeButton.setGravity(Gravity.CENTER);
    closeButton.setText("\u00D7" /* multiplication character */);
    closeButton.setOnClickListener(new AlertCloseListener(alert));
    LinearLayout alertHolder = new LinearLayout(activity);
    alertHolder.setTag("appbrain.internal.AppAlertSliderManager");
    alertHolder.setOrientation(LinearLayout.HORIZONTAL);
    PlatformCompat.getInstance().setViewBackground(alertHolder, AlertSlider.createBackground(backgroundTopColor, borderColor));
    alertHolder.setBaselineAligned(false);
    alertHolder.setGravity(Gravity.CENTER_VERTICAL);
    alertHolder.setMinimumHeight(height);
    // Width 0 with weight 1 lets the text take all the width left after the fixed-width close
    // button.
    alertHolder.addView(alertTextView,
    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    alertHolder.addView(closeButton, new LinearLayout.LayoutParams(height, ViewGroup.LayoutParams.MATCH_PARENT));
    // The whole row is clickable only when the alert has a link.
    if (alert.hasLink()) {
      alertHolder.setOnClickListener(new OpenClickListener(alert, activity));
    }
    FrameLayout.LayoutParams alertHolderParams = new FrameLayout.LayoutParams(
    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
    alertHolderParams.gravity = Gravity.BOTTOM;
    view.addView(alertHolder, alertHolderParams);
    // The shared list is created lazily on first use; holding weak references lets removed sliders
    // be garbage collected.
    if (AlertSlider.sliderViews == null) {
      AlertSlider.sliderViews = new ArrayList<>();
    }
    AlertSlider.sliderViews.add(new WeakReference(alertHolder));
    if (animate) {
      // Moves the row from one full own height below its place (y from 1 to 0, relative to itself)
      // to its final place over 200 ms.
      final TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
          Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
      anim.setDuration(200);
      anim.setAnimationListener(new AnimationFlagReset());
      alertHolder.startAnimation(anim);
    }
  }
}
