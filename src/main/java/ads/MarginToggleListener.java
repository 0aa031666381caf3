package ads;

import android.view.View;
import android.view.ViewGroup;

import app.animation.MarginAnimator;

/** OnClickListener that toggles the margin of the child View to either show it or hide it. */
public class MarginToggleListener implements View.OnClickListener {
  public final View view;
  public final int showLeft;
  public final int showTop;
  public final int showRight;
  public final int showBottom;
  public final MarginAnimator animator;

  public MarginToggleListener(View view, MarginAnimator animator,
      int showLeft, int showTop, int showRight, int showBottom) {
    this.view = view;
    this.animator = animator;
    this.showLeft = showLeft;
    this.showTop = showTop;
    this.showRight = showRight;
    this.showBottom = showBottom;
  }

  @Override
  public void onClick(View v) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // Any nonzero leftMargin counts as shown. If showLeft is 0, every click animates to the shown
    // margins again.
    if (params.leftMargin != 0) {
      animator.animateMargins(view, 0, 0, 0, 0, null);
    } else {
      animator.animateMargins(view, showLeft, showTop, showRight, showBottom, null);
    }
  }
}
