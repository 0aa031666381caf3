package com.appspot.swisscodemonkeys.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.gallery.model.GalleryEntryProto;
import app.res.drawable.ViewIds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The crop screen: rotate, then crop to the aspect ratio, or skip; the result stays in sourceBitmap. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperCropActivityTest {

  @After
  public void tearDown() {
    // sourceBitmap is static, so a bitmap left by one test would otherwise be what the next test's
    // crop screen starts on.
    WallpaperCropActivity.sourceBitmap = null;
  }

  /** Starts the screen on a 40x20 RGB_565 image, red on the left half and blue on the right. */
  static Activity start(float aspectRatio) {
    // RGB_565 on purpose: the skip test checks that the result comes out as ARGB_8888, which only
    // shows a conversion if the input has another config. The red/blue halves make the rotation
    // direction readable from pixels.
    Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.RGB_565);
    for (int x = 0; x < 40; x++) {
      for (int y = 0; y < 20; y++) {
        bitmap.setPixel(x, y, x < 20 ? Color.RED : Color.BLUE);
      }
    }
    WallpaperCropActivity.sourceBitmap = bitmap;
    GalleryEntryProto item = new GalleryEntryProto();
    item.id = "nature/nature_01";
    item.bits |= 1;
    Intent intent = new Intent().putExtra("extra_gallery_item", item.toByteArray())
        .putExtra("extra_aspect_ratio", aspectRatio);
    // sourceBitmap is set before the build because the screen takes its image from the static
    // field, not from the intent.
    return Robolectric.buildActivity(WallpaperCropActivity.class, intent).setup().get();
  }

  @Test
  public void rotateThenCropGivesTheCenterAtTheAspectRatio() throws Exception {
    // Ratio 1 makes the crop square, so the 20x40 rotated image is cut to its middle 20x20.
    Activity activity = start(1f);
    activity.findViewById(ViewIds.rotate).performClick();
    activity.findViewById(ViewIds.crop).performClick();

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals("nature/nature_01", GalleryEntryProto.parseFrom(shadowOf(activity).getResultIntent()
        .getByteArrayExtra("extra_gallery_item")).id);
    Bitmap result = WallpaperCropActivity.sourceBitmap;
    // Rotated clockwise to 20x40 (red on top), then the middle 20x20.
    assertEquals(20, result.getWidth());
    assertEquals(20, result.getHeight());
    // The crop keeps rotated rows 10 to 29. Its rows 0 to 9 come from rotated rows 10 to 19 (red),
    // and its rows 10 to 19 from rotated rows 20 to 29 (blue).
    assertEquals(Color.RED, result.getPixel(10, 5));
    assertEquals(Color.BLUE, result.getPixel(10, 15));
  }

  @Test
  public void skipKeepsTheWholeImageAsArgb8888AndCancelDropsIt() throws Exception {
    Activity activity = start(0f);
    activity.findViewById(ViewIds.skip_crop).performClick();
    Bitmap result = WallpaperCropActivity.sourceBitmap;
    // The whole 40 pixel width is kept, so skipping does no crop at all.
    assertEquals(40, result.getWidth());
    assertEquals(Bitmap.Config.ARGB_8888, result.getConfig());

    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

    // Leaving without a result frees the handed-over bitmap.
    ActivityController<WallpaperCropActivity> cancelled =
        Robolectric.buildActivity(WallpaperCropActivity.class, activity.getIntent()).setup();
    // The activity finishes without setting a result, and only destroy() lets the test see the
    // static bitmap cleared.
    cancelled.get().finish();
    cancelled.destroy();
    assertNull(WallpaperCropActivity.sourceBitmap);
  }
}
