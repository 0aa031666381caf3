package ads;

import java.util.HashMap;
import java.util.Map;

/** Tells the listener registered for a screen's ad id what happened to the screen. */
public final class ScreenEvents {
  public enum ScreenState {
    CREATED, CREATION_FAILED, DISMISSED, AD_CLICKED
  }

  public interface Listener {
    void onScreenEvent(ScreenState state);
  }

  public static final Map<Integer, Listener> listeners = new HashMap<Integer, Listener>();

  public static synchronized void register(int aid, Listener listener) {
    listeners.put(aid, listener);
  }

  public static void dispatchEvent(int aid, ScreenState state) {
    Listener listener;
    synchronized (ScreenEvents.class) {
      listener = listeners.get(aid);
      // A dismissed screen gets no more events.
      if (state == ScreenState.DISMISSED || state == ScreenState.CREATION_FAILED) {
        listeners.remove(aid);
      }
    }
    if (listener != null) {
      listener.onScreenEvent(state);
    }
  }
}
