/*
 * Base activity that forwards each lifecycle callback to its ActivityHelper after calling the
 * superclass. It also supplies default UpdateHost behavior: default preferences as settings,
 * nothing to save, a platform notification icon, and listener registration on the helper.
 */
package app.core;

import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

public abstract class BaseActivity extends AppCompatActivity implements UpdateHost {
    /**
     * Created with this activity as owner, so the helper's activity field is this same object.
     */
    public final ActivityHelper<BaseActivity> helper = new ActivityHelper<>(this);
    public boolean autoSetup = true;

    @Override
    public void removeLifecycleListener(ActivityHelper.Lifecycle lifecycle) {
        helper.listeners.remove(lifecycle);
    }

    @Override
    public int getNotificationIcon() {
        return android.R.drawable.stat_notify_error;
    }

    @Override
    public SharedPreferences getSettings() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    @Override
    public boolean saveSettings(SharedPreferences.Editor editor) {
        // handlePause applies the editor only when this returns true, so by default nothing is
        // saved.
        return false;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent keyEvent) {
        // Default key handling goes to the superclass, which keeps onKeyDown from looping back
        // here.
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        helper.dispatchActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        helper.init(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        helper.handleDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        helper.handlePause();
    }

    @Override
    public void onResume() {
        super.onResume();
        helper.handleResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        helper.saveState(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        helper.handleStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        helper.handleStop();
    }

    @Override
    public void loadSettings(SharedPreferences sharedPreferences) {
    }

    @Override
    public boolean isRestored() {
        return helper.restored;
    }

    @Override
    public void addLifecycleListener(ActivityHelper.Lifecycle lifecycle) {
        // Listeners are kept only while the helper is active, which is from onCreate until
        // onDestroy; registrations made earlier or later are dropped.
        if (helper.active) {
            helper.listeners.add(lifecycle);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Routes through helper.activity, which is this object, so a subclass that overrides
        // handleKeyDown intercepts key presses.
        return helper.activity.handleKeyDown(keyCode, keyEvent);
    }
}
