package app.wallpaper.preview;

import android.os.Bundle;

import app.core.BaseActivity2;
import app.wallpaper.storage.WallpaperStore;

/**
 * Base of the screens that show the saved wallpapers: holds the app's wallpaper store.
 */
public abstract class MainActivity extends BaseActivity2 {

    public WallpaperStore imageCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageCache = ((WallpaperApplication) getApplication()).imageCache;
    }

    /** Called when the saved wallpapers may have changed; a screen that lists them reloads here. */
    public void refreshFavorites() {
    }
}
