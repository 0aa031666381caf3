package com.appbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ads.Screen;

/**
 * The library's own activity: hosts a screen (interstitial, offerwall) when it can't be shown as a
 * dialog over the calling activity, e.g. once that activity's state is saved.
 */
public class AppBrainActivity extends Activity implements Screen.ScreenHost {
  public final Screen.ScreenHolder holder = new Screen.ScreenHolder();

  /** Opens the screen that the arguments describe in this activity. */
  public static void start(Activity activity, Bundle args) {
    activity.startActivity(new Intent(activity, AppBrainActivity.class).putExtras(args));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Passes the saved state on, so the screen is created from it.
    setContentView(Screen.wrapWithFrame(holder.createScreen(this, savedInstanceState)));
  }

  @Override
  protected void onResume() {
    super.onResume();
    holder.resumeScreen();
  }

  @Override
  protected void onPause() {
    // The screen pauses before the activity and is destroyed before it, the reverse of resume.
    holder.pauseScreen();
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    holder.destroyScreen();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // Back is ignored while the screen is busy.
    if (!holder.isScreenBusy()) {
      super.onBackPressed();
    }
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public Activity getActivity() {
    return this;
  }

  @Override
  public boolean hasSavedState() {
    // Always false, even when onCreate received a saved bundle.
    return false;
  }

  @Override
  public Bundle getArguments() {
    // Never null: an intent without extras gives an empty bundle.
    return getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
  }
}
