package com.zalnonex.image.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import app.drawable.BitmapItem;
import app.drawable.ItemDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layer view: a touch selects the layer under the finger, and dragging moves it. */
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

    view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 15, 15, 0));
    assertSame(layer, view.getSelectedLayer());
    view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 25, 25, 0));
    assertEquals(20f, layer.getX(), 0.01f);
    assertEquals(20f, layer.getY(), 0.01f);
  }
}
