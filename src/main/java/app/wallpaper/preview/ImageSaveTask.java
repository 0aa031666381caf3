/*
 * Downloads a gallery entry's image to a file in the background, then routes the result. Errors
 * become a toast. A caller that asked for content with ACTION_GET_CONTENT receives the file uri.
 * Otherwise the file is decoded with the handler's decoder and handed to
 * WallpaperPickHandler.onBitmapDecoded. The handler's progress dialog is dismissed when the
 * download ends and shown again for the decode step.
 */
package app.wallpaper.preview;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.bitmap.BitmapDecoder;
import app.bitmap.DecodeTask;
import app.core.BackgroundTask;
import app.core.StreamUtils;

import app.ui.info.Toasts;

import app.gallery.model.GalleryEntryProto;

import banner.Analytics;

import java.io.File;

public class ImageSaveTask extends BackgroundTask<Void, Void, Throwable> {
    public final String sourceUrl;
    public final File targetFile;
    public final GalleryEntryProto item;
    public final WallpaperPickHandler handler;

    public ImageSaveTask(final WallpaperPickHandler handler, final String sourceUrl, final File targetFile, final GalleryEntryProto item) {
        this.handler = handler;
        this.sourceUrl = sourceUrl;
        this.targetFile = targetFile;
        this.item = item;
    }

    @Override
    public Throwable doInBackground(final Void... params) {

        try {
            // Any failure, including errors, is returned rather than thrown so onPostExecute can
            // report it; a null result means the file was written.
            StreamUtils.downloadTo(sourceUrl, targetFile);
            return null;
        } catch (final Throwable e) {
            return e;
        }
    }

    @Override
    public void onPostExecute(final Throwable throwable) {
        app.common.Utils.dismissSafely(handler.progressDialog);
        if (throwable != null) {
            // A failed download while external storage is not mounted is reported as a storage
            // card problem; any other failure gets the generic error toast.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Toasts.showSdCardProblem(handler.activity);
            } else {
                Toasts.showError(handler.activity);
            }
        } else if (TextUtils.equals(handler.activity.getIntent().getAction(), Intent.ACTION_GET_CONTENT)) {
            // the image was picked by another app: return the file
            Analytics.logTimed("browse", "pick", item.query, 1L);
            final Intent intent = new Intent();
            intent.setData(Uri.fromFile(targetFile));
            // The caller gets the file uri as result data.
            handler.activity.setResult(Activity.RESULT_OK, intent);
            handler.activity.finish();
        } else {
            // decode the downloaded file
            handler.activity.helper.showDialog(handler.progressDialog);
            final BitmapDecoder decoder = handler.imageLoader;
            // The decoder is initialized first: it resets the target size to the requested size,
            // which an earlier decode may have shrunk.
            decoder.initialize();
            final BitmapDecoder.BitmapSource request = decoder.createFileSource(targetFile);
            // The callback carries the entry along, so the decoded bitmap can be cropped and later
            // tied back to it.
            new DecodeTask(decoder, (bitmap, error) -> handler.onBitmapDecoded(item, bitmap, error))
                    .executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, request);
        }
    }


}
