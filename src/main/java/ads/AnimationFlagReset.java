/*
 * When any animation it listens to ends, it clears the shared AlertSlider.animating flag; start
 * and repeat events are ignored.
 */
package ads;

import android.view.animation.Animation;

public class AnimationFlagReset implements Animation.AnimationListener {
   @Override
   public void onAnimationEnd(Animation animation) {
      AlertSlider.animating = false;
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }
}
