/*
 * Saves the bitmap held in the presenter's bitmap holder under the wallpaper's file name in the
 * background. If that works, it sets the file as wallpaper through the presenter's preview flow
 * with favorite set to true; any failure shows the presenter's error toast.
 */
package app.wallpaper.preview;

import android.app.ProgressDialog;
import android.net.Uri;

import app.core.BackgroundTask;

import java.io.IOException;

public class WallpaperDownloadTask extends BackgroundTask<Void, Void, Exception> {
    public final WallpaperPresenter presenter;
    public final ProgressDialog progressDialog;
    /**
     * Volatile because doInBackground writes it and onPostExecute reads it.
     */
    public volatile Uri savedUri;


    public WallpaperDownloadTask(final WallpaperPresenter presenter, final ProgressDialog progressDialog) {
        this.presenter = presenter;
        this.progressDialog = progressDialog;
    }

    @Override
    public Exception doInBackground(final Void... params) {
        try {
            // start saving the wallpaper image
            savedUri = WallpaperUtils.saveBitmap(presenter.activity, presenter.wallpaperItem.getDetails().fileName, presenter.bitmapCache.getCurrentBitmap());
            return null;
        } catch (final Exception e) {
            return e;
        }
    }

    @Override
    public void onPostExecute(final Exception result) {
        app.common.Utils.dismissSafely(progressDialog);
        if (result == null) {
            try {

                // once the file is persisted, try to show it

                presenter.showWallpaperPreview(savedUri.toString(), true);
            } catch (final IOException e) {
                presenter.showError();
            }
        } else {
            presenter.showError();
        }
        // Runs on success and failure alike, so the menu reflects the stored state.
        presenter.updateMenuState();
    }
}
