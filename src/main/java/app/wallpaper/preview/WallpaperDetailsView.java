/*
 * Download and favorite states the presenter sets on the details screen.
 */
package app.wallpaper.preview;

public interface WallpaperDetailsView {

    enum DownloadState {NORMAL, DOWNLOADING}

    enum FavoriteAction {ADD_TO_FAVORITES, REMOVE_FROM_FAVORITES}

}
