package app.drawable;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches tick callbacks to its listeners on the main thread.
 */
public class Ticker {
	public static final Ticker instance = new Ticker();

	public final List<TickListener> listeners = new ArrayList<>();
	public final Handler handler;
	public final Runnable updateRunnable;
	public ItemDrawable current;

	public Ticker() {
		handler = new Handler(Looper.getMainLooper());
		updateRunnable = new Runnable() {

			@Override public void run() {
				// Drops any further queued posts of this runnable. Changing listeners during a
				// tick throws ConcurrentModificationException.
				handler.removeCallbacks(this);

				for (TickListener listener : listeners) {
					listener.onTick();
				}
			}
		};
	}

	/** A listener that gets called from the UI thread on each tick. */
	public interface TickListener {

		void onTick();
	}
}
