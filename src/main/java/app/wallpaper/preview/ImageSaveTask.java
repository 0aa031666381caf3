package app.wallpaper.preview;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.bitmap.BitmapDecoder;
import app.bitmap.DecodeTask;
import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.core.StreamUtils;

import app.ui.info.Toasts;

import app.gallery.model.GalleryEntryProto;

import banner.Analytics;

import java.io.File;

/**
 * Downloads an image to a file, then either returns it to a requesting app or decodes it for
 * cropping.
 */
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
            StreamUtils.downloadTo(sourceUrl, targetFile);
            return null;
        } catch (final Throwable e) {
            // Any Throwable is returned so onPostExecute can report it on the UI thread.
            return e;
        }
    }

    @Override
    public void onPostExecute(final Throwable throwable) {
        app.common.Utils.dismissSafely(handler.progressDialog);
        if (throwable != null) {
            // An unmounted external storage is reported apart from a plain download failure, since
            // the target file lives there.
            if (!Environment.getExternalStorageState().equals("mounted")) {
                Toasts.showSdCardProblem(handler.activity);
            } else {
                Toasts.showError(handler.activity);
            }
        } else if (TextUtils.equals(handler.activity.getIntent().getAction(), "android.intent.action.GET_CONTENT")) {
            // the image was picked by another app: return the file
            Analytics.logTimed("browse", "pick", item.query, 1L);
            final Intent intent = new Intent();
            intent.setData(Uri.fromFile(targetFile));
            // -1 is Activity.RESULT_OK; the caller gets the file uri as result data.
            handler.activity.setResult(-1, intent);
            handler.activity.finish();
        } else {
            // decode the downloaded file
            final BaseActivity activity = handler.activity;
            final ProgressDialog progressDialog = handler.progressDialog;
            activity.helper.showDialog(progressDialog);
            final BitmapDecoder decoder = handler.imageLoader;
            final BitmapDecoder.DecodeCallback callback = (bitmap, error) -> handler.onBitmapDecoded(item, bitmap, error);
            // The decoder is initialized first: it resets the target size to the requested size,
            // which an earlier decode may have shrunk.
            decoder.initialize();
            final BitmapDecoder.BitmapSource request = decoder.createFileSource(targetFile);
            final BackgroundTask<BitmapDecoder.BitmapSource, Void, Bitmap> task = new DecodeTask(decoder, callback);
            final BitmapDecoder.BitmapSource[] requests = {request};
            task.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR, requests);
        }
    }


}
