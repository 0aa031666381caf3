/*
 * Preference screen built from XML that also offers to clear the search history and flags
 * preference changes made while it is in the foreground. The change listener is registered in
 * onResume and removed in onPause. Only edits made in between set preferencesChanged on the
 * builder held by ProtoStore.
 */
package com.appspot.swisscodemonkeys.wallpaper;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.provider.SearchRecentSuggestions;
import android.widget.Toast;


import lib.shared.base.gallery.proto.PreferencesProto;
import lib.shared.base.gallery.store.ProtoStore;
import app.res.drawable.StringIds;
import app.res.drawable.XmlIds;
import app.ads.SearchConfig;
import app.wallpaper.preview.WallpaperApplication;

public class Preferences extends PreferenceActivity implements
    SharedPreferences.OnSharedPreferenceChangeListener {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    addPreferencesFromResource(XmlIds.preferences);
  }

  @Override
  public void onPause() {
    // Unregisters before super.onPause so no callback reaches a paused screen. onResume
    // re-registers after super, keeping the pair balanced.
    getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
                                       final Preference preference) {
    // Keys are compared with the string resource for the clear-search entry. For that entry a
    // yes/no dialog is shown, and the history is cleared only on yes.
    if (preference.getKey().equals(getString(StringIds.pref_key_clear_search))) {
      new AlertDialog.Builder(this)
          .setTitle(StringIds.confirm)
          .setMessage(StringIds.clearSearchQuestion)
          .setNegativeButton(android.R.string.no, null)
          .setPositiveButton(android.R.string.yes,
              (dialog, which) -> {
                // SearchRecentSuggestions is built with the authority and mode from the
                // application's SearchConfig, and clearHistory empties that provider's recent
                // queries.
                SearchConfig config = ((WallpaperApplication) getApplication()).getSearchConfig();
                SearchRecentSuggestions suggestions = new SearchRecentSuggestions(
                    Preferences.this, config.getAuthority(), config.getMode());
                suggestions.clearHistory();
                Toast.makeText(Preferences.this, StringIds.clearSearchSuccess, Toast.LENGTH_LONG).show();
              })
          .show();

    }

    // The superclass result is returned for every click, including the clear-search one, so
    // default preference handling still runs while the dialog is up.
    return super.onPreferenceTreeClick(preferenceScreen, preference);
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                        String key) {
    // Marks the stored preferences as changed.
    PreferencesProto.Builder builder = ProtoStore.get().builder;
    // copyOnWrite is called before writing, so the change lands on the builder's own instance
    // rather than on a message already built from it. The field and its bit in bitField0_ are then
    // set directly on that instance.
    builder.copyOnWrite();
    PreferencesProto proto = builder.instance;
    proto.bitField0_ |= 4;
    proto.preferencesChanged = true;
  }
}
