package ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.animation.MarginAnimator;

/** OnClickListener that shows a hint bubble. */
public class HintClickListener implements View.OnClickListener {
  public final TextView hintView;
  public final TextView anchorView;
  public final RelativeLayout container;
  public final MarginAnimator animator;

  public HintClickListener(TextView hintView, TextView anchorView, RelativeLayout container,
      MarginAnimator animator) {
    this.hintView = hintView;
    this.anchorView = anchorView;
    this.container = container;
    this.animator = animator;
  }

  /**
   * Lays the hint over the anchor's exact bounds and animates its margins to zero, so it grows to
   * fill the container. It then shows the hint text for 10 seconds, fades out and is removed.
   */
  @Override
  public void onClick(View v) {
    // Already attached means a hint is showing, so repeated clicks are ignored.
    if (hintView.getParent() != null) {
      return;
    }

    ViewGroup parent = (ViewGroup) anchorView.getParent();

    int marginLeft = anchorView.getLeft();
    int marginTop = anchorView.getTop();
    int marginRight = parent.getWidth() - anchorView.getRight();
    int marginBottom = parent.getHeight() - anchorView.getBottom();

    // Adds each ancestor's offsets until the container, so the margins are relative to the
    // container. The anchor must be a descendant of the container. Example: anchor left 10 inside
    // a parent at left 20 gives leftMargin 30.
    while (parent != container) {
      ViewGroup view = parent;
      parent = (ViewGroup) parent.getParent();
      marginLeft += view.getLeft();
      marginTop += view.getTop();
      marginRight += parent.getWidth() - view.getRight();
      marginBottom += parent.getHeight() - view.getBottom();
    }

    // Filling the parent minus these margins covers exactly the anchor's area.
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.FILL_PARENT,
        RelativeLayout.LayoutParams.FILL_PARENT);
    params.leftMargin = marginLeft;
    params.topMargin = marginTop;
    params.rightMargin = marginRight;
    params.bottomMargin = marginBottom;
    hintView.setLayoutParams(params);
    container.addView(hintView);
    hintView.requestLayout();

    String language = container.getResources().getConfiguration().locale.getLanguage();
    String anchorText = anchorView.getText().toString();
    String hint = LocalizedStrings.get(17, language);
    animator.animateMargins(hintView, 0, 0, 0, 0, new HintTextListener(this, hint, anchorText));
  }

  private static class HintTextListener implements Animation.AnimationListener {
    private final HintClickListener outer;
    private final String hintText;
    private final String anchorText;

    public HintTextListener(HintClickListener outer, String hintText, String anchorText) {
      this.outer = outer;
      this.hintText = hintText;
      this.anchorText = anchorText;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
      outer.hintView.setText(hintText);
      // The hint text stays for 10 seconds before the fade starts.
      outer.hintView.postDelayed(new HintFadeRunnable(this), 10000L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    private static class HintFadeRunnable implements Runnable {
      private final HintTextListener outer;

      public HintFadeRunnable(HintTextListener outer) {
        this.outer = outer;
      }

      @Override
      public void run() {
        HintClickListener h = outer.outer;
        View hint = h.hintView;
        HintFadeListener listener = new HintFadeListener(this);
        // Fade the hint out before restoring the anchor text.
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(200L);
        animation.startNow();
        animation.setAnimationListener(listener);
        hint.startAnimation(animation);
      }

      private static class HintFadeListener implements Animation.AnimationListener {
        private final HintFadeRunnable outer;

        public HintFadeListener(HintFadeRunnable outer) {
          this.outer = outer;
        }

        @Override
        public void onAnimationEnd(Animation animation) {
          // Puts the anchor's text back into the hint view before it leaves the container.
          outer.outer.outer.hintView.setText(outer.outer.anchorText);
          HintClickListener h = outer.outer.outer;
          h.container.removeView(h.hintView);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }
      }
    }
  }
}
