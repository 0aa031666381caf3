package ads;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import app.animation.CollapseWidthAnimation;
import app.animation.ExpandWidthAnimation;
import app.animation.MarginAnimator;

/** OnClickListener that will alternatively show and hide a text frame. */
public class SlideToggleListener implements View.OnClickListener {
  public final TextView view;
  public final MarginAnimator animator;

  public SlideToggleListener(TextView view, MarginAnimator animator) {
    this.view = view;
    this.animator = animator;
  }

  @Override
  public void onClick(View v) {
    if (view.getVisibility() == View.GONE) {
      // Only start a new animation when no other one is running.
      if (view.getAnimation() == null || view.getAnimation().hasEnded()) {
        // UNSPECIFIED in both directions, so the measured width is the text's natural width.
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        Animation animation = new ExpandWidthAnimation(animator, view, measuredWidth);
        view.setVisibility(View.VISIBLE);
        // Visible at width 1, so the expansion starts from almost nothing.
        view.getLayoutParams().width = 1;
        view.requestLayout();
        animation.setDuration(200L);
        view.startAnimation(animation);
      }
    } else {
      // Clicks while an animation is still running are ignored.
      if (view.getAnimation() == null || view.getAnimation().hasEnded()) {
        view.measure(0, 0);
        int measuredWidth = view.getMeasuredWidth();
        Animation animation = new CollapseWidthAnimation(animator, view, measuredWidth);
        // Kept visible while collapsing, so the animation can be seen.
        view.setVisibility(View.VISIBLE);
        animation.setDuration(200L);
        view.startAnimation(animation);
      }
    }
  }
}
