package com.appspot.swisscodemonkeys.wallpaperfx;

import static app.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import app.drawable.Ticker;
import app.wallpaper.fx.gallery.proto.ItemDetails;
import app.wallpaper.fx.gallery.proto.WallpaperItem;
import app.wallpaper.preview.WallpaperApplication;
import app.wallpaper.preview.WallpaperUtils;
import lib.shared.base.gallery.proto.GalleryImage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The details screen of a picked image: the effects strip, favorite on/off, set as wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperFxDetailsActivityTest {

  ActivityController<WallpaperFxDetailsActivity> controller;

  WallpaperFxDetailsActivity start() {
    WallpaperApplication app = (WallpaperApplication) RuntimeEnvironment.getApplication();
    // The details screen takes its image from the application's thumbnail cache, not from the
    // intent. The 32 pixel width is checked again after setting the wallpaper.
    app.thumbnailCache.setCurrentBitmap(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
    ItemDetails.Builder details = ItemDetails.newBuilder();
    // The setters write straight into builder.instance, so copyOnWrite first makes that instance
    // the builder's own.
    details.copyOnWrite();
    ItemDetails.setId(details.instance, "nature/nature_01");
    WallpaperItem.Builder item = WallpaperItem.newBuilder();
    item.copyOnWrite();
    WallpaperItem.setDetails(item.instance, details.build());
    controller = Robolectric.buildActivity(WallpaperFxDetailsActivity.class,
        new Intent().putExtra("data", item.build().toByteArray())).setup();
    return controller.get();
  }

  @After
  public void tearDown() {
    // Ticker.instance is static, so a current value left behind by this activity would reach the
    // next test.
    controller.destroy();
    Ticker.instance.current = null;
  }

  @Test
  public void showsTheImageWithItsEffectsAndTogglesTheFavorite() throws Exception {
    WallpaperFxDetailsActivity activity = start();
    // The shown drawable wraps the cached bitmap itself, not a copy.
    assertSame(activity.presenter.bitmapCache.getCurrentBitmap(),
        ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap());
    assertEquals(21, activity.effectsGallery.getAdapter().getCount());

    activity.favoriteButton.performClick();
    // Saving a favorite is asynchronous, and the button label changing away from "Add…" marks it
    // as done.
    app.MainLooper.waitFor(() -> !activity.favoriteButton.getText().toString().startsWith("Add")); // saved
    GalleryImage favorite = activity.presenter.store.findByWallpaperId("nature/nature_01");
    assertTrue(favorite.favorite);
    // stored with its image, for the favorites list and the cycle receiver
    assertTrue(WallpaperUtils.isStoredFileCurrent(activity, favorite));
    assertEquals("Remove from favorites", activity.favoriteButton.getText().toString());
    activity.favoriteButton.performClick();
    // Turning the favorite off is asserted with no wait, so the store must change within the
    // click.
    assertFalse(activity.presenter.store.findByWallpaperId("nature/nature_01").favorite);
  }

  @Test
  public void setWallpaperSavesTheImageAndSetsIt() throws Exception {
    WallpaperFxDetailsActivity activity = start();
    activity.setWallpaperButton.performClick();
    // The image is saved behind a progress dialog before the question is shown.
    waitFor(() -> !activity.presenter.progressDialog.isShowing());
    // Robolectric gives no bitmap of the current wallpaper, so the presenter asks before setting it.
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling runs the work posted by the confirm button, so the wallpaper is set before it is
    // read.
    shadowOf(Looper.getMainLooper()).idle();

    Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    // 32 is the width of the cached bitmap, so the image is set at its own size.
    assertEquals(32, wallpaper.getWidth());
    assertEquals("Wallpaper set.", ShadowToast.getTextOfLatestToast());
  }

}
