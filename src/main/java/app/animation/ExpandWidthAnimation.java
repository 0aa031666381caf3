/*
 * Makes a view visible and grows its width linearly toward targetWidth, then hands sizing back to
 * WRAP_CONTENT when the animation ends.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ExpandWidthAnimation extends Animation
{
	public final View view;
	public final int targetWidth;


	public ExpandWidthAnimation(MarginAnimator animator, View view, int targetWidth)
	{
		this.view = view;
		this.targetWidth = targetWidth;
	}


	@Override
	public void applyTransformation(float interpolatedTime, Transformation t)
	{
		view.setVisibility(View.VISIBLE);
		if (interpolatedTime >= 1f)
		{
			view.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else
		{
			// Kept at least 1 pixel during the run; targetWidth 200 at time 0.3 gives 60.
			view.getLayoutParams().width = Math.max(1, (int) (targetWidth * interpolatedTime));
		}
		view.requestLayout();
	}

	@Override
	public boolean willChangeBounds()
	{
		return true;
	}
}
