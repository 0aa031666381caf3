package com.zalnonex.image.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import app.drawable.BitmapItem;
import app.drawable.ItemDrawable;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layer view: a touch selects the layer under the finger, dragging moves it; fits. */
@RunWith(RobolectricTestRunner.class)
public class LayerImageViewTest {

  @Test
  public void touchSelectsTheLayerUnderTheFingerAndDragMovesIt() {
    ItemDrawable document = new ItemDrawable(100, 100);
    BitmapItem layer = new BitmapItem(Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888), "sticker");
    layer.setPosition(10, 10);
    document.items.add(layer);
    // drawing places the layer's bounds
    document.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    LayerImageView view = new LayerImageView(RuntimeEnvironment.getApplication(), null);
    view.setImage(document);

    // (15, 15) falls on the 20x20 layer placed at 10, 10.
    view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 15, 15, 0));
    assertSame(layer, view.getSelectedLayer());
    view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 25, 25, 0));
    // A drag of +10 on each axis (15 to 25) moves the layer from 10, 10 to 20, 20, so touch deltas
    // map 1:1 here.
    assertEquals(20f, layer.getX(), 0.01f);
    assertEquals(20f, layer.getY(), 0.01f);
  }

  @Test
  public void anImageOfANewSizeStopsARunningFitAnimation() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    LayerImageView view = new LayerImageView(activity, null);
    // Idling lays the view out at 100x100 before an image is set, and the fit depends on that
    // size.
    activity.setContentView(view, new ViewGroup.LayoutParams(100, 100));
    shadowOf(Looper.getMainLooper()).idle();
    view.setImage(new ItemDrawable(100, 100));
    // zoomed out below the fit, a lift animates back to it...
    view.imageMatrix.setScale(0.5f, 0.5f);
    // Lifting the finger while zoomed below the fit starts the animation back to the fit.
    view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
    // ...but an image of another size is fitted at once, and stays so
    view.setImage(new ItemDrawable(200, 100));
    // A full second is long enough for any animation still running to have moved the matrix.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    float[] values = new float[9];
    view.getImageToScreenMatrix().getValues(values);
    // 200x100 into 100x100 gives a scale of min(100/200, 100/100) = 0.5. The image is then 50 high
    // and centered, so (100 − 50) / 2 = 25 down.
    assertEquals(0.5f, values[Matrix.MSCALE_X], 0.001f);
    assertEquals(25f, values[Matrix.MTRANS_Y], 0.001f);
  }
}
