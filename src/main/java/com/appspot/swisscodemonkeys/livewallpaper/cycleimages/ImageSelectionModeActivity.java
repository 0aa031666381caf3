/*
 * Lets the user pick which images the cycling live wallpaper draws from, and stores that choice in
 * the ImageSource singleton. Each radio button maps to one ImageSourceMode through getMode and
 * getButtonIdForMode. Picking any mode other than custom images saves it at once. The
 * custom-images button instead opens ImageSelectionActivity, and that mode is saved only when the
 * screen returns RESULT_OK with its selection. checkedButtonId remembers the button of the last
 * saved mode, so a cancelled pick can be undone. The refresh button rescans folders behind a modal
 * progress dialog, and the screen closes if storage read permission is refused.
 */
package com.appspot.swisscodemonkeys.livewallpaper.cycleimages;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import banner.Analytics;

import app.core.BaseActivity;
import app.core.ThreadUtils;

import app.livewallpaper.cycleimages.ImageSource;
import app.livewallpaper.cycleimages.ImageSource.ImageSourceMode;
import app.livewallpaper.cycleimages.DismissProgressRunnable;
import app.ids.LayoutIds;
import app.ui.strings.StringIds;
import app.ui.strings.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ImageSelectionModeActivity extends BaseActivity {
  /**
   * Created non-cancelable near the end of onCreate and shown by the refresh button. The
   * DismissProgressRunnable passed to the scan is built from this activity.
   */
  public ProgressDialog progressDialog;

  public static final String TAG =
      ImageSelectionModeActivity.class.getSimpleName();

  /**
   * Both request codes come from ThreadUtils.nextRequestCode and are matched in
   * onRequestPermissionsResult and onActivityResult.
   */
  public static final int PERMISSION_REQUEST_CODE =
      ThreadUtils.nextRequestCode();

  public static final int SELECT_IMAGES_REQUEST_CODE =
      ThreadUtils.nextRequestCode();

  public RadioGroup radioGroup;
  public RadioButton defaultFolderButton;
  public RadioButton cameraFolderButton;
  public RadioButton defaultAndCameraFolderButton;
  public RadioButton allImagesButton;
  public RadioButton customImagesButton;
  public Button refreshButton;

  /**
   * View id of the radio button whose mode was last saved to ImageSource. onActivityResult
   * re-checks it when the custom selection is cancelled, so the group does not stay on a choice
   * that was never saved.
   */
  public int checkedButtonId;

  @Override
  public void onBackPressed() {
    // Logs the mode name as read back from ImageSource when leaving, so it reflects saves made by
    // the radio listener and by onActivityResult. Normal back handling runs afterwards.
    Analytics.logTimed("lwp_source",
        "save",
        ImageSource.getInstance(this).getMode().name(),
        1L);

    getOnBackPressedDispatcher().onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Analytics.logActivity(this);

    setContentView(LayoutIds.image_selection_mode_activity);

    radioGroup =
        findViewById(ViewIds.radio_group);

    defaultFolderButton =
        findViewById(ViewIds.default_folder);

    cameraFolderButton =
        findViewById(ViewIds.camera_folder);

    defaultAndCameraFolderButton =
        findViewById(ViewIds.default_and_camera_folder);

    allImagesButton =
        findViewById(ViewIds.all_images);

    customImagesButton =
        findViewById(ViewIds.custom_images);

    refreshButton =
        findViewById(ViewIds.refresh);

    // The app's label fills the format argument in the two folder-based button texts.
    CharSequence applicationLabel =
        getPackageManager().getApplicationLabel(getApplicationInfo());

    defaultFolderButton.setText(
        getString(StringIds.default_folder, applicationLabel));

    defaultAndCameraFolderButton.setText(
        getString(StringIds.default_and_camera_folder, applicationLabel));

    customImagesButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Clicking custom images opens the selection screen even when that button is already
            // checked. The change listener skips this mode, so the save happens in
            // onActivityResult.
            startActivityForResult(new Intent(
                        ImageSelectionModeActivity.this,
                        ImageSelectionActivity.class),
                    SELECT_IMAGES_REQUEST_CODE);
          }
        });

    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group,
                                   int checkedId) {
        // getMode throws IllegalStateException when no known button is checked.
        ImageSourceMode mode = getMode();

        // Custom images are stored once the selection activity returns.
        if (mode != ImageSourceMode.MODE_CUSTOM_IMAGES) {
          ImageSource.getInstance(ImageSelectionModeActivity.this)
              .setMode(mode, "");

          // Only non-custom picks update checkedButtonId here. For custom images it keeps pointing
          // at the previous mode until the pick is confirmed.
          checkedButtonId = radioGroup.getCheckedRadioButtonId();
        }
      }
    });

    refreshButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        progressDialog.show();

        // The scan runs on the ImageSource instance obtained with the application context.
        ImageSource scanner = ImageSource.getInstance(
            ImageSelectionModeActivity.this.getApplicationContext());

        DismissProgressRunnable onFinish =
            new DismissProgressRunnable(
                ImageSelectionModeActivity.this);

        // Without a default folder name there is nothing to scan, so the progress dialog shown
        // above is closed again at once.
        if (scanner.defaultFolder != null) {
          // Scans the default folder, resolved under external storage, together with the public
          // DCIM folder. onFinish is passed along so the scan can act when it is done.
          File defaultFolder = new File(
              Environment.getExternalStorageDirectory(), scanner.defaultFolder);
          File cameraFolder = Environment.getExternalStoragePublicDirectory(
              Environment.DIRECTORY_DCIM);
          scanner.scanFolders(new ArrayList<File>(Arrays.asList(defaultFolder, cameraFolder)), onFinish);
        } else {
          onFinish.run();
        }
      }
    });

    progressDialog = new ProgressDialog(this);
    // With setCancelable(false), back cannot close the dialog; it stays up until closed from code.
    progressDialog.setCancelable(false);
    progressDialog.setMessage("Scanning files...");

    // Restores the stored mode into the radio group. The change listener is already attached, so
    // checking the button here can run it and save the same non-custom mode again. checkedButtonId
    // is set explicitly in either case, which also covers custom images.
    ImageSourceMode mode = ImageSource.getInstance(this).getMode();
    int buttonId = getButtonIdForMode(mode);
    RadioButton button = findViewById(buttonId);
    button.setChecked(true);
    checkedButtonId = buttonId;

    // The permission is checked against the ImageSource instance's context. When it is missing,
    // the answer to the request arrives in onRequestPermissionsResult.
    if (ContextCompat.checkSelfPermission(ImageSource.getInstance(this).context,
        "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this,
          new String[]{"android.permission.READ_EXTERNAL_STORAGE"},
          PERMISSION_REQUEST_CODE);
    }
  }

  @Override
  public void onActivityResult(int requestCode,
                               int resultCode,
                               Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Any non-OK result, from any request code, moves the check back to the last saved button.
    // When a custom pick is cancelled, this moves it off custom images.
    if (resultCode != RESULT_OK) {
      RadioButton button = findViewById(checkedButtonId);
      button.setChecked(true);
      return;
    } else {
      if (requestCode == SELECT_IMAGES_REQUEST_CODE) {
        // The selection comes back as a single string extra and is stored as the custom mode's
        // argument; the other modes are saved with an empty string.
        String result = data.getStringExtra(ImageSelectionActivity.SELECTED_IMAGES);

        ImageSource.getInstance(this).setMode(
            ImageSourceMode.MODE_CUSTOM_IMAGES, result);
        
        // The custom button is now both checked and saved, so it becomes the button to fall back
        // to.
        checkedButtonId = radioGroup.getCheckedRadioButtonId();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
                                         String permissions[],
                                         int[] grantResults) {
    // Only the first grant result is examined. An empty array, which an interrupted request
    // yields, leaves the screen open.
    if (requestCode == PERMISSION_REQUEST_CODE) {    
      if (grantResults.length > 0 &&
          grantResults[0] == PackageManager.PERMISSION_DENIED) {

        Toast.makeText(this,
            "Options unavailable without storage permission",
            Toast.LENGTH_SHORT).show();

        finish();
      }
    }
  }

  /**
   * Maps the checked button id to its mode; -1 or any unknown id throws.
   */
  private ImageSourceMode getMode() {
    int checkedId = radioGroup.getCheckedRadioButtonId();
    if (checkedId == ViewIds.default_folder) {
      return ImageSourceMode.MODE_DEFAULT_FOLDER;
    } else if (checkedId == ViewIds.camera_folder) {
      return ImageSourceMode.MODE_CAMERA_FOLDER;
    } else if (checkedId == ViewIds.default_and_camera_folder) {
      return ImageSourceMode.MODE_DEFAULT_AND_CAMERA_FOLDER;
    } else if (checkedId == ViewIds.all_images) {
      return ImageSourceMode.MODE_ALL_IMAGES;
    } else if (checkedId == ViewIds.custom_images) {
      return ImageSourceMode.MODE_CUSTOM_IMAGES;
    } else {
      throw new IllegalStateException("bad mode");
    }
  }

  /**
   * Inverse of getMode, used to restore the stored mode in onCreate. A mode with no button throws
   * IllegalArgumentException.
   */
  private static int getButtonIdForMode(ImageSourceMode mode) {
    switch (mode) {
      case MODE_DEFAULT_FOLDER:
        return ViewIds.default_folder;
      case MODE_CAMERA_FOLDER:
        return ViewIds.camera_folder;
      case MODE_DEFAULT_AND_CAMERA_FOLDER:
        return ViewIds.default_and_camera_folder;
      case MODE_ALL_IMAGES:
        return ViewIds.all_images;
      case MODE_CUSTOM_IMAGES:
        return ViewIds.custom_images;
      default:
        throw new IllegalArgumentException("No radio button for mode: " + mode);
    }
  }
}
