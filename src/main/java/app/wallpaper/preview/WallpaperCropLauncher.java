package app.wallpaper.preview;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.appspot.swisscodemonkeys.wallpaper.WallpaperCropActivity;

import app.gallery.model.GalleryEntryProto;

/**
 * Starts the crop screen for a bitmap, which is handed over in WallpaperCropActivity's static field
 * since it is too large for an Intent.
 */
public class WallpaperCropLauncher {

    /**
     * @param wallpaperAspect crop to the wallpaper's aspect ratio (the wallpaper manager's desired
     *                        size, else the screen's); false crops freely.
     */
    public static void startCrop(final Activity activity, final Bitmap bitmap, final GalleryEntryProto item,
                                 final boolean wallpaperAspect, final int requestCode) {
        // 0 tells the crop screen to crop freely.
        float aspectRatio = 0;
        if (wallpaperAspect) {
            final WallpaperManager wm = WallpaperManager.getInstance(activity);
            final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            // A desired size of 0 or less means the wallpaper manager has none, so the screen's
            // size is used. For example, 1080 x 1920 gives 0.5625.
            final int width = wm.getDesiredMinimumWidth() > 0 ? wm.getDesiredMinimumWidth() : metrics.widthPixels;
            final int height = wm.getDesiredMinimumHeight() > 0 ? wm.getDesiredMinimumHeight() : metrics.heightPixels;
            aspectRatio = (float) width / height;
        }
        // Set before the activity starts so the crop screen finds the bitmap when it opens.
        WallpaperCropActivity.sourceBitmap = bitmap;
        final Intent intent = new Intent(activity, WallpaperCropActivity.class);
        // The item travels as serialized bytes, so it must not be null.
        intent.putExtra("extra_gallery_item", item.toByteArray());
        intent.putExtra("extra_aspect_ratio", aspectRatio);
        activity.startActivityForResult(intent, requestCode);
    }
}
