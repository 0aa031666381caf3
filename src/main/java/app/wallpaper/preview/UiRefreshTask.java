/*
 * Timer task that forwards each tick to the activity's onTimerTick on the UI thread, since
 * TimerTask runs on the timer's own thread.
 */
package app.wallpaper.preview;

import com.appspot.swisscodemonkeys.wallpaper.WallpaperPreviewActivity;

import java.util.TimerTask;

public class UiRefreshTask extends TimerTask {

    public final WallpaperPreviewActivity activity;


    public UiRefreshTask(final WallpaperPreviewActivity parent) {
        activity = parent;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> activity.onTimerTick());
    }
}
