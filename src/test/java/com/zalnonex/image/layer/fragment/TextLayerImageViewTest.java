package com.zalnonex.image.layer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.ViewGroup;

import app.drawable.EmptyItem;
import app.drawable.ItemDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLayerImageViewTest {
  /** A text layer set on the view is shown in a document of the view's size, also after a resize. */
  @Test
  public void aTextLayerIsShownAtTheViewsSize() {
    Activity activity = Robolectric.setupActivity(Activity.class);
    TextLayerImageView view = new TextLayerImageView(activity, null);
    // 100x50, laid out by the idle below, before the layer is set.
    activity.setContentView(view, new ViewGroup.LayoutParams(100, 50));
    shadowOf(Looper.getMainLooper()).idle();
    // Zero bounds and no drawing: only the layer's identity is checked.
    EmptyItem layer = new EmptyItem() {
      @Override public RectF getBounds() { return new RectF(); }
      @Override public float getHalfWidth() { return 0; }
      @Override public float getHalfHeight() { return 0; }
      @Override public void onDraw(Canvas canvas, int width, int height, boolean selected) {}
    };

    view.setTextLayer(layer);
    assertSame(layer, view.getTextLayer());
    ItemDrawable shown = (ItemDrawable) view.getDrawable();
    // The document takes the view's width of 100.
    assertEquals(100, shown.width);
    assertSame(layer, shown.items.get(0));

    // After a resize to 200 a document of the new width is built, and it holds the same layer
    // object.
    view.getLayoutParams().width = 200;
    view.requestLayout();
    shadowOf(Looper.getMainLooper()).idle();
    shown = (ItemDrawable) view.getDrawable();
    assertEquals(200, shown.width);
    assertSame(layer, shown.items.get(0));
  }
}
