package app.wallpaper.preview;

import android.widget.Toast;

import app.core.PermissionManager;
import app.wallpaper.fx.res.R;
import lib.shared.base.gallery.proto.GalleryImage;

import com.appspot.swisscodemonkeys.wallpaper.ShowFavoritesActivity;

/**
 * Opens a saved wallpaper once storage may be read; says so when it may not.
 */
public class FavoritePermissionCallback implements PermissionManager.Callback {
    public final ShowFavoritesActivity activity;
    public final GalleryImage image;

    public FavoritePermissionCallback(ShowFavoritesActivity activity, GalleryImage image) {
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onGranted() {
        // Reached only after the permission is granted, so the details screen can read the saved
        // file.
        activity.showFavoriteDetails(image);
    }

    @Override
    public void onDenied() {
        // The image is not opened; the user sees only a short notice.
        Toast.makeText(activity, R.string.permission_denied_load, Toast.LENGTH_SHORT).show();
    }
}
