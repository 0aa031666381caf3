/*
 * Shrinks a view's width linearly from initialWidth to zero, then hides it with GONE and resets
 * its width to WRAP_CONTENT so it keeps no fixed size.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CollapseWidthAnimation extends Animation
{
	public final View view;
	public final int initialWidth;


	public CollapseWidthAnimation(MarginAnimator animator, View view, int initialWidth)
	{
		this.view = view;
		this.initialWidth = initialWidth;
	}


	@Override
	public void applyTransformation(float interpolatedTime, Transformation t)
	{
		// Example: initialWidth 200 at time 0.25 gives 150; truncation can reach 0 slightly before
		// the end.
		int width = interpolatedTime >= 1f ? 0 : (int) (initialWidth * (1 - interpolatedTime));
		if (width == 0)
		{
			view.getLayoutParams().width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
			view.setVisibility(View.GONE);
		} else
		{
			view.getLayoutParams().width = width;
			view.requestLayout();
		}
	}

	@Override
	public boolean willChangeBounds()
	{
		return true;
	}
}
