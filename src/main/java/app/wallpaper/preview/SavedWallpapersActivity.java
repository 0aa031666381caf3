package app.wallpaper.preview;

import android.os.Bundle;
import android.widget.CursorAdapter;
import android.widget.ListView;

import app.core.BaseActivity;
import app.res.drawable.ViewIds;
import app.wallpaper.storage.WallpaperStore;

/**
 * Base of the screens that show the saved wallpapers: holds the app's wallpaper store.
 */
public abstract class SavedWallpapersActivity extends BaseActivity {

    public WallpaperStore imageCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WallpaperApplication.onCreate runs before any activity and opens the store, so it is
        // ready here.
        imageCache = ((WallpaperApplication) getApplication()).imageCache;
    }

    /** Called when the saved wallpapers may have changed: the screen's list of them is queried again. */
    public void refreshFavorites() {
        ListView list = findViewById(ViewIds.favorite_list);
        // Screens without this list, or with another kind of adapter, are left alone. changeCursor
        // closes the cursor it replaces.
        if (list != null && list.getAdapter() instanceof CursorAdapter) {
            ((CursorAdapter) list.getAdapter()).changeCursor(imageCache.queryFavorites());
        }
    }
}
