/*
 * Lists the saved favorite wallpapers from imageCache in a ListView. Each row shows a label built
 * from the item's title and subtitle, plus a thumbnail. The favorites cursor is opened in onStart
 * and closed in onStop, and deletion swaps a fresh cursor in through the same field, so onStop
 * closes whichever one is current. A tap runs FavoritePermissionCallback through permissionHelper.
 * A long press asks for confirmation, then unstars the image, deletes its file and requeries.
 * Thumbnails are decoded in bindView at 256 and kept in a per-activity BitmapCache that is trimmed
 * once it holds more than 400 entries.
 */
package com.appspot.swisscodemonkeys.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.wallpaperfx.WallpaperFxDetailsActivity;

import app.core.PermissionManager;

import app.bitmap.BitmapCache;
import app.bitmap.BitmapStore;
import lib.shared.base.gallery.proto.GalleryImage;
import app.wallpaper.fx.gallery.proto.ItemDetails;
import app.wallpaper.fx.gallery.proto.WallpaperItem;
import app.res.drawable.DrawableIds;
import app.ids.LayoutIds;
import app.res.drawable.StringIds;
import app.res.drawable.ViewIds;
import app.ui.info.Toasts;
import app.wallpaper.preview.BitmapHolder;
import app.wallpaper.preview.FavoritePermissionCallback;
import app.wallpaper.preview.SavedWallpapersActivity;
import app.wallpaper.preview.WallpaperApplication;
import app.wallpaper.preview.WallpaperUtils;
import app.wallpaper.storage.WallpaperStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShowFavoritesActivity extends SavedWallpapersActivity {

  public static final String TAG = ShowFavoritesActivity.class
      .getSimpleName();

  public ListView favoriteList;

  /**
   * Per-activity thumbnail cache for list rows, separate from the application's holder kept in
   * favoritesSource.
   */
  public BitmapCache thumbnailCache;
  /**
   * Application-wide holder. showFavoriteDetails puts the full image in it before opening the
   * details screen, because the intent carries only the serialized item, not the bitmap.
   */
  public BitmapHolder favoritesSource;
  public WallpaperApplication app;

  /**
   * Current favorites cursor. It is replaced in onStart and after a delete, and closed in onStop.
   */
  public Cursor cursor;

  public PermissionManager permissionHelper;

  public boolean onFavoriteLongClick(final AdapterView<?> adapterView,
                                     final View view,
                                     final int position, long id) {
    // Deletion runs only after the user confirms in the dialog. Returning true consumes the long
    // press so no click follows it.
    WallpaperUtils.confirmDelete(this,
        () -> deleteFavorite(favoriteList, adapterView, position));
    return true;
  }

  public void showFavoriteDetails(GalleryImage image) {
    // The details screen shows and acts on the held image: the favorite's own file.
    Bitmap bitmap = BitmapStore.loadOrientedBitmap(this, Uri.parse(image.uri), app.thumbnailSize);
    if (bitmap == null) {
      Toasts.showError(this);
      return;
    }
    favoritesSource.setCurrentBitmap(bitmap);
    WallpaperItem.Builder builder = WallpaperItem.newBuilder();
    ItemDetails details = image.getDetails();
    // copyOnWrite precedes setDetails so the details go into the builder's own instance before
    // build.
    builder.copyOnWrite();
    WallpaperItem.setDetails(builder.instance, details);
    WallpaperItem item = builder.build();

    Intent intent = new Intent(this, WallpaperFxDetailsActivity.class);
    // The details screen receives the item as protobuf bytes under the data extra.
    intent.putExtra("data", item.toByteArray());
    startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    permissionHelper = new PermissionManager(this);

    setTitle(StringIds.saved_wallpapers);
    app = (WallpaperApplication) getApplication();
    favoritesSource = app.thumbnailCache;
    thumbnailCache = new BitmapCache();

    setContentView(LayoutIds.favorites);

    favoriteList = findViewById(ViewIds.favorite_list);

    // The TextView01 view is shown in place of the list when the adapter has no rows.
    favoriteList.setEmptyView(findViewById(ViewIds.TextView01));

    favoriteList.setOnItemClickListener((adapterView, view, position, id) -> {
      // The row is turned into a GalleryImage before permission is requested, so the callback gets
      // the image itself rather than the cursor.
      GalleryImage image = WallpaperStore.fromCursor((Cursor) adapterView.getItemAtPosition(position));

      permissionHelper.runWithPermission(new FavoritePermissionCallback(
              ShowFavoritesActivity.this, image));
    });

    favoriteList.setOnItemLongClickListener(this::onFavoriteLongClick);

    refreshFavorites();
  }

  public void deleteFavorite(final ListView listView,
                             AdapterView<?> adapterView,
                             int position) {
    // The image is read from the cursor before the permission request, which may answer later,
    // while the position still refers to it.
    final GalleryImage image = WallpaperStore.fromCursor((Cursor) adapterView.getItemAtPosition(position));

    permissionHelper.runWithPermission(new PermissionManager.Callback() {
      @Override
      public void onGranted() {// unstar
        // Saves a copy of the image with favorite set to false. The bit ORed into bitField0_
        // accompanies that field write on the builder's instance.
        GalleryImage.Builder builder = GalleryImage.newBuilderFrom(image);
        builder.copyOnWrite();
        GalleryImage unstarred = builder.instance;
        unstarred.bitField0_ |= 0x10;
        unstarred.favorite = false;
        imageCache.save(builder.build());

        // The stored file is removed after the record is saved. The list is then notified and
        // given a new favorites cursor: changeCursor closes the old cursor, and assigning the
        // field keeps onStop closing the new one.
        WallpaperUtils.deleteImageFile(
            ShowFavoritesActivity.this, image);

        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        ((CursorAdapter) listView.getAdapter()).changeCursor(
            cursor = imageCache.queryFavorites());
      }

      @Override
      public void onDenied() {
        Toast.makeText(ShowFavoritesActivity.this, StringIds.permission_denied_delete,
                Toast.LENGTH_SHORT).show();

      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwards the grant result to permissionHelper so the pending callback from runWithPermission
    // can be answered.
    permissionHelper.onPermissionsResult(requestCode, grantResults);
  }

  @Override
  public void onStart() {
    super.onStart();
    // The query runs on every start, so rows reflect changes made elsewhere while the screen was
    // stopped. A new adapter is set each time.
    cursor = imageCache.queryFavorites();
    favoriteList.setAdapter(new FavoritesAdapter(this, cursor));
  }

  @Override
  public void onStop() {
    super.onStop();
    // Closes whichever cursor the field holds: the one opened in onStart or the one a deletion
    // swapped in.
    cursor.close();
  }

  public class FavoritesAdapter extends CursorAdapter {

    public FavoritesAdapter(Context context, Cursor cursor) {
      super(context, cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
      return LayoutInflater.from(context).inflate(LayoutIds.list_entry_favorites, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
      TextView text = view
          .findViewById(ViewIds.TextView01);
      GalleryImage image = WallpaperStore.fromCursor(cursor);
      ItemDetails item = image.getDetails();

      String label;
      // Builds the row text from trimmed title and subtitle. Title "  " with subtitle "Beach"
      // gives "Beach". Title "Sunset" with an empty subtitle gives the title as stored, untrimmed.
      // When both are present the result is "Sunset - Beach".
      if (item.title.trim().length() == 0) {
        label = item.subtitle.trim();
      } else if (item.subtitle.trim().length() == 0) {
        label = item.title;
      } else {
        label = item.title.trim() + " - "
            + item.subtitle.trim();
      }
      text.setText(label);

      ImageView thumbnail = view.findViewById(ViewIds.ImageView01);

      // A thumbnail is tried only for images with a URI whose stored file is still current.
      if (image.hasUri() && WallpaperUtils.isStoredFileCurrent(context, image)) {
        String path = image.uri;

        BitmapCache cache = thumbnailCache;
        Bitmap bitmap;
        // The cache is read and written under its own lock, and a hit refreshes the path's
        // last-access time so it survives the next trim.
        synchronized (cache) {
          bitmap = cache.bitmaps.get(path);
          if (bitmap != null) {
            cache.lastAccess.put(path, SystemClock.elapsedRealtime());
          }
        }

        if (bitmap == null) {
          // On a miss the file is decoded on the binding thread at size 256. The result is then
          // stored, and the path is cleared from pending and queued.
          bitmap = BitmapStore.loadOrientedBitmap(getBaseContext(), Uri.parse(image.uri), 256);
          if (bitmap != null) {
            synchronized (cache) {
              cache.bitmaps.put(path, bitmap);
              cache.lastAccess.put(path, SystemClock.elapsedRealtime());
              cache.pending.remove(path);
              cache.queued.remove(path);
              // Above 400 thumbnails, drop the least recently used tenth.
              if (cache.bitmaps.size() > 400) {
                List<Long> times = new ArrayList<>(cache.lastAccess.values());
                Collections.sort(times);
                // With 401 access times, times.size() * 10 / 100 is 40, so threshold is the 41st
                // oldest time. Every entry at or before it is removed from both maps: 41 entries,
                // or more with ties.
                long threshold = times.get(times.size() * 10 / 100);
                // Iterates over a copy of the keys because entries are removed inside the loop. A
                // key whose time is null is removed too.
                for (String key : new ArrayList<>(cache.lastAccess.keySet())) {
                  Long time = cache.lastAccess.get(key);
                  if (time != null && time > threshold) {
                    continue;
                  }
                  cache.bitmaps.remove(key);
                  cache.lastAccess.remove(key);
                }
              }
            }
          }
        }

        if (bitmap != null) {
          thumbnail.setImageBitmap(bitmap);
          return;
        }
      }
      // Reached when there is no URI, the file is not current, or decoding returned null.
      thumbnail.setImageResource(
          DrawableIds.placeholder);
    }

  }
}
