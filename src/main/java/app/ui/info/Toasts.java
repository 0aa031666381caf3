/*
 * Shows long toasts from string resources for general errors, low memory and storage problems.
 */
package app.ui.info;

import android.content.Context;
import android.widget.Toast;

import app.ui.resource.StringResources;

public final class Toasts {

  /**
   * Chooses the out-of-memory message only for OutOfMemoryError, and the generic error message for
   * any other throwable.
   */
  public static void showThrowable(Context context, Throwable throwable) {
    if (throwable instanceof OutOfMemoryError) {
      Toasts.showOutOfMemory(context);
    } else {
      Toasts.showError(context);
    }
  }

  public static void showError(Context context) {
    Toast.makeText(context, StringResources.error_toast, Toast.LENGTH_LONG).show();
  }

  public static void showOutOfMemory(Context context) {
    Toast.makeText(context, StringResources.out_of_memory_toast, Toast.LENGTH_LONG).show();
  }

  public static void showSdCardProblem(Context context) {
    Toast.makeText(context, StringResources.sd_card_problem_toast, Toast.LENGTH_LONG).show();
  }

}
