package com.appspot.swisscodemonkeys.effects.view;

import static app.MainLooper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import app.core.ResultHolder;
import app.drawable.BitmapItem;
import app.drawable.Ticker;
import app.effects.slider.EffectSlider;
import app.imaging.adjust.Parameter;
import app.resources.IdResources;
import app.resources.StringResources;
import app.wallpaper.fx.gallery.proto.ItemDetails;
import app.wallpaper.fx.gallery.proto.WallpaperItem;
import app.wallpaper.preview.WallpaperApplication;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;
import com.appspot.swisscodemonkeys.wallpaperfx.WallpaperFxDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** The effect editor, opened from the details screen's effects strip on the held image. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEffectActivityTest {

  ActivityController<WallpaperFxDetailsActivity> details;
  ActivityController<ImageEffectActivity> editor;

  /** An effect that runs out of memory at full size, as a large image would. */
  static class OutOfMemoryEffect extends ImageEffects.BaseEffect {
    OutOfMemoryEffect() {
      super("negative");
    }

    @Override
    public Bitmap process(Bitmap src) {
      throw new OutOfMemoryError();
    }
  }

  WallpaperFxDetailsActivity startDetails(Bitmap image) {
    ((WallpaperApplication) RuntimeEnvironment.getApplication()).thumbnailCache.setCurrentBitmap(image);
    ItemDetails.Builder itemDetails = ItemDetails.newBuilder();
    // copyOnWrite gives the builder its own instance before fields are set on it directly.
    itemDetails.copyOnWrite();
    ItemDetails.setId(itemDetails.instance, "nature/nature_01");
    WallpaperItem.Builder item = WallpaperItem.newBuilder();
    item.copyOnWrite();
    WallpaperItem.setDetails(item.instance, itemDetails.build());
    // The "data" extra carries the serialized item.
    details = Robolectric.buildActivity(WallpaperFxDetailsActivity.class,
        new Intent().putExtra("data", item.build().toByteArray())).setup();
    return details.get();
  }

  ImageEffectActivity startEditor(ShadowActivity.IntentForResult started) {
    // The details screen started the editor for a result with the editor's own request code.
    assertEquals(ImageEffectActivity.activityRequestCode, started.requestCode);
    editor = Robolectric.buildActivity(ImageEffectActivity.class, started.intent).setup();
    // Runs work that setup posted to the main looper before the caller reads the editor's fields.
    shadowOf(Looper.getMainLooper()).idle();
    return editor.get();
  }

  static Bitmap image(int width, int height) {
    Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // A uniform, non-black colour, so an effect visibly changes pixel (0,0).
    image.eraseColor(Color.rgb(60, 90, 120));
    return image;
  }

  @After
  public void tearDown() {
    // Activities go first, then the static document and the static apply holder are cleared so no
    // state leaks into the next test.
    if (editor != null) editor.destroy();
    if (details != null) details.destroy();
    Ticker.instance.current = null;
    ResultHolder<Bitmap> holder = ImageEffectActivity.applyTask;
    holder.task = null;
    holder.pendingResult = null;
    holder.callback = null;
  }

  @Test
  public void sliderPreviewsOnAScaledCopyAndOkAppliesAtFullSize() throws Exception {
    WallpaperFxDetailsActivity screen = startDetails(image(800, 600));
    BitmapItem layer = Ticker.instance.current.findItem("bitmap");
    Bitmap original = layer.getBitmap();
    // the first effect of the strip is contrast & brightness
    screen.effectsGallery.performItemClick(null, 0, 0);
    ImageEffectActivity activity = startEditor(shadowOf(screen).getNextStartedActivityForResult());
    // The editor previews on a copy smaller than the 800 px original.
    assertTrue(activity.effectView.sourceBitmap.getWidth() < 800);

    // Child 1 of the controls is the brightness slider.
    EffectSlider brightness = (EffectSlider) activity.effectView.controlsContainer.getChildAt(1);
    assertTrue(brightness.getHeight() > 0);
    // Progress 75 must reach the parameter as 0.5f; the update is not immediate, hence the wait.
    brightness.slider.setProgress(75);
    waitFor(() -> brightness.parameter.value == 0.5f);
    Bitmap preview = activity.effectView.layer.getBitmap();
    assertNotEquals(original.getPixel(0, 0), preview.getPixel(0, 0));
    // Previewing leaves the document's layer untouched until OK.
    assertSame(original, layer.getBitmap());

    ImageEffects.ContrastBrightnessEffect expected =
        (ImageEffects.ContrastBrightnessEffect) ImageEffects.contrastBrightnessEffect.create();
    expected.brightnessParam.value = 0.5f;
    // The same parameter applied to the full-size original gives the pixel OK must produce.
    int expectedPixel = expected.apply(original, false).getPixel(400, 300);

    activity.findViewById(IdResources.okButton).performClick();
    // The full-size apply runs asynchronously; the editor finishes once it is done.
    waitFor(activity::isFinishing);
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Bitmap applied = layer.getBitmap();
    assertEquals(800, applied.getWidth());
    assertEquals(expectedPixel, applied.getPixel(400, 300));
    // the details screen shows the changed image
    assertSame(applied, ((BitmapDrawable) screen.imageView.getDrawable()).getBitmap());
  }

  @Test
  public void cancelOutOfMemoryAndNoDocumentEndTheEditorWithoutChangingTheImage() throws Exception {
    WallpaperFxDetailsActivity screen = startDetails(image(40, 30));
    BitmapItem layer = Ticker.instance.current.findItem("bitmap");
    Bitmap original = layer.getBitmap();

    screen.effectsGallery.performItemClick(null, 3, 3);
    ImageEffectActivity cancelled = startEditor(shadowOf(screen).getNextStartedActivityForResult());
    cancelled.findViewById(IdResources.cancelButton).performClick();
    assertTrue(cancelled.isFinishing());
    assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    // Destroyed before the next editor replaces the controller field.
    editor.destroy();

    ImageEffectActivity.launch(screen, new OutOfMemoryEffect(), "bitmap");
    ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
    ImageEffectActivity failed = startEditor(started);
    failed.findViewById(IdResources.okButton).performClick();
    waitFor(failed::isFinishing);
    // RESULT_FIRST_USER reports the out-of-memory failure, and the layer keeps its original
    // bitmap.
    assertEquals(Activity.RESULT_FIRST_USER, shadowOf(failed).getResultCode());
    assertSame(original, layer.getBitmap());
    // The result is handed to the details screen by hand, which answers it with the out-of-memory
    // toast.
    shadowOf(screen).receiveResult(started.intent, Activity.RESULT_FIRST_USER, null);
    assertEquals(screen.getString(StringResources.out_of_memory_toast),
        ShadowToast.getTextOfLatestToast());
    editor.destroy();

    // without a document there is nothing to edit
    Ticker.instance.current = null;
    // Only create(): without a document the editor finishes during onCreate.
    editor = Robolectric.buildActivity(ImageEffectActivity.class, started.intent).create();
    assertTrue(editor.get().isFinishing());
  }

  /** A blur or sharpen at zero amount still gives a bitmap of its own, which the editor may free. */
  @Test
  public void zeroAmountBlurAndSharpenReturnACopy() {
    Bitmap src = image(8, 8);
    for (ImageEffects.EffectFactory factory
        : new ImageEffects.EffectFactory[] {ImageEffects.gaussianBlurEffect, ImageEffects.sharpenEffect}) {
      ImageEffects.Effect effect = factory.create();
      ((Parameter.FloatParameter) effect.getParameters().get(0)).value = 0f;
      Bitmap result = effect.apply(src, false);
      // A distinct bitmap, so freeing the result never frees the source.
      assertNotSame(src, result);
      assertEquals(src.getPixel(3, 3), result.getPixel(3, 3));
    }
  }

}
