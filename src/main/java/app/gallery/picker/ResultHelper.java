/*
 * Picker flow built on DownloadHelper. A downloaded item is opened in PreviewActivity with its
 * bytes and the downloaded file. When that screen returns a result for this helper's request code
 * that is not a cancellation, the item it sends back is parsed and returned to the caller through
 * finishWithResult. getResultUri moves the download to a separate result file before giving out
 * its Uri.
 */
package app.gallery.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.core.BaseActivity;
import app.core.Logger;
import app.core.ThreadUtils;
import app.gallery.model.GalleryEntryProto;
import app.ui.info.PreviewActivity;

import protobuf.lite.InvalidProtocolBufferException;

import java.io.File;

public class ResultHelper extends DownloadHelper {
    /**
     * Taken once per process from ThreadUtils, so this helper can tell its own result apart from
     * others the activity receives.
     */
    public static final int REQUEST_CODE = ThreadUtils.nextRequestCode();

    public final File renamedFile;

    public ResultHelper(BaseActivity activity) {
        super(activity);
        this.renamedFile = new File(cacheDir, "result");
        Logger.init();
    }

    @Override
    public void deliverItem(GalleryEntryProto galleryItem) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("scm.GALLERY_ITEM", galleryItem.toByteArray());
        intent.setData(Uri.fromFile(downloadFile));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onItemSelected(GalleryEntryProto item) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, and previews that were cancelled, are ignored and leave the
        // picker open.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        try {
            // A payload that does not parse is rethrown as an unchecked exception, so no partial
            // item is returned.
            super.finishWithResult(GalleryEntryProto.parseFrom(data.getByteArrayExtra("scm.GALLERY_ITEM")));
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Uri getResultUri() {
        // Moving the file means a later download into downloadFile cannot overwrite the file the
        // caller is about to read.
        downloadFile.renameTo(renamedFile);
        return Uri.fromFile(renamedFile);
    }
}
