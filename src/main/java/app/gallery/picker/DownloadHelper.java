/*
 * Handles a gallery click by downloading the item's url into one fixed file in the external cache
 * while a progress dialog is shown. On success the item goes to deliverItem; on failure the error
 * is shown as a toast. finishWithResult puts getResultUri and the serialized item into a RESULT_OK
 * intent and finishes the activity; subclasses supply getResultUri and deliverItem.
 */
package app.gallery.picker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.core.StreamUtils;
import app.gallery.model.GalleryEntryProto;
import app.ui.info.Toasts;

import app.common.Utils;

import java.io.File;

public class DownloadHelper extends BaseGalleryHandler {

    public final File cacheDir;
    public final File downloadFile;

    public DownloadHelper(BaseActivity activity) {
        super(activity);
        // getExternalCacheDir can return null when external storage is unavailable; new File(null,
        // name) then resolves the name on its own, against the current directory.
        this.cacheDir = activity.getExternalCacheDir();
        // Every download reuses this file, so each click overwrites the data of the item before
        // it.
        this.downloadFile = new File(cacheDir, "download");
    }

    @Override
    public void onItemClicked(final GalleryEntryProto item) {
        activity.helper.showDialog(progressDialog);

        BackgroundTask<Void, Void, Throwable> task = new BackgroundTask<Void, Void, Throwable>() {
            @Override
            public Throwable doInBackground(Void... params) {
                // Any Throwable, errors included, is returned and not thrown, so onPostExecute
                // receives it; null means success.
                try {
                    StreamUtils.downloadTo(item.url, downloadFile);
                    return null;
                } catch (Throwable e) {
                    return e;
                }
            }

            @Override
            public void onPostExecute(Throwable err) {
                // Dismissed before both branches, so the dialog closes on failure as well as on
                // success.
                Utils.dismissSafely(progressDialog);
                if (err != null) {
                    Toasts.showThrowable(activity, err);
                } else {
                    deliverItem(item);
                }
            }
        };
        task.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
    }

    public Uri getResultUri() {
        throw new NullPointerException();
    }

    public void deliverItem(GalleryEntryProto item) {
        throw new NullPointerException();
    }

    public void finishWithResult(GalleryEntryProto item) {
        Intent intent = new Intent();
        intent.setData(getResultUri());
        // The item is stored as protocol buffer bytes under extra_gallery_item; the receiver
        // parses it back with GalleryEntryProto.parseFrom.
        intent.putExtra("extra_gallery_item", item.toByteArray());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
