package com.appspot.swisscodemonkeys.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import lib.shared.base.gallery.proto.PreferencesProto;
import lib.shared.base.gallery.store.ProtoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The preferences screen: clearing the search history after a confirm, marking changes, auto favorite. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
  /**
   * Inserts go to the "suggestions" path and queries to "search_suggest_query" of this
   * recent-suggestions provider.
   */
  static final String AUTHORITY = "content://zalnonex.backgrounds.SuggestionProvider/";

  int suggestionCount(Preferences screen) {
    try (Cursor cursor = screen.getContentResolver().query(Uri.parse(AUTHORITY + "search_suggest_query"),
        null, null, new String[] {"sun"}, null)) {
      return cursor.getCount();
    }
  }

  @Test
  public void clearSearchAsksThenClearsTheHistoryAndChangesAreMarked() {
    Preferences screen = Robolectric.setupActivity(Preferences.class);
    ContentValues values = new ContentValues();
    // display1, query and date are the columns of the recent-suggestions table.
    values.put("display1", "sunset");
    values.put("query", "sunset");
    values.put("date", System.currentTimeMillis());
    screen.getContentResolver().insert(Uri.parse(AUTHORITY + "suggestions"), values);
    assertEquals(1, suggestionCount(screen));

    PreferenceScreen prefs = screen.getPreferenceScreen();
    // Item 0 is the clear-history entry; it asks for confirmation first.
    prefs.onItemClick(screen.getListView(), null, 0, 0);
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    // Idling runs the dialog's click handling before the count is read.
    shadowOf(Looper.getMainLooper()).idle();
    // The negative button keeps the history.
    assertEquals(1, suggestionCount(screen));

    prefs.onItemClick(screen.getListView(), null, 0, 0);
    dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0, suggestionCount(screen));
    assertEquals("Search history cleared.", ShadowToast.getTextOfLatestToast());

    PreferencesProto proto = (PreferencesProto) ProtoStore.get().builder.instance;
    // Reset first, so the assertion below shows that the edit itself set the flag.
    proto.preferencesChanged = false;
    PreferenceManager.getDefaultSharedPreferences(screen).edit().putBoolean("any", true).commit();
    assertTrue(((PreferencesProto) ProtoStore.get().builder.instance).preferencesChanged);
  }

  /** The details screen reads auto_favorite; the screen offers it. */
  @Test
  public void autoFavoriteCanBeTurnedOn() {
    Preferences screen = Robolectric.setupActivity(Preferences.class);
    // Item 1 is the auto_favorite entry; a click turns it on from its default of off.
    screen.getPreferenceScreen().onItemClick(screen.getListView(), null, 1, 1);
    assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("auto_favorite", false));
  }
}
