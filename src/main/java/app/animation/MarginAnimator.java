/*
 * Animates a view's four margins from their current values to given targets over 200 ms. An
 * anonymous Animation rewrites the view's MarginLayoutParams on each frame and requests a layout.
 * A call made while the view still has an unfinished animation returns at once, so its listener is
 * never attached or called.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class MarginAnimator
{
	public ViewGroup container;


	public MarginAnimator(ViewGroup container)
	{
		this.container = container;
	}


	public void animateMargins(final View view, final int left, final int top, final int right, final int bottom, final Animation.AnimationListener listener)
	{
		final Animation currentAnimation = view.getAnimation();
		if (currentAnimation != null && !currentAnimation.hasEnded()) return;

		// The view's layout params must be MarginLayoutParams, or this cast throws
		// ClassCastException.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		final int startLeft = params.leftMargin;
		final int startRight = params.rightMargin;
		final int startTop = params.topMargin;
		final int startBottom = params.bottomMargin;

		final int deltaLeft = left - startLeft;
		final int deltaRight = right - startRight;
		final int deltaTop = top - startTop;
		final int deltaBottom = bottom - startBottom;

		Animation redistributionAnimation = new Animation()
		{
			@Override
			public void applyTransformation(float interpolatedTime, Transformation t)
			{
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

				// From time 1 on, the exact target margins are written.
				if (interpolatedTime >= 1f)
				{
					layoutParams.leftMargin = left;
					layoutParams.rightMargin = right;
					layoutParams.topMargin = top;
					layoutParams.bottomMargin = bottom;

				} else
				{
					// Example: start 10, target 30 at time 0.5 gives 10 + (int)(20 * 0.5) = 20;
					// the cast truncates toward zero.
					layoutParams.leftMargin = startLeft + (int) (deltaLeft * interpolatedTime);
					layoutParams.rightMargin = startRight + (int) (deltaRight * interpolatedTime);
					layoutParams.topMargin = startTop + (int) (deltaTop * interpolatedTime);
					layoutParams.bottomMargin = startBottom + (int) (deltaBottom * interpolatedTime);
				}

				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds()
			{
				return true;
			}
		};
		redistributionAnimation.setDuration(200);
		if (listener != null) redistributionAnimation.setAnimationListener(listener);

		view.startAnimation(redistributionAnimation);
	}
}
