/*
 * Runs the activity's current effect at full strength (amount 1.0) over the given bitmap as a
 * Callable, so it can be handed to an executor; the result is the new bitmap, or null when the
 * effect runs out of memory.
 */
package app.effects.slider;

import android.graphics.Bitmap;

import com.appspot.swisscodemonkeys.effects.view.ImageEffectActivity;

import java.util.concurrent.Callable;

public class ApplyEffectTask implements Callable<Bitmap> {
	
	public final ImageEffectActivity activity;
	public final Bitmap bitmap;
	
	public ApplyEffectTask(ImageEffectActivity activity, Bitmap bitmap) {
		this.activity = activity;
		this.bitmap = bitmap;
	}
	
	@Override public Bitmap call() {
		Bitmap temp = null;
		try {
			activity.effect.setAmount(1.0f);
			temp = activity.effect.apply(this.bitmap, false);
		} catch (OutOfMemoryError e) {
			// Out of memory: no result.
		}
		return temp;
	}
	
}
