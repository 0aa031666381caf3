package com.appspot.swisscodemonkeys.livewallpaper.cycleimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import app.livewallpaper.cycleimages.ImageSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The live wallpaper's image-source settings: modes saved, the custom pick, a denied permission. */
@RunWith(RobolectricTestRunner.class)
public class ImageSelectionModeActivityTest {
  static final String READ = "android.permission.READ_EXTERNAL_STORAGE";
  Application app;
  SharedPreferences prefs;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    // The source is a static singleton; cleared so each test reads the stored mode afresh.
    ImageSource.instance = null;
    prefs = PreferenceManager.getDefaultSharedPreferences(app);
  }

  @Test
  public void choosingAModeSavesItAndACustomPickSavesItsPaths() {
    // Granted before the screen starts; without it the screen asks for the permission and a denial
    // closes it.
    shadowOf(app).grantPermissions(READ);
    ImageSelectionModeActivity screen = Robolectric.setupActivity(ImageSelectionModeActivity.class);
    // The manifest's default mode is checked.
    assertTrue(screen.defaultFolderButton.isChecked());
    assertEquals("Wallpaper folder", screen.defaultFolderButton.getText().toString());

    screen.cameraFolderButton.performClick();
    assertEquals("camera_folder", prefs.getString("scm.cycleimages.mode", null));
    // A folder mode stores an empty path list.
    assertEquals("", prefs.getString("scm.cycleimages.paths", null));
    // Kept to show that a saved custom pick changes the id.
    int updateId = prefs.getInt("scm.cycleimages.update_id", 0);

    // Custom opens the picker; the mode is stored only once it returns, and a cancel goes back.
    screen.customImagesButton.performClick();
    ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(ImageSelectionActivity.class.getName(), pick.intent.getComponent().getClassName());
    assertEquals("camera_folder", prefs.getString("scm.cycleimages.mode", null));
    // A cancelled pick puts the check back on the previously chosen mode.
    shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
    assertTrue(screen.cameraFolderButton.isChecked());

    screen.customImagesButton.performClick();
    pick = shadowOf(screen).getNextStartedActivityForResult();
    shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK,
        new Intent().putExtra("scm.ImageSelectionActivity.SELECTED_IMAGES", "/a.jpg;/b.jpg"));
    assertTrue(screen.customImagesButton.isChecked());
    assertEquals("custom", prefs.getString("scm.cycleimages.mode", null));
    assertEquals("/a.jpg;/b.jpg", prefs.getString("scm.cycleimages.paths", null));
    // Saving a custom pick must change the update id.
    assertNotEquals(updateId, prefs.getInt("scm.cycleimages.update_id", 0));
  }

  @Test
  public void refreshWithoutADefaultFolderClosesItsProgressDialog() {
    shadowOf(app).grantPermissions(READ);
    // Removed from the package's metadata before the screen starts, so it finds no default folder.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
        .applicationInfo.metaData.remove("scm.livewallpaper.cycleimages.default_folder");
    ImageSelectionModeActivity screen = Robolectric.setupActivity(ImageSelectionModeActivity.class);
    screen.refreshButton.performClick();
    // The progress dialog closes even when there is no folder to refresh.
    assertFalse(screen.progressDialog.isShowing());
  }

  @Test
  public void aDeniedStoragePermissionClosesTheScreen() {
    // No permission was granted, so the screen requests it on start.
    ImageSelectionModeActivity screen = Robolectric.setupActivity(ImageSelectionModeActivity.class);
    ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
    assertEquals(READ, request.requestedPermissions[0]);

    // An interrupted request has no results and leaves the screen open.
    screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[0]);
    assertFalse(screen.isFinishing());

    screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    // Only an explicit denial shows the toast and finishes the screen.
    assertEquals("Options unavailable without storage permission", ShadowToast.getTextOfLatestToast());
    assertTrue(screen.isFinishing());
  }
}
