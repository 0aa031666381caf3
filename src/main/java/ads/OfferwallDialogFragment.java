/*
 * Shows a Screen inside a translucent, title-less DialogFragment. Lifecycle callbacks go to a
 * ScreenHolder that creates, pauses, resumes and destroys the screen. The fragment also acts as
 * the screen's host: closing dismisses the dialog while allowing state loss. When the activity's
 * state is already saved, the same arguments are handed to AppBrainActivity instead.
 */
package ads;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.ThreadUtils;

import com.appbrain.AppBrainActivity;

/**
 * Dialog fragment that shows a screen.
 */
@TargetApi(14)
public class OfferwallDialogFragment extends DialogFragment implements Screen.ScreenHost {
  public final Screen.ScreenHolder dialogState = new Screen.ScreenHolder();

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    Dialog d = getDialog();
    Screen screen = dialogState.screen;
    View offerView = screen == null ? null : screen.getCustomView();
    if (d != null && offerView != null) {
      d.setContentView(Screen.wrapWithFrame(offerView));
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // The start time is saved before the screen adds its own state and before the superclass
    // saves.
    outState.putLong("StartTime", dialogState.startTime);
    Screen screen = dialogState.screen;
    if (screen != null) {
      screen.onSaveState(outState);
    }
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onStop() {
    Screen screen = dialogState.screen;
    if (screen != null) {
      // A stopped dialog marks its screen as dismissed.
      Screen.markDismissed(screen);
    }
    super.onStop();
  }

  @Override
  public boolean isFinishing() {
    // The host counts as finishing once the fragment is no longer added to its activity.
    return !isAdded();
  }

  @Override
  public boolean isDestroyed() {
    return false;
  }

  @Override
  public boolean hasSavedState() {
    // Returns true after passing the fragment arguments to AppBrainActivity.start when the
    // activity's state is already saved.
    if (ThreadUtils.isStateSaved(getActivity())) {
      AppBrainActivity.start(getActivity(), getArguments());
      return true;
    }
    return false;
  }

  @Override
  public void close() {
    dismissAllowingStateLoss();
  }

  @Override
  public Context getContext() {
    return getActivity();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar) {
      @Override
      public void onBackPressed() {
        // The back button is ignored while the screen reports that it is busy.
        if (!dialogState.isScreenBusy()) {
          super.onBackPressed();
        }
      }
    };
    DialogHelper.setup(dialog);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The screen is created with this fragment as host and any saved state, then wrapped in a
    // frame.
    return Screen.wrapWithFrame(dialogState.createScreen(this, savedInstanceState));
  }

  @Override
  public void onDestroy() {
    dialogState.destroyScreen();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // The screen is paused before super.onPause, and on resume it is resumed after super.onResume.
    dialogState.pauseScreen();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    dialogState.resumeScreen();
  }
}
