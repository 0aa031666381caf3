/*
 * Seek-bar listener that asks the ModifyEffectView to render again on every progress change and
 * ignores the values passed in; touch start and stop do nothing.
 */
package app.effects.slider;

import android.widget.SeekBar;

import com.appspot.swisscodemonkeys.effects.view.ModifyEffectView;

public class EffectChangeListener implements SeekBar.OnSeekBarChangeListener {
	
	public final ModifyEffectView view;
	
	public EffectChangeListener(ModifyEffectView view) {
		this.view = view;
	}
	
	@Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		view.renderEffect();
	}
	
	@Override public void onStartTrackingTouch(SeekBar seekBar) {
	}
	
	@Override public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
