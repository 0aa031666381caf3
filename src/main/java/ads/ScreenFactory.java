package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Builds the library's screens and their frames. */
public final class ScreenFactory {

  /**
   * The screen that the host's arguments ask for; null when none can be built (the library has
   * no screen kinds of its own yet), which the host reports as a failed creation.
   */
  public static Screen createScreen(Screen.ScreenHost host) {
    return null;
  }

  /** The context screens draw in: the host activity, with its theme. */
  public static Context createContext(Activity activity) {
    return activity;
  }

  /** The view inside a frame that fills the host; params null means the view fills it too. */
  public static View wrapInLayout(View view, FrameLayout.LayoutParams params) {
    FrameLayout layout = new FrameLayout(view.getContext());
    layout.addView(view, params != null ? params : new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    return layout;
  }
}
