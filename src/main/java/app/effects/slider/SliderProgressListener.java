/*
 * Connects the EffectSlider's own seek bar to the slider's listener list. Progress changes reach
 * updateValue either at once or after owner.delayMillis, and touch start and stop go straight to
 * each listener.
 */
package app.effects.slider;

import android.widget.SeekBar;

import java.util.Timer;

public class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {
	
	public final EffectSlider owner;
	
	public SliderProgressListener(EffectSlider owner) {
		this.owner = owner;
	}
	
	@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (owner.delayMillis == 0) {
			owner.updateValue(seekBar, progress, fromUser);
		} else {
			// Postpone the update; a newer change replaces the pending one.
			owner.cancelDelayedUpdate();
			// Holding the owner's lock makes cancel-and-replace atomic with updateValue and
			// cancelDelayedUpdate, which lock the same object. With a 200 ms delay and changes at
			// 0, 50 and 100 ms, only the last one is applied, at about 300 ms.
			synchronized (owner) {
				if (owner.delayTimer != null) owner.cancelDelayedUpdate();
				// Each pending update gets its own Timer, whose thread is stopped when
				// cancelDelayedUpdate cancels it.
				owner.delayTimer = new Timer();
				owner.delayTimer.schedule(new DelayedProgressTask(owner, seekBar, progress, fromUser), owner.delayMillis);
			}
		}
	}
	
	@Override public void onStartTrackingTouch(SeekBar seekBar) {
		for (SeekBar.OnSeekBarChangeListener listener : owner.listeners) listener.onStartTrackingTouch(seekBar);
	}
	
	@Override public void onStopTrackingTouch(SeekBar seekBar) {
		for (SeekBar.OnSeekBarChangeListener listener : owner.listeners) listener.onStopTrackingTouch(seekBar);
	}
	
}
