package app.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import androidx.exifinterface.media.ExifInterface;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExifOrientationTest {
  /** A picked JPEG whose EXIF orientation is 6 is turned a quarter clockwise: its left edge ends on top. */
  @Test
  public void orientationSixTurnsAPickedFileAQuarterClockwise() throws Exception {
    // A 40 x 20 blue bitmap whose left 20 x 20 square is red.
    Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.BLUE);
    Canvas canvas = new Canvas(source);
    canvas.clipRect(0, 0, 20, 20);
    canvas.drawColor(Color.RED);
    File file = File.createTempFile("picked", ".jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      source.compress(Bitmap.CompressFormat.JPEG, 95, out);
    }
    ExifInterface exif = new ExifInterface(file.getPath());
    // The tag is written after compressing, since the compressed file carries no orientation.
    exif.setAttribute(ExifInterface.TAG_ORIENTATION, "6");
    exif.saveAttributes();

    Bitmap decoded;
    try (FileInputStream in = new FileInputStream(file)) {
      // Decoding ignores EXIF, so the bitmap is still 40 x 20 here.
      decoded = BitmapFactory.decodeStream(in);
    }
    Bitmap turned = new ExifOrientation().fixOrientation(
        RuntimeEnvironment.getApplication(), Uri.fromFile(file), decoded);

    // A quarter turn swaps the sides: 40 x 20 becomes 20 x 40.
    assertEquals(20, turned.getWidth());
    assertEquals(40, turned.getHeight());
    // The red left half now fills the top half. The loose thresholds allow for JPEG loss.
    assertTrue(Color.red(turned.getPixel(10, 5)) > 200 && Color.blue(turned.getPixel(10, 5)) < 60);
    assertTrue(Color.blue(turned.getPixel(10, 35)) > 200 && Color.red(turned.getPixel(10, 35)) < 60);
  }
}
