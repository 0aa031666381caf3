/*
 * Decodes images into bitmaps, optionally downsampled and turned to their EXIF rotation.
 * BitmapSource implementations wrap a file or a stream opener, and RotatingBitmapSource wraps
 * another source. The decoder's Options object links decodeSampled to the sources. initialize()
 * must run first: it creates the options and copies the requested size into the target size. Each
 * source must hold that same Options object, so a bounds-only pass fills outWidth and outHeight
 * before the real decode. On OutOfMemoryError, decodeSampled shrinks the target and retries.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

/**
 * A facility to decode bitmaps efficiently.
 */
public class BitmapDecoder {

  /**
   * Decodes one image into a bitmap.
   */
  public interface BitmapSource {
    Bitmap decode();
  }

  public interface DecodeCallback {
    void onDecoded(Bitmap result, Throwable error);
  }

  public interface PoolProvider {
  }

  public interface StreamSource {
    InputStream openStream() throws IOException;
  }


  /**
   * Passes null results through, which also covers the bounds-only pass. Rotation is skipped when
   * the angle is 0, so an unrotated image costs no extra bitmap.
   */
  public static class RotatingBitmapSource implements BitmapSource {
    public final BitmapSource source;
    public final boolean rethrowOom;
    public final ExifOrientation rotator;
    public int rotation;

    public RotatingBitmapSource(BitmapSource source, boolean rethrowOom) {
      this.source = source;
      this.rethrowOom = rethrowOom;
      this.rotator = new ExifOrientation();
    }

    @Override public Bitmap decode() {
      Bitmap bitmap = source.decode();
      if (bitmap == null || rotation == 0) {
        return bitmap;
      }
      try {
        return rotator.rotateBitmap(bitmap, rotation);
      } catch (OutOfMemoryError e) {
        // If rethrowOom is set, the error reaches decodeSampled, which retries at a smaller size.
        // Otherwise the unrotated bitmap is returned.
        if (rethrowOom) {
          throw e;
        }
        return bitmap;
      }
    }
  }

  public static class UriStreamSource implements StreamSource {

    public final Context context;
    public final Uri uri;

    public UriStreamSource(Context context, Uri uri) {
      // Keeps the application context, so the source does not hold on to an activity.
      this.context = context.getApplicationContext();
      this.uri = uri;
    }

    @SneakyThrows
    @Override public InputStream openStream() {
      return context.getContentResolver().openInputStream(uri);
    }

  }

  public static class FileBitmapSource implements BitmapSource {
    public final File file;
    public final Options options;

    public FileBitmapSource(File file, Options options) {
      this.file = file;
      this.options = options;
    }

    @SneakyThrows
    @Override public Bitmap decode() {
      Bitmap bitmap;
      bitmap = BitmapFactory.decodeFile(file.getCanonicalPath(), options);
      // With inJustDecodeBounds set, a null result is expected, so only a real decode that returns
      // null becomes an IOException.
      if (!options.inJustDecodeBounds && bitmap == null) {
        throw new IOException("BitmapFactory.decodeFile returned null for file "
            + (file == null ? "null" : file.getCanonicalPath()));
      }
      return bitmap;
    }
  }

  public static class StreamBitmapSource implements BitmapSource {

    public final StreamSource source;
    public final Options options;
    public final Rect outPadding;

    public StreamBitmapSource(Options options, StreamSource source, Rect outPadding) {
      this.options = options;
      this.source = source;
      this.outPadding = null;
    }

    @SneakyThrows
    @Override public Bitmap decode() {
      // Opens a fresh stream on each call, because decodeSampled decodes twice. Errors on close
      // are swallowed so they cannot hide the result.
      InputStream stream = source.openStream();
      try {
        return BitmapFactory.decodeStream(stream, outPadding, options);
      } finally {
        try {
          stream.close();
        } catch (Throwable e) {
          // ignore
        }
      }
    }
  }

  public static class DefaultPoolProvider implements PoolProvider {
  }

  public boolean rotate = true;
  public boolean rethrowOom = true;
  public Options options;
  public PoolProvider pool;
  public int requestedWidth;
  public int requestedHeight;
  public int maxWidth;
  public int maxHeight;
  public int targetWidth;
  public int targetHeight;

  /**
   * Reads the rotation from EXIF once, when the source is created, not on each decode. It captures
   * the current options, so it should be called after initialize().
   */
  public BitmapSource createFileSource(File file) {
    BitmapSource source = new FileBitmapSource(file, options);
    if (rotate) {
      RotatingBitmapSource rotating = new RotatingBitmapSource(source, rethrowOom);
      String path = file.getAbsolutePath();
      int rotation = 0;
      try {
        rotation = rotating.rotator.readExifDegrees(new androidx.exifinterface.media.ExifInterface(path));
      } catch (IOException e) {
        // unreadable EXIF data leaves the rotation at 0
      }
      rotating.rotation = rotation;
      source = rotating;
    }
    return source;
  }

  /**
   * Creates and initializes default options to use when decoding a bitmap.
   */
  public Options createDefaultOptions() {
    Options options = new Options();
    options.inDither = false;
    options.inScaled = false;
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    options.inPurgeable = true;
    options.inInputShareable = true;
    return options;
  }

  /**
   * Keeps options supplied by the caller and only fills in defaults when none were set. It resets
   * the target size to the requested size, which undoes any shrinking from earlier
   * OutOfMemoryError retries.
   */
  public void initialize() {

    if (options == null) {
      options = new Options();
      options.inDither = false;
      options.inScaled = false;
      options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    }

    if (pool == null) {
      pool = new DefaultPoolProvider();
    }

    targetWidth = requestedWidth;
    targetHeight = requestedHeight;
  }

  /**
   * Makes two passes through the same source. The first decodes bounds only, with a sample size of
   * 1, to learn the source size. The second decodes pixels using the derived sample size.
   */
  public Bitmap decodeSampled(BitmapSource source) {
    try {
      // Determine the dimensions of the bitmap.
      options.inSampleSize = 1;
      options.inJustDecodeBounds = true;
      source.decode();

      int srcWidth = options.outWidth;
      int srcHeight = options.outHeight;
      int dstWidth = targetWidth;
      int dstHeight = targetHeight;

      // Worked example: a 4000x3000 source with a 1000x1000 target gives ratios 0.25 and 0.333.
      // The smaller ratio gives 1/0.25 = 4, so every 4th pixel is kept. A target larger than the
      // source gives a value below 1, which floors to 0 and is raised to 1.
      options.inSampleSize = Math.max(1, (int) Math.floor(
          1.0f / Math.min((float) dstWidth / srcWidth, (float) dstHeight / srcHeight)));

      options.inJustDecodeBounds = false;
      return source.decode();
    } catch (OutOfMemoryError e) {
      System.gc();
      // Each retry multiplies both target sides by about 0.7071, which halves the pixel area, so
      // 1000 becomes 707. Once either side falls below maxWidth or maxHeight, the error is
      // rethrown instead of recursing again.
      float factor = (float) Math.sqrt(2.0) / 2.0f;
      targetWidth = Math.round(targetWidth * factor);
      targetHeight = Math.round(targetHeight * factor);

      if (targetWidth < maxWidth || targetHeight < maxHeight) {
        throw e;
      }

      return decodeSampled(source);
    }
  }


}
