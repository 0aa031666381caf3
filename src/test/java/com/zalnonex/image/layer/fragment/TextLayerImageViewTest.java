package com.zalnonex.image.layer.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextLayerImageViewTest {
  /** Laying the view out at a new size clears the shown preview, through AppCompatImageView. */
  @Test
  public void aSizeChangeClearsThePreview() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    TextLayerImageView view = new TextLayerImageView(activity, null);
    view.setImageDrawable(new ColorDrawable(0xffff0000));
    assertNotNull(view.getDrawable());

    activity.setContentView(view);
    shadowOf(Looper.getMainLooper()).idle();

    assertNull(view.getDrawable());
  }
}
