/*
 * Lets the user crop or rotate a bitmap handed over through the static sourceBitmap field, and
 * returns the result through that same field. The caller supplies the gallery item as protobuf
 * bytes under extra_gallery_item and the crop aspect ratio under extra_aspect_ratio. On success
 * the item bytes are echoed back with RESULT_OK, and sourceBitmap holds the final image. Running
 * out of memory ends the screen with RESULT_FIRST_USER. onDestroy drops the bitmap unless a result
 * was delivered.
 */
package com.appspot.swisscodemonkeys.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.appspot.swisscodemonkeys.gallery.view.GalleryItemDetailsView;
import com.zalnonex.image.view.CropImageView;
import com.google.protobuf.InvalidProtocolBufferException;

import app.core.BaseActivity;

import app.bitmap.BitmapPool;
import app.bitmap.BitmapStore;
import app.gallery.model.GalleryEntryProto;
import app.ids.LayoutIds;
import app.res.drawable.ViewIds;

public class WallpaperCropActivity extends BaseActivity {
  public static final String TAG = WallpaperCropActivity.class
      .getSimpleName();

  public CropImageView cropImageView;
  public GalleryItemDetailsView creditsBar;
  /**
   * Static so the bitmap passes between activities without going through the intent. The caller
   * sets it before launch and reads it back after RESULT_OK.
   */
  public static Bitmap sourceBitmap;
  public GalleryEntryProto galleryItem;
  public boolean resultOk;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Without a bitmap there is nothing to crop, so the screen closes with no result set.
    if (sourceBitmap == null) {
      finish();
      return;
    }

    try {
      galleryItem = GalleryEntryProto.parseFrom(
          getIntent().getByteArrayExtra(
              "extra_gallery_item"));
    } catch (InvalidProtocolBufferException e) {
      // A malformed extra is rethrown as an unchecked exception, so the screen fails rather than
      // running without its item.
      throw new RuntimeException("Should never happen: " + e.getMessage(), e);
    }

    setContentView(LayoutIds.wallpaper_crop_activity);

    creditsBar = findViewById(ViewIds.creditsTopBar);
    creditsBar.bindItem(this, galleryItem);

    cropImageView = findViewById(ViewIds.image);
    // A missing extra gives an aspect ratio of 0.
    cropImageView.setAspectRatio(
        getIntent().getFloatExtra("extra_aspect_ratio", 0));
    cropImageView.setShowInnerLines(true);
    cropImageView.setImageBitmap(sourceBitmap);

    findViewById(ViewIds.rotate).setOnClickListener(this::onRotateClicked);
    findViewById(ViewIds.skip_crop).setOnClickListener(
            view -> finishCrop(false));
    findViewById(ViewIds.crop).setOnClickListener(view -> finishCrop(true));
  }

  public void onRotateClicked(View view) {
    try {
      // The rotated bitmap replaces the static field, so a later skip or crop starts from it.
      sourceBitmap = BitmapStore.rotateQuarterTurn(sourceBitmap);
      cropImageView.setImageBitmap(sourceBitmap);
    } catch (OutOfMemoryError e) {
      // RESULT_FIRST_USER tells the caller that memory ran out.
      setResult(RESULT_FIRST_USER);
      finish();
    }
  }

  public final void finishCrop(boolean doCrop) {
    try {
      if (doCrop) {
        // Crop replaces sourceBitmap with the region selected in the view.
        sourceBitmap = cropImageView.getCroppedBitmap();
      } else {
        // Skipping keeps the whole image but turns a non-ARGB_8888 bitmap into a pooled copy. The
        // view is switched to the copy before the old bitmap goes back to the pool, so the view is
        // not left on the freed one.
        if (sourceBitmap != null
            && sourceBitmap.getConfig() != Bitmap.Config.ARGB_8888) {
          Bitmap oldBitmap = sourceBitmap;
          sourceBitmap = BitmapPool.getInstance().copyBitmap(
              sourceBitmap);
          cropImageView.setImageBitmap(sourceBitmap);
          BitmapPool.getInstance().freeBitmap(oldBitmap);
        }
      }
    } catch (OutOfMemoryError e) {
      setResult(RESULT_FIRST_USER);
      finish();
      return;
    }

    Intent result = new Intent();
    result.putExtra("extra_gallery_item",
        galleryItem.toByteArray());
    setResult(RESULT_OK, result);
    // Marks success so onDestroy keeps sourceBitmap for the caller.
    resultOk = true;
    finish();
  }

  @Override
  public void onDestroy() {
    // Only a finishing activity with no delivered result clears the bitmap: the initial null case,
    // out-of-memory exits and back-outs. A destroy for a configuration change keeps it.
    if (isFinishing() && !resultOk) {
      sourceBitmap = null;
    }
    super.onDestroy();
  }

}
