/*
 * Labelled seek bar running from 0 to 100 that edits a FloatParameter by mapping the bar position
 * linearly onto the parameter's min to max range. setParameter must be called before the bar is
 * used, because it installs the SliderProgressListener and updateValue reads parameter. A change
 * is applied at once, or, when a delay is set, through a Timer whose task posts back to handler;
 * updateValue then stores the new value and passes the change on to each entry in listeners.
 */
package app.effects.slider;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.DisplayUtils;
import app.imaging.adjust.Parameter.FloatParameter;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class EffectSlider extends LinearLayout {
	
	/**
	 * Created in the constructor, so it posts to the looper of the thread that built the view;
	 * delayed updates rely on it to leave the timer thread.
	 */
	public Handler handler;
	public TextView label;
	public AppCompatSeekBar slider;
	public FloatParameter parameter;
	/**
	 * Zero applies changes at once; any other value waits this many milliseconds and keeps only
	 * the latest change.
	 */
	public int delayMillis = 0;
	/**
	 * Non-null only while a delayed update is pending; it is read and replaced under this object's
	 * lock.
	 */
	public Timer delayTimer;
	public List<SeekBar.OnSeekBarChangeListener> listeners = new ArrayList<SeekBar.OnSeekBarChangeListener>();
	
	public EffectSlider(Context context) {
		super(context, null);
		setOrientation(LinearLayout.VERTICAL);
		handler = new Handler();
		label = new TextView(getContext());
		label.setPadding(DisplayUtils.dpToPx(16.0f), 0, 0, 0);
		slider = new AppCompatSeekBar(getContext());
		addView(label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(slider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		slider.setMax(100);
	}
	
	public synchronized void updateValue(SeekBar seekBar, int progress, boolean fromUser) {
		// Reads the bar's current position, not the progress argument, so a delayed update uses
		// where the bar is when it fires. Example: min 0, max 2, position 50 gives 50 / 100 * 2 +
		// 0 = 1.0.
		parameter.value = slider.getProgress() / 100.0f * (parameter.max -
				parameter.min) + parameter.min;
		for (SeekBar.OnSeekBarChangeListener listener : listeners) listener.onProgressChanged(seekBar, progress, fromUser);
	}
	
	public void setParameter(FloatParameter parameter) {
		this.parameter = parameter;
		label.setText(parameter.name);
		// Inverse of the mapping in updateValue: value 1.0 with min 0 and max 2 gives round(1.0 *
		// 100 / 2) = 50.
		slider.setProgress(Math.round((parameter.getValue().floatValue() - this.parameter.min) * 100.0f /
				(this.parameter.max - this.parameter.min)));
		// Installed after setProgress, so on a first call the starting position does not run
		// updateValue.
		slider.setOnSeekBarChangeListener(new SliderProgressListener(this));
		slider.invalidate();
	}
	
	public synchronized void cancelDelayedUpdate() {
		if (delayTimer == null) return;
		delayTimer.cancel();
		delayTimer = null;
	}
	
	public float getValue() {
		return parameter.getValue();
	}
	
	public void setDelay(int delay) {
		// Cancels any pending change scheduled under the old delay, so it is dropped and not
		// applied.
		cancelDelayedUpdate();
		this.delayMillis = delay;
	}
	
}
