/*
 * Reads the EXIF orientation of an image URI and rotates an already decoded bitmap to match.
 * fixOrientation opens the image by content stream or by file path depending on the URI scheme,
 * readExifDegrees turns the orientation tag into a clockwise angle, and rotateBitmap builds the
 * turned bitmap and recycles the input.
 */
package app.bitmap;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;

import app.common.Utils;
import androidx.exifinterface.media.ExifInterface;

import app.core.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

public class ExifOrientation {

    /**
     * Any other scheme, or an exception while reading EXIF (any exception for content URIs,
     * IOException for file URIs), leaves the angle at 0 and returns the bitmap passed in. If
     * rotating runs out of memory the unrotated bitmap is returned too, since rotateBitmap only
     * replaces it after the new one exists.
     */
    public Bitmap fixOrientation(Context context, Uri fileUri, Bitmap bitmap) {

        String scheme = fileUri.getScheme();
        int degrees = 0;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(fileUri);
                ExifInterface exif = new ExifInterface(inputStream);
                degrees = readExifDegrees(exif);
            } catch (Exception ex) {
                Utils.logError("getDegreesFromContentUri", ex);
            }
            finally {
                StreamUtils.closeQuietly(inputStream);
            }
        }
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {

            try {
                String path = fileUri.getPath();
                ExifInterface exif = new ExifInterface(path);
                degrees = readExifDegrees(exif);
            } catch (IOException e) {
            }
        }

        if (degrees != 0) {
            try {
                bitmap = rotateBitmap(bitmap, degrees);
             } catch (OutOfMemoryError error) {   }
        }

        return bitmap;
    }

    /**
     * Tag values other than those listed, including a missing tag, give 0, so the bitmap is left
     * as is.
     */
    public final int readExifDegrees(ExifInterface exif) {

        int result = 0;
        // EXIF orientation: 1 = normal, 6 = rotated 90, 3 = rotated 180, 4 = flipped vertically, 8 = rotated 270
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {

            case ExifInterface.ORIENTATION_NORMAL:
                break;

            case ExifInterface.ORIENTATION_ROTATE_90:
                result = 90;
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                result = 180;
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                result = 270;
                break;
        }

        return result;
    }


    /**
     * Rotates about the centre, and createBitmap sizes the result to the rotated bounds: 400x300
     * at 90 degrees gives 300x400. Once a new bitmap exists the input is recycled, so callers must
     * use only the returned one.
     */
    public Bitmap rotateBitmap(Bitmap bitmap, int angle) {

        if (angle != 0 && bitmap != null) {

            Matrix m = new Matrix();
            m.setRotate(angle, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
            boolean mutable = bitmap.isMutable();
            Bitmap converted = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);

            // A mutable source is copied into a new mutable bitmap of the rotated size, in the
            // source's config.
            if (mutable) {
                Bitmap temp = Bitmap.createBitmap(converted.getWidth(), converted.getHeight(), bitmap.getConfig());
                Canvas c = new Canvas(temp);
                c.drawBitmap(converted, 0, 0, null);
                converted.recycle();
                converted = temp;
            }

            // Guards against recycling when createBitmap handed back the same object.
            if (bitmap != converted) {
                bitmap.recycle();
                bitmap = converted;
            }
        }

        return bitmap;
    }
}
