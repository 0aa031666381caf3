/*
 * Timer task that holds one slider change (bar, progress, fromUser). When the timer fires, it
 * posts that change to the owning EffectSlider's handler, so updateValue runs on the handler's
 * thread and not on the timer thread.
 */
package app.effects.slider;

import android.widget.SeekBar;

import java.util.TimerTask;

public class DelayedProgressTask extends TimerTask {
	
	public final EffectSlider owner;
	public final SeekBar bar;
	public final int progress;
	public final boolean fromUser;
	
	public DelayedProgressTask(EffectSlider owner, SeekBar bar, int progress, boolean fromUser) {
		this.owner = owner;
		this.bar = bar;
		this.progress = progress;
		this.fromUser = fromUser;
	}
	
	@Override public void run() {
		owner.handler.post(new Runnable() {
			@Override public void run() {
				owner.updateValue(bar, progress, fromUser);
			}
		});
	}
}
