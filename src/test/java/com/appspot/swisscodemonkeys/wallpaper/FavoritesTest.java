package com.appspot.swisscodemonkeys.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.core.PermissionManager;
import app.drawable.Ticker;
import app.res.drawable.ViewIds;
import app.wallpaper.fx.gallery.proto.ItemDetails;
import app.wallpaper.preview.WallpaperApplication;
import app.wallpaper.preview.WallpaperUtils;
import lib.shared.base.gallery.proto.GalleryImage;

import com.appspot.swisscodemonkeys.wallpaperfx.WallpaperFxDetailsActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Saved wallpapers: the favorites list with open and delete, and the receiver that cycles them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoritesTest {

  /** Saves a width x 4 image through the app and stores it as a favorite saved at time. */
  static GalleryImage favorite(String title, int width, long time) throws Exception {
    WallpaperApplication app = (WallpaperApplication) RuntimeEnvironment.getApplication();
    // Saved through the app so the favorite points at a real file whose width identifies it.
    Uri uri = WallpaperUtils.saveBitmap(app, title, Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888));
    ItemDetails.Builder details = ItemDetails.newBuilder();
    details.copyOnWrite();
    ItemDetails.setId(details.instance, title);
    ItemDetails.setTitle(details.instance, title);
    GalleryImage.Builder image = GalleryImage.newBuilder();
    image.copyOnWrite();
    GalleryImage.setDetails(image.instance, details.build());
    GalleryImage.setUri(image.instance, uri.toString());
    GalleryImage.setName(image.instance, WallpaperUtils.getFileName(app, uri.toString()));
    image.instance.bitField0_ |= 0x18;
    // These fields are written on the instance directly, before build().
    image.instance.favorite = true;
    image.instance.savedTime = time;
    GalleryImage saved = image.build();
    // Stored in the app's image cache, where the list and the cycle receiver look for favorites.
    app.imageCache.save(saved);
    return saved;
  }

  static void grantStorage() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  /**
   * Idling runs the work the click posted to the main looper before the test checks its effect.
   */
  static void answerDialog(int button) {
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void listShowsAFavoriteOpensItAndLongPressDeletesIt() throws Exception {
    GalleryImage sea = favorite("Sea", 8, 1000);
    grantStorage();
    ShowFavoritesActivity screen = Robolectric.setupActivity(ShowFavoritesActivity.class);

    ListAdapter adapter = screen.favoriteList.getAdapter();
    assertEquals(1, adapter.getCount());
    View row = adapter.getView(0, null, screen.favoriteList);
    assertEquals("Sea", ((TextView) row.findViewById(ViewIds.TextView01)).getText().toString());
    // The row shows the favorite's image as a loaded bitmap.
    assertTrue(((ImageView) row.findViewById(ViewIds.ImageView01)).getDrawable() instanceof BitmapDrawable);

    // The details screen acts on the held image: the favorite's file, not the last picked one.
    screen.app.thumbnailCache.setCurrentBitmap(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
    screen.favoriteList.performItemClick(row, 0, adapter.getItemId(0));
    Intent details = shadowOf(screen).getNextStartedActivity();
    assertEquals(WallpaperFxDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertNotNull(details.getByteArrayExtra("data"));
    assertEquals(8, screen.app.thumbnailCache.getCurrentBitmap().getWidth());
    // The static document is cleared so it does not leak into the rest of this test or the next.
    Ticker.instance.current = null;

    // Confirming removes the row and the file but keeps the cache entry with favorite set to
    // false.
    screen.onFavoriteLongClick(screen.favoriteList, row, 0, adapter.getItemId(0));
    answerDialog(DialogInterface.BUTTON_POSITIVE);
    assertEquals(0, screen.favoriteList.getAdapter().getCount());
    assertFalse(WallpaperUtils.toFile(sea.uri).exists());
    GalleryImage kept = screen.imageCache.findByWallpaperId("Sea");
    assertFalse(kept.favorite);
  }

  @Test
  public void refreshShowsAFavoriteSavedMeanwhile() throws Exception {
    favorite("Sea", 8, 1000);
    ShowFavoritesActivity screen = Robolectric.setupActivity(ShowFavoritesActivity.class);
    favorite("Dawn", 8, 2000);
    // Refresh re-reads the cache, so a favorite saved after the screen started appears.
    screen.refreshFavorites();
    assertEquals(2, screen.favoriteList.getAdapter().getCount());
  }

  @Test
  public void deniedStorageKeepsTheFavorite() throws Exception {
    GalleryImage sea = favorite("Sea", 8, 1000);
    ShowFavoritesActivity screen = Robolectric.setupActivity(ShowFavoritesActivity.class);

    // Storage was never granted, so confirming the delete asks for it.
    screen.onFavoriteLongClick(screen.favoriteList, null, 0, 0);
    answerDialog(DialogInterface.BUTTON_POSITIVE);
    screen.onRequestPermissionsResult(PermissionManager.REQUEST_CODE,
        new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
        new int[] {-1, -1});

    assertEquals("Permission denied: the file can't be deleted.", ShadowToast.getTextOfLatestToast());
    assertEquals(1, screen.favoriteList.getAdapter().getCount());
    // The file is still on disk and matches the stored entry.
    assertTrue(WallpaperUtils.isStoredFileCurrent(screen, sea));
  }

  /** Newest first, then the next one; past the end it starts over; a missing file is skipped. */
  @Test
  public void cycleSetsTheNextFavoriteAsWallpaper() throws Exception {
    WallpaperApplication app = (WallpaperApplication) RuntimeEnvironment.getApplication();
    // Widths tell the favorites apart: 12 is Old, 10 is Gone and 8 is New, saved in that order.
    favorite("Old", 12, 1000);
    GalleryImage gone = favorite("Gone", 10, 2000);
    favorite("New", 8, 3000);
    // The file goes but the cache entry stays, so the cycle has to skip it; width 10 never
    // appears.
    assertTrue(WallpaperUtils.toFile(gone.uri).delete());
    WallpaperManager wallpapers = WallpaperManager.getInstance(app);
    Intent cycle = new Intent("com.appspot.swisscodemonkeys.wallpaper.CYCLE_WALLPAPER");

    int[] widths = new int[4];
    for (int i = 0; i < 4; i++) {
      new CycleWallpaper().onReceive(app, cycle);
      // The shadow keeps the last bitmap set as the system wallpaper.
      widths[i] = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth();
    }
    // Four cycles give widths 8, 8, 12, 8.
    assertEquals(8, widths[0]);
    assertEquals(8, widths[1]);
    assertEquals(12, widths[2]);
    assertEquals(8, widths[3]);
  }

  @Test
  public void cycleWithoutFavoritesSaysSoAndOpensTheGallery() {
    WallpaperApplication app = (WallpaperApplication) RuntimeEnvironment.getApplication();
    new CycleWallpaper().onReceive(app, new Intent("com.appspot.swisscodemonkeys.wallpaper.CYCLE_WALLPAPER"));

    assertEquals("No favorites saved yet.", ShadowToast.getTextOfLatestToast());
    Intent gallery = shadowOf(app).getNextStartedActivity();
    assertEquals(WallpaperGalleryActivity.class.getName(), gallery.getComponent().getClassName());
    // A receiver's context is not an activity, so starting one from it needs
    // FLAG_ACTIVITY_NEW_TASK.
    assertTrue((gallery.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
  }
}
