/*
 * Broadcast receiver that steps through the saved favorites, setting the next one as wallpaper on
 * each broadcast. It keeps its position in the default shared preferences under wallpaper_cycle.
 * With no favorites it opens the gallery screen in a new task instead.
 */
package com.appspot.swisscodemonkeys.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.widget.Toast;

import lib.shared.base.gallery.proto.GalleryImage;
import app.wallpaper.preview.WallpaperApplication;
import app.wallpaper.preview.WallpaperUtils;
import app.wallpaper.storage.WallpaperStore;

/**
 * Sets the next saved favorite as wallpaper each time a broadcast is received.
 */
public class CycleWallpaper extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

    // Stored index of the favorite to show next. It is reduced modulo the favorite count below, so
    // additions and deletions cannot push it out of range.
    int cycle = prefs.getInt("wallpaper_cycle", 0);

    Cursor cursor = ((WallpaperApplication) context.getApplicationContext()).imageCache.queryFavorites();

    if (cursor.getCount() == 0) {
      cursor.close();
      Toast.makeText(context, "No favorites saved yet.", Toast.LENGTH_SHORT).show();
      Intent gallery = new Intent(context,
          WallpaperGalleryActivity.class);
      // A receiver context has no activity task, so FLAG_ACTIVITY_NEW_TASK is needed to start the
      // gallery from here.
      gallery.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(gallery);
      return;
    }

    // Example with 3 favorites: a stored 7 gives 1, so position 1 is set and 2 is stored. The next
    // broadcast shows position 2 and stores 3, which the following one turns back into 0.
    cycle = cycle % cursor.getCount();

    if (!cursor.moveToPosition(cycle)) {
      cycle = 0;
      cursor.moveToFirst();
    } else {
      cycle++;
    }

    GalleryImage image = WallpaperStore.fromCursor(cursor);
    
    if (WallpaperUtils.isStoredFileCurrent(context, image)) {
      try {
        WallpaperUtils.setWallpaper(context, image.uri);
      } catch (Exception e) {
        Toast.makeText(context, "Error while setting wallpaper", Toast.LENGTH_SHORT).show();
      }
    }

    cursor.close();

    // The advanced index is saved whether or not the image file was current and whether setting it
    // succeeded, so the next broadcast moves past this favorite.
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("wallpaper_cycle", cycle);
    editor.apply();
  }
}
