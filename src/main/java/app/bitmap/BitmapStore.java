/*
 * Static helpers that move images between the MediaStore, content URIs and in-memory bitmaps.
 * findOrInsertImage maps a path under external storage to a MediaStore row, reusing a row whose
 * data path matches or inserting a new one, and saveBitmap compresses a bitmap into whatever URI
 * it is given. Loading goes through decodeSampledBitmap, which opens the source twice, once for
 * dimensions and once to decode with the sample size from setSampleSize. loadOrientedBitmap wraps
 * that and hands the result to ExifOrientation to undo camera rotation.
 */
package app.bitmap;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.common.Utils;

import app.core.StreamUtils;
import app.core.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressWarnings("ALL")
public class BitmapStore {

    public enum ImageFormat {

        PNG(Bitmap.CompressFormat.PNG),
        GIF(null),
        JPEG("jpeg", "jpg", Bitmap.CompressFormat.JPEG);

        /**
         * Both strings come from the lowercased constant name, so PNG yields image/png and .png,
         * and GIF yields image/gif and .gif.
         */
        private ImageFormat(Bitmap.CompressFormat format) {

            this.mimeType = "image/" + name().toLowerCase();
            this.extension = "." + name().toLowerCase();
        }

        private ImageFormat(String type, String ext, Bitmap.CompressFormat format) {
            this.mimeType = "image/" + type;
            this.extension = "." + ext;
        }


        public final String mimeType;
        public final String extension;

    }


    public static Uri findOrInsertImage(Context context, String folderName, String identifier, String description, ImageFormat format) {

        File folder = new File(Environment.getExternalStorageDirectory(), folderName);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        // This is the absolute path the row is matched on: folder Pictures/App, identifier abc and
        // JPEG give <external storage>/Pictures/App/abc.jpg.
        final String filename = new StringBuilder().append(folder).append("/").append(identifier).append(format.extension).toString();
        final Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // try to find an existing file
        String[] projection = { MediaStore.Images.Media._ID };
        Cursor c = context.getContentResolver().query(imageUri, projection, MediaStore.MediaColumns.DATA + "=?", new String[]{ filename }, null);
        try {
            Uri existing = null;
            // With one or more matches the first row wins, and its id appended to the images
            // collection URI forms the item URI returned.
            if (c.getCount() != 0) {
                c.moveToFirst();
                long id = c.getLong(c.getColumnIndex(projection[0]));
                existing = Uri.withAppendedPath(imageUri, String.valueOf(id));
            }
            if (existing != null) {
                return existing;
            }
        } finally {
            c.close();
        }

        // if the file does not exist, reserve space in MediaStore
        String queryTitle = new StringBuilder().append(description).append(format.extension).toString();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, queryTitle);
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, description);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, format.mimeType);
        long time = System.currentTimeMillis();
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
        // DATE_TAKEN is stored in milliseconds but DATE_ADDED and DATE_MODIFIED in seconds, so the
        // same clock reading is divided by 1000 for those two.
        int seconds = (int) (time / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, seconds);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, seconds);
        values.put(MediaStore.Images.ImageColumns.TITLE, description);
        values.put(MediaStore.MediaColumns.DATA, filename);

        ContentResolver cr = context.getContentResolver();
        return cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Writes the bitmap to the URI; it only logs when run on the main thread and does not stop the
     * write. Throws when the URI can't be opened.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, Uri path, Bitmap.CompressFormat format, int quality) throws IOException {

        if (ThreadUtils.isMainThread()) {
            Utils.logWarning("save bitmap on UI thread");
        }
        OutputStream os = null;
        try {
            os = context.getContentResolver().openOutputStream(path);
            // If the resolver yields no stream, nothing is written and the method returns
            // normally.
            if (os != null) {
                bitmap.compress(format, quality, os);
            }
        } catch (IOException e) {
            throw new IOException("Cannot open file: " + path, e);
        } finally {
            // Any failure while closing, including a stream that was never opened, is swallowed so
            // it cannot mask the write or the rethrown exception.
            try {
                os.close();
            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Expects options already filled by a bounds-only decode and switches them to a real decode.
     * Integer division of the longer side by maxWH gives the sample size: 4000x3000 with maxWH
     * 1024 gives 3. A longer side below maxWH gives 0, which the decoder treats like 1 (full
     * size).
     */
    public static void setSampleSize(final BitmapFactory.Options options, int maxWH) {

        int max = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = max / maxWH;
        options.inJustDecodeBounds = false;
    }


    public static String getDataPath(Context context, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        Cursor cur = null;
        String result;
        try {
            cur = cr.query(uri, new String[]{ MediaStore.MediaColumns.DATA }, null, null, null);
            cur.moveToFirst();
            result = cur.getString(0);
        }
        finally {
            if (cur != null) {
                cur.close();
            }
        }
        return result;
    }


    /**
     * Returns a new bitmap turned a quarter turn clockwise, so width and height swap; the source
     * is left untouched, and a null source gives null.
     */
    public static Bitmap rotateQuarterTurn(Bitmap src) {

        if (src == null) {
            return null;
        }

        System.gc(); //help with memory

        Matrix m = new Matrix();
        m.postRotate(90);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
    }

    /**
     * Needs a source that can be opened more than once. Open or read failures return null. An
     * OutOfMemoryError retries with half the limit, going 2048, 1024, 512, 256, and once the limit
     * is 256 or less it gives up with null.
     */
    public static Bitmap decodeSampledBitmap(BitmapDecoder.StreamSource streamSource, int maxDimension) {
        InputStream stream = null;
        try {
            BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            // The first pass only reads bounds into options and allocates no pixels; the same
            // options object is reused for the real decode.
            options.inJustDecodeBounds = true;
            options.inDither = false;
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // calculate image width and height
            stream = streamSource.openStream();
            BitmapFactory.decodeStream(stream, null, options);
            StreamUtils.closeQuietly(stream);

            // load real bitmap
            stream = streamSource.openStream();
            setSampleSize(options, maxDimension);
            return BitmapFactory.decodeStream(stream, null, options);
        }
        catch (IOException | SecurityException e) {
            // stream could not be opened or read: no bitmap
        }
        catch (OutOfMemoryError e) {
            // out of memory: retry at half the size
            System.gc();
            if (maxDimension > 256) {
                return decodeSampledBitmap(streamSource, maxDimension / 2);
            }
        }
        catch (Exception e) {
            Utils.logError("IU loadBitmap", e);
        }
        finally {
            StreamUtils.closeQuietly(stream);
        }
        return null;
    }

    public static Bitmap loadOrientedBitmap(Context context, Uri imageUri, int maxDimension) {
        // The lambda opens a new content stream each time it is called, which the two-pass decode
        // relies on.
        Bitmap bm = BitmapStore.decodeSampledBitmap(() -> context.getContentResolver().openInputStream(imageUri), maxDimension);
        if (bm != null) {
            try {
                // Orientation errors are only logged, so the caller still gets the decoded bitmap,
                // unrotated.
                bm = new ExifOrientation().fixOrientation(context, imageUri, bm);
            }
            catch (RuntimeException ex) {
                Utils.logError("fixRotation", ex);
            }
        }
        return bm;
    }
}
