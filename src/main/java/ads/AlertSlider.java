package ads;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import app.core.DisplayUtils;
import app.message.Alert;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The alert sliders that {@link AlertSliderRunnable} adds at the bottom of activities.
 */
public final class AlertSlider {
  /** The sliders shown, made on first use. */
  public static List<WeakReference<View>> sliderViews;

  /** Cleared when a slider's slide-up animation ends. */
  public static volatile boolean animating;

  private AlertSlider() {
  }

  /** A fill in the top colour with a 1 dp border. */
  public static Drawable createBackground(int topColor, int borderColor) {
    // The fill is a single flat colour.
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(topColor);
    // Converted to pixels, so the border is 1 dp at any screen density.
    drawable.setStroke(DisplayUtils.dpToPx(1f), borderColor);
    return drawable;
  }

  /**
   * The user closed (selected false) or opened (true) the alert: the sliders go away and the
   * alert is discarded.
   */
  public static void markSelected(Alert alert, boolean selected) {
    // null until a slider is made. The alert is discarded either way.
    if (sliderViews != null) {
      for (WeakReference<View> ref : sliderViews) {
        View view = ref.get();
        // A cleared reference, or a view without a ViewGroup parent, is already gone and is
        // skipped.
        if (view != null && view.getParent() instanceof ViewGroup) {
          ((ViewGroup) view.getParent()).removeView(view);
        }
      }
      // Emptied after the removals, so a later call finds no old sliders.
      sliderViews.clear();
    }
    DiscardedAlerts.discard(alert, selected);
  }
}
