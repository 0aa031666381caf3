package app.core;

import android.content.SharedPreferences;
import android.view.KeyEvent;

/**
 * An activity that runs on ActivityHelper: its settings, notification icon, key handling and
 * lifecycle listeners.
 */
public interface UpdateHost {
    SharedPreferences getSettings();

    /**
     * Receives the preferences to read the host's settings from.
     */
    void loadSettings(SharedPreferences sharedPreferences);

    /**
     * Receives the editor the host's settings are written to.
     */
    boolean saveSettings(SharedPreferences.Editor editor);

    int getNotificationIcon();

    /**
     * Receives each key press as its key code and event.
     */
    boolean handleKeyDown(int keyCode, KeyEvent keyEvent);

    boolean isRestored();

    void addLifecycleListener(ActivityHelper.Lifecycle lifecycle);

    void removeLifecycleListener(ActivityHelper.Lifecycle lifecycle);
}
