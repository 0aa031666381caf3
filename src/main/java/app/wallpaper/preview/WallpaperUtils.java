package app.wallpaper.preview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import app.bitmap.BitmapStore;
import app.wallpaper.fx.res.R;
import lib.shared.base.gallery.proto.GalleryImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saved wallpaper files: the current bitmap is saved as a JPEG file in the public pictures folder
 * and known by its file uri, which can be set as wallpaper, checked and deleted.
 */
public class WallpaperUtils {

    /** Folder in the public pictures folder that saved wallpapers go to. */
    public static final String FOLDER = "Wallpapers";

    /**
     * Saves the bitmap as fileName.jpg (a name of its own when fileName is empty) and returns the
     * file's uri. Runs off the UI thread.
     */
    public static Uri saveBitmap(final Context context, String fileName, final Bitmap bitmap) throws IOException {
        final File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), FOLDER);
        // An existing folder is used as it is. A path that is a file, or that cannot be created,
        // fails the save.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        if (fileName == null || fileName.length() == 0) {
            // A time-based name keeps unnamed saves apart. Two saves in the same millisecond get
            // the same name.
            fileName = "wallpaper_" + System.currentTimeMillis();
        }
        // A file with the same name is overwritten, since FileOutputStream truncates it.
        final File file = new File(folder, fileName + BitmapStore.ImageFormat.JPEG.extension);
        final OutputStream out = new FileOutputStream(file);
        try {
            // JPEG quality is 90 out of 100. The stream is closed even when compression fails.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + file);
            }
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }

    /** The name of the file that the uri points at. */
    public static String getFileName(final Context context, final String uri) {
        // Uses only the uri's path and does not touch the file.
        return toFile(uri).getName();
    }

    /** Sets the image at the uri as the wallpaper. */
    public static void setWallpaper(final Context context, final String uri) throws IOException {
        // Opened through the content resolver, so both file and content uris work.
        final InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri));
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        try {
            WallpaperManager.getInstance(context).setStream(in);
        } finally {
            in.close();
        }
    }

    /** True when the image's file still exists under the name recorded for it. */
    public static boolean isStoredFileCurrent(final Context context, final GalleryImage image) {
        final File file = toFile(image.uri);
        // An empty recorded name skips the name check. Otherwise the file the uri points at must
        // carry exactly the recorded name.
        return file.isFile() && (image.name.length() == 0 || image.name.equals(file.getName()));
    }

    /** Asks whether to delete; onConfirm runs on yes. */
    public static void confirmDelete(final Activity activity, final Runnable onConfirm) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.delete_entry)
                .setMessage(R.string.deleteDialog)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> onConfirm.run())
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /** Deletes the image's file; a file that stays is reported in a toast. */
    public static void deleteImageFile(final Context context, final GalleryImage image) {
        final File file = toFile(image.uri);
        // A file that is already gone counts as deleted and shows no toast.
        if (file.exists() && !file.delete()) {
            Toast.makeText(context, R.string.error_deleting_image_file_toast, Toast.LENGTH_SHORT).show();
        }
    }

    public static File toFile(final String uri) {
        // A uri without a path maps to new File(""), for which exists and isFile return false.
        final String path = Uri.parse(uri).getPath();
        return new File(path == null ? "" : path);
    }
}
