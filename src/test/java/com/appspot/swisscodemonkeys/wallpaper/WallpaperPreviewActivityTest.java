package com.appspot.swisscodemonkeys.wallpaper;

import static app.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.res.drawable.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The preview after setting a wallpaper: keep it, or get the previous one back (button or countdown). */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewActivityTest {

  static WallpaperPreviewActivity start(Bitmap previous) {
    // previousWallpaper is static and read when the screen is created, so it has to be set before
    // the build.
    WallpaperPreviewActivity.previousWallpaper = previous;
    // The caller intent targets plain Activity so that its relaunch can be recognised. It carries
    // the URI that keeping should pass back.
    Intent caller = new Intent(RuntimeEnvironment.getApplication(), Activity.class)
        .putExtra("EXTRA_WALLPAPER_URI", Uri.parse("file:///saved.jpg"));
    return Robolectric.buildActivity(WallpaperPreviewActivity.class,
        new Intent().putExtra("extraCallerIntent", caller)).setup().get();
  }

  @Test
  public void keepReturnsToTheCallerWithTheUri() {
    WallpaperPreviewActivity activity = start(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
    activity.findViewById(ViewIds.ok).performClick();

    // Keeping relaunches the caller with the URI and closes the preview.
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertNotNull(next.getParcelableExtra("EXTRA_WALLPAPER_URI"));
    assertTrue(activity.isFinishing());
  }

  @Test
  public void countdownRestoresThePreviousWallpaper() throws Exception {
    Bitmap previous = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    WallpaperPreviewActivity activity = start(previous);
    // Each tick stands for one second, so COUNTDOWN_SECONDS ticks run the countdown out without
    // any real waiting.
    for (int i = 0; i < WallpaperPreviewActivity.COUNTDOWN_SECONDS; i++) {
      activity.onTimerTick();
    }
    waitFor(activity::isFinishing);

    // assertSame: the very bitmap handed in is set back as the system wallpaper, not a copy of it.
    assertSame(previous, shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    Intent next = shadowOf(activity).getNextStartedActivity();
    assertEquals(Activity.class.getName(), next.getComponent().getClassName());
    // After a restore the caller is reopened without the URI, since the new wallpaper was dropped.
    assertFalse(next.hasExtra("EXTRA_WALLPAPER_URI"));
  }

}
