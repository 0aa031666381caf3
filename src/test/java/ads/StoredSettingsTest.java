package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import app.common.Utils;
import app.core.PrefsManager;
import app.data.Preference;
import app.data.StoreState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Values that the library keeps in its settings store: a dialog's preference and the StoreState. */
@RunWith(RobolectricTestRunner.class)
public class StoredSettingsTest {

  @Before
  public void setUp() {
    Utils.context = RuntimeEnvironment.getApplication();
    PrefsManager.INSTANCE.ensureLoaded();
  }

  @Test
  public void dialogButtonWithCancelClickListenerTurnsItsPreferenceOff() {
    Preference preference = new Preference("test_hint_enabled");
    // Starts from true, so reading "false" afterwards shows that the click wrote it.
    PreferenceHelper.update(preference, true);
    AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication())
        .setMessage("m").setNegativeButton("No", new CancelClickListener(preference)).show();

    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Lets pending main-thread work from the click run before the stored value is read.
    shadowOf(Looper.getMainLooper()).idle();
    // The value is kept as the string "false", not as a boolean.
    assertEquals("false", SettingsStore.Holder.INSTANCE.getPrefs().getString("test_hint_enabled", null));
  }

  @Test
  public void storeUpdateTaskRunTwiceLeavesTheSecondState() {
    StoreManager store = new StoreManager("test_store_state");
    // Two runs with opposite states and times 1000 and 2000. The state and timestamp read back
    // must be those of the second run.
    new StoreUpdateTask(store, true, 1000L).run();
    new StoreUpdateTask(store, false, 2000L).run();

    StoreState state = (StoreState) StoreManager.getBuilder(store).build();
    assertEquals(4, state.bitField0_ & 4);
    assertFalse(state.enabled_);
    // The timestamp key is the store name plus "_ts".
    assertEquals(2000L, SettingsStore.Holder.INSTANCE.getPrefs().getLong("test_store_state_ts", 0));
  }
}
