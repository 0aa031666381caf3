package app.wallpaper.fx.gallery.tracking;

import android.util.Log;

import app.gallery.model.GalleryEntryProto;
import app.wallpaper.fx.gallery.proto.ViewType;
import app.wallpaper.fx.gallery.proto.WallpaperItem;

/**
 * Logs how gallery images are used: their detail views and whether a set wallpaper is a favorite.
 */
public class ImageTracker {

    /**
     * The single shared instance, created when the class loads.
     */
    public static final ImageTracker instance = new ImageTracker();

    /** The gallery entry a view is tracked for. */
    public static class TrackedItem {
        public final GalleryEntryProto entry;

        public TrackedItem(final GalleryEntryProto entry) {
            this.entry = entry;
        }
    }

    public static ImageTracker getInstance() {
        return instance;
    }

    public void track(final String id, final ViewType viewType, final TrackedItem item) {
        // Only writes a debug log line; item and its entry must not be null.
        Log.d("ImageTracker", viewType + " " + id + " " + item.entry.category);
    }

    public void setFavorite(final WallpaperItem wallpaper, final boolean favorite) {
        // An item without details logs an empty id, because getDetails falls back to the default.
        Log.d("ImageTracker", "FAVORITE " + wallpaper.getDetails().id + " " + favorite);
    }
}
