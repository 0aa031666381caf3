package app.bitmap;

import android.graphics.Bitmap;
import android.net.Uri;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapStoreTest {
  /** A target that can't be opened fails the save instead of passing for a saved bitmap. */
  @Test(expected = IOException.class)
  public void aTargetThatCannotBeOpenedFailsTheSave() throws Exception {
    // No provider owns this authority, so the output can't be opened. The save must pass that
    // IOException on.
    BitmapStore.saveBitmap(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888),
        Uri.parse("content://no.such.provider/images/1"), Bitmap.CompressFormat.PNG, 90);
  }
}
