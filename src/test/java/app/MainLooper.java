package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

/** Runs the main looper until a condition holds (the stand-in servers answer on other threads). */
public final class MainLooper {
  private MainLooper() {
  }

  public static void waitFor(Callable<Boolean> condition) throws Exception {
    // 250 rounds of a 20 ms sleep, about 5 s. The condition is checked after each idle, and the
    // method throws if it never holds.
    for (int i = 0; i < 250; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.call()) {
        return;
      }
      Thread.sleep(20);
    }
    throw new AssertionError("timed out");
  }
}
