package ads;

import android.util.SparseArray;

import app.adnetwork.AdListener;

/**
 * Passes what happens to a shown screen to the listener of the show that opened it. Each show
 * registers its listener under a new screen id ("aid" of the screen's arguments).
 */
public final class ScreenEvents {
  public enum ScreenState {
    CREATED,
    CREATION_FAILED,
    AD_CLICKED,
    DISMISSED
  }

  /**
   * SparseArray is not thread-safe. Every access holds the ScreenEvents.class lock, which is also
   * the lock of the static synchronized register.
   */
  public static final SparseArray<AdListener> listeners = new SparseArray<>();
  public static int lastId;

  private ScreenEvents() {
  }

  /** Returns the screen id under which the listener gets the screen's events. */
  public static synchronized int register(AdListener listener) {
    // The id is incremented before use, so the first show gets 1 and 0 is never handed out.
    listeners.put(++lastId, listener);
    return lastId;
  }

  public static void dispatchEvent(int aid, ScreenState state) {
    AdListener listener;
    synchronized (ScreenEvents.class) {
      listener = listeners.get(aid);
      // A screen that failed or was dismissed reports nothing more.
      if (state == ScreenState.CREATION_FAILED || state == ScreenState.DISMISSED) {
        listeners.remove(aid);
      }
    }
    // Listeners are called outside the lock. Events for an unknown or already removed id are
    // dropped.
    if (listener == null) {
      return;
    }
    switch (state) {
      case CREATED:
        listener.onAdOpened();
        break;
      case AD_CLICKED:
        listener.onAdClicked();
        break;
      case CREATION_FAILED:
        listener.onAdFailed(AdListener.AdError.ERROR);
        break;
      case DISMISSED:
        listener.onAdClosed(true);
        break;
    }
  }
}
