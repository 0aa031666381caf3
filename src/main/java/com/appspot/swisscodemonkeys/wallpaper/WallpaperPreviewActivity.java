package com.appspot.swisscodemonkeys.wallpaper;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.res.drawable.ViewIds;
import app.ui.info.Toasts;
import app.wallpaper.fx.res.R;
import app.wallpaper.preview.UiRefreshTask;

import java.util.Timer;

/**
 * Shown over the home screen right after a new wallpaper is set: keep it, or restore the previous
 * one, which also happens when the countdown runs out. Either way the caller's screen
 * (extra "extraCallerIntent") opens again; after a restore it gets no wallpaper uri.
 */
public class WallpaperPreviewActivity extends BaseActivity {

  public static final int COUNTDOWN_SECONDS = 15;
  /** The wallpaper before the new one; the caller sets it before starting this screen. */
  public static Bitmap previousWallpaper;

  public Intent callerIntent;
  public TextView countdownView;
  public int secondsLeft = COUNTDOWN_SECONDS;
  public Timer timer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    callerIntent = getIntent().getParcelableExtra("extraCallerIntent");
    setTitle(R.string.wallpaper_preview_title);
    setContentView(R.layout.wallpaper_preview);
    countdownView = findViewById(ViewIds.countdown);
    // Shows the full count at once; the first tick comes a second later.
    countdownView.setText(String.valueOf(secondsLeft));
    findViewById(ViewIds.ok).setOnClickListener(view -> keep());
    findViewById(ViewIds.cancel).setOnClickListener(view -> restore());
    timer = new Timer();
    // The first tick comes after one second, then one each second. After 15 ticks the wallpaper is
    // restored.
    timer.schedule(new UiRefreshTask(this), 1000, 1000);
  }

  @Override
  public void onDestroy() {
    // Stops the ticks so none reach a destroyed screen.
    timer.cancel();
    super.onDestroy();
  }

  public void onTimerTick() {
    // Ticks that arrive once the screen is finishing are ignored.
    if (isFinishing()) {
      return;
    }
    secondsLeft--;
    countdownView.setText(String.valueOf(secondsLeft));
    // At zero the previous wallpaper comes back, as if cancel had been pressed.
    if (secondsLeft <= 0) {
      restore();
    }
  }

  public void keep() {
    timer.cancel();
    // Cleared so the static field no longer holds a bitmap once the new wallpaper is kept.
    previousWallpaper = null;
    returnToCaller();
  }

  public void restore() {
    timer.cancel();
    final ProgressDialog progressDialog = new ProgressDialog(this);
    // Not cancelable: the screen waits until the wallpaper has been set back.
    progressDialog.setCancelable(false);
    progressDialog.setMessage(getString(R.string.resetting_wallpaper));
    helper.showDialog(progressDialog);
    // Read once into a local and the static cleared, so only this task holds the bitmap.
    final Bitmap previous = previousWallpaper;
    previousWallpaper = null;
    final WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
    new BackgroundTask<Void, Void, Exception>() {
      @Override
      public Exception doInBackground(Void... params) {
        try {
          // Runs off the main thread; a failure is returned as the result, not thrown.
          wallpaperManager.setBitmap(previous);
          return null;
        } catch (Exception e) {
          return e;
        }
      }

      @Override
      public void onPostExecute(Exception result) {
        app.common.Utils.dismissSafely(progressDialog);
        if (result != null) {
          Toasts.showError(WallpaperPreviewActivity.this);
        }
        if (callerIntent != null) {
          // The caller gets no uri of the discarded wallpaper.
          callerIntent.removeExtra("EXTRA_WALLPAPER_URI");
        }
        // The caller opens again even when restoring failed; the error is only shown.
        returnToCaller();
      }
    }.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
  }

  public void returnToCaller() {
    // Without a caller intent, the screen just closes.
    if (callerIntent != null) {
      startActivity(callerIntent);
    }
    finish();
  }
}
