package com.appspot.swisscodemonkeys.wallpaper;

import static app.MainLooper.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import app.gallery.model.GalleryEntryProto;
import app.res.drawable.ViewIds;
import app.wallpaper.fx.gallery.proto.WallpaperItem;
import app.wallpaper.preview.WallpaperApplication;
import app.wallpaper.preview.WallpaperPickHandler;

import com.appspot.swisscodemonkeys.wallpaperfx.WallpaperFxDetailsActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.GalleryService;
import standin.StandInServer;

/** The launcher against the stand-in gallery service: its categories, and picking an image. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperGalleryActivityTest {

  /**
   * The sample images the server hands out are written under this folder, which also serves as the
   * reference for the byte comparison below.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  StandInServer server;
  WallpaperGalleryActivity screen;

  WallpaperGalleryActivity start(Intent intent) throws Exception {
    server = new StandInServer();
    // Three images in each of the latest/ and popular/ categories, which is why start waits for
    // exactly 3 grid items.
    new GalleryService(GalleryService.makeSampleFolder(folder.getRoot(), 3, "latest", "popular"), 24).on(server);
    // commit() rather than apply(), so the server URL is stored before onCreate reads it.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putString("server_gallery", server.url()).commit();
    screen = Robolectric.buildActivity(WallpaperGalleryActivity.class, intent).setup().get();
    // Loading runs off the main thread, and waitFor keeps the main looper running until the first
    // category's 3 items arrive.
    waitFor(() -> screen.adapter.data.itemCount() == 3);
    return screen;
  }

  @After
  public void tearDown() {
    server.close();
    // The static handover bitmap is cleared so it cannot carry into another test.
    WallpaperCropActivity.sourceBitmap = null;
  }

  /** Taps the grid's entry; the in-app interstitial step comes first. */
  void tap(int position) {
    // The child index equals the adapter position only while the grid is unscrolled, as it is
    // right after start.
    screen.grid.performItemClick(screen.grid.getChildAt(position), position, position);
  }

  /** In native graphics mode, as the start runs: the image files must decode. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void pickDownloadsCropsAndOpensTheDetails() throws Exception {
    start(new Intent(Intent.ACTION_MAIN));
    assertEquals(8, screen.categoryAdapter.getCount());
    assertTrue(screen.drawerLayout.isDrawerOpen(screen.drawerView));

    // Position 1 is the second image, so the details screen below must show latest/latest_02.
    tap(1);
    waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
    Intent cropIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
    assertEquals(WallpaperCropActivity.class.getName(), cropIntent.getComponent().getClassName());
    // The downloaded image reaches the crop screen through the static sourceBitmap, not through
    // the intent.
    assertEquals(64, WallpaperCropActivity.sourceBitmap.getWidth());

    // Robolectric does not pass results between activities, so the crop screen runs on its own and
    // its result is fed back to the gallery by hand.
    Activity crop = Robolectric.buildActivity(WallpaperCropActivity.class, cropIntent).setup().get();
    crop.findViewById(ViewIds.crop).performClick();
    shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());

    Intent details = shadowOf(screen).getNextStartedActivity();
    assertEquals(WallpaperFxDetailsActivity.class.getName(), details.getComponent().getClassName());
    assertEquals("latest/latest_02",
        WallpaperItem.parseFrom(details.getByteArrayExtra("data")).getDetails().id);
    // The cropped image is left in the application's thumbnail cache, where the details screen
    // picks it up.
    assertNotNull(((WallpaperApplication) screen.getApplication()).thumbnailCache.getCurrentBitmap());
  }

  @Test
  public void getContentReturnsTheDownloadedFile() throws Exception {
    // For GET_CONTENT the pick skips cropping and returns a file instead.
    start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    tap(0);
    waitFor(screen::isFinishing);

    assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    Uri uri = shadowOf(screen).getResultIntent().getData();
    // The result is a copy in the external cache, byte for byte the served latest_01.png with no
    // re-encoding.
    assertEquals(new File(screen.getExternalCacheDir(), "wallpaper.png"), new File(uri.getPath()));
    assertArrayEquals(Files.readAllBytes(new File(folder.getRoot(), "latest/latest_01.png").toPath()),
        Files.readAllBytes(new File(uri.getPath()).toPath()));
  }

  @Test
  public void failedDownloadAndOutOfMemoryCropShowToasts() throws Exception {
    start(new Intent(Intent.ACTION_MAIN));
    // Deleting the source file makes the download of position 0 fail.
    new File(folder.getRoot(), "latest/latest_01.png").delete();
    // With storage mounted, the download of the deleted file is the only step left to fail.
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    tap(0);
    waitFor(() -> ShadowToast.getLatestToast() != null);
    assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());

    // The crop screen ran out of memory.
    screen.onActivityResult(WallpaperPickHandler.CROP_REQUEST_CODE, Activity.RESULT_FIRST_USER, null);
    assertEquals("Not enough memory.", ShadowToast.getTextOfLatestToast());
  }

}
