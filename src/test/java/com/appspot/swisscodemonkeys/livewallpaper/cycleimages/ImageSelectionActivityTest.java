package com.appspot.swisscodemonkeys.livewallpaper.cycleimages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import app.livewallpaper.cycleimages.FakeMediaStore;
import app.livewallpaper.cycleimages.ImageSource;
import app.livewallpaper.cycleimages.ImageSource.ImageSourceMode;
import app.livewallpaper.cycleimages.ThumbnailAdapter;
import app.res.drawable.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The custom-image picker: a tap selects or deselects an image, OK returns the selected paths. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectionActivityTest {
  static int overlay(GridView grid, int position) {
    // The overlay marks a selection: VISIBLE when selected, GONE when not.
    return ((ThumbnailAdapter.ViewHolder) grid.getChildAt(position).getTag()).overlay.getVisibility();
  }

  static void tap(GridView grid, int position) {
    // Passes the real child view and item id, as a tap on the grid does.
    grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
  }

  @Test
  public void tappingImagesTogglesThemAndOkReturnsTheSelection() {
    // The source is a static singleton; clearing it keeps another test's mode out.
    ImageSource.instance = null;
    FakeMediaStore media = FakeMediaStore.register();
    media.add("/p/a.jpg", 800, 600);
    media.add("/p/b.jpg", 800, 600);
    media.add("/p/tiny.jpg", 50, 50);
    // The saved custom pick comes up selected.
    ImageSource.getInstance(RuntimeEnvironment.getApplication()).setMode(ImageSourceMode.MODE_CUSTOM_IMAGES, "/p/b.jpg");

    ImageSelectionActivity picker = Robolectric.setupActivity(ImageSelectionActivity.class);
    GridView grid = picker.findViewById(ViewIds.image_grid);
    // The 50 x 50 image is not listed, so only the two larger images appear.
    assertEquals(2, grid.getCount());
    assertEquals(View.GONE, overlay(grid, 0));
    assertEquals(View.VISIBLE, overlay(grid, 1));

    tap(grid, 0);
    tap(grid, 1);
    assertEquals(View.VISIBLE, overlay(grid, 0));
    assertEquals(View.GONE, overlay(grid, 1));

    picker.findViewById(ViewIds.ok).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    // Only a is left: tapping toggles a on and b off, and OK returns the selected paths.
    assertEquals("/p/a.jpg",
        shadowOf(picker).getResultIntent().getStringExtra(ImageSelectionActivity.SELECTED_IMAGES));
  }
}
