/*
 * Handles a tap on a gallery entry by downloading its full image into the external cache dir.
 * ImageSaveTask then decodes it with the decoder configured here and launches the crop screen. A
 * successful crop result builds a WallpaperItem from the entry and opens the details activity. The
 * shared bitmap holder is cleared before cropping and set again when details are shown. The
 * cropped bitmap arrives through a static field on the crop activity, which is read and nulled
 * here.
 */
package app.wallpaper.preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.appspot.swisscodemonkeys.wallpaper.WallpaperCropActivity;
import com.appspot.swisscodemonkeys.wallpaperfx.WallpaperFxDetailsActivity;

import app.bitmap.BitmapDecoder;
import app.bitmap.BitmapPool;
import app.common.Utils;
import app.core.BackgroundTask;
import app.core.BaseActivity;
import app.core.ThreadUtils;
import app.gallery.picker.BaseGalleryHandler;
import app.ui.info.Toasts;
import app.wallpaper.fx.FxPlaceholder;

import app.gallery.model.GalleryEntryProto;
import app.wallpaper.fx.gallery.proto.GalleryLocation;
import app.wallpaper.fx.gallery.proto.ItemDetails;
import app.wallpaper.fx.gallery.proto.ViewType;
import app.wallpaper.fx.gallery.proto.WallpaperItem;
import app.wallpaper.fx.gallery.tracking.ImageTracker;
import protobuf.lite.InvalidProtocolBufferException;

import java.io.File;

public class WallpaperPickHandler extends BaseGalleryHandler {

    /**
     * Assigned once when the class loads; onActivityResult uses it to recognise the crop
     * activity's result.
     */
    public static final int CROP_REQUEST_CODE = ThreadUtils.nextRequestCode();
    public final WallpaperApplication app;
    public final BitmapDecoder imageLoader;
    public final BitmapHolder bitmapCache;
    public final FxPlaceholder preferences;

    public WallpaperPickHandler(final BaseActivity activity) {
        super(activity);
        this.app = (WallpaperApplication) activity.getApplication();
        this.bitmapCache = app.thumbnailCache;
        this.preferences = app.getSettings();

        final BitmapDecoder imageLoader = new BitmapDecoder();
        // RGB_565 uses half the bytes per pixel of ARGB_8888.
        final BitmapFactory.Options options = imageLoader.createDefaultOptions();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        imageLoader.options = options;

        final int decodeSize = app.thumbnailSize;
        imageLoader.requestedWidth = decodeSize;
        imageLoader.requestedHeight = decodeSize;
        // The requested size is a square of the application's thumbnail size, and the max bounds
        // are a quarter of it: a size of 1024 gives 1024 requested and 256 max.
        imageLoader.maxHeight = decodeSize / 4;
        imageLoader.maxWidth = decodeSize / 4;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onItemClicked(final GalleryEntryProto item) {
        // download file to cache dir
        String url = item.url;
        if (url.startsWith("/")) {
            url = new StringBuilder("http://www.appbrain.com").append(url)
                    .toString();
        } else if (url.startsWith("http://0.0.0.0:8888")) {
            url = new StringBuilder("http://www.appbrain.com")
                    .append(url.substring(19)).toString();
        }
        activity.helper.showDialog(progressDialog);

        final File cacheDir = activity.getExternalCacheDir();
        // keep the file extension of the url, if it has a simple one
        final int lastDot = url.lastIndexOf('.');
        String extension;
        // Only a dot followed by word characters up to the end is accepted, so "x/photo.JPG" gives
        // ".jpg", while "host.com/path" or "a.php?id=1" give no extension.
        if (lastDot > -1 && (extension = url.substring(lastDot)).matches("^\\.\\w+$")) {
            extension = extension.toLowerCase();
        } else {
            extension = "";
        }
        // The file name depends only on the extension, so a later download with the same extension
        // overwrites the earlier file.
        final File destinationFile = new File(cacheDir,
                new StringBuilder("wallpaper").append(extension)
                        .toString());
        new ImageSaveTask(this, url, destinationFile, item).executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
    }


    /**
     * Releases the stored bitmap and starts cropping the decoded one.
     *
     * @param bitmap The decoded bitmap for the wallpaper.
     */
    public void applyBitmap(final GalleryEntryProto item, final Bitmap bitmap) {
        // The stored drawable is dropped and a collection requested before the crop starts, so the
        // old bitmap can be reclaimed while the crop screen holds the full decoded one.
        bitmapCache.clearRequest();
        System.gc();
        WallpaperCropLauncher.startCrop(activity, bitmap, item, true, CROP_REQUEST_CODE);
    }

    public final void showDetails(final GalleryEntryProto item, final Bitmap bitmap) {

        // save as the current bitmap
        bitmapCache.setCurrentBitmap(bitmap);

        ImageTracker.getInstance().track(item.id, ViewType.DETAIL_VIEW, new ImageTracker.TrackedItem(item));

        // copy the item's fields into the details message
        final ItemDetails.Builder details = ItemDetails.newBuilder();
        final String id = item.id;
        // Each write is preceded by copyOnWrite() on the builder. The entry id is used both as id
        // and as source id, and two flags are written straight into the instance as false,
        // together with bits in bitField0_.
        details.copyOnWrite();
        ItemDetails.setId(details.instance, id);
        details.copyOnWrite();
        final ItemDetails notModified = details.instance;
        notModified.bitField0_ |= 0x20;
        notModified.modified = false;
        final String title = item.title;
        details.copyOnWrite();
        ItemDetails.setTitle(details.instance, title);
        final String previewUrl = item.previewUrl;
        details.copyOnWrite();
        ItemDetails.setPreviewUrl(details.instance, previewUrl);
        final String description = item.description;
        details.copyOnWrite();
        ItemDetails.setDescription(details.instance, description);
        details.copyOnWrite();
        final ItemDetails notLocal = details.instance;
        notLocal.bitField0_ |= 0x10;
        notLocal.local = false;
        final String thumbnailUrl = item.thumbnailUrl;
        details.copyOnWrite();
        ItemDetails.setThumbnailUrl(details.instance, thumbnailUrl);
        final String url = item.url;
        details.copyOnWrite();
        ItemDetails.setUrl(details.instance, url);
        final String author = item.author;
        details.copyOnWrite();
        ItemDetails.setAuthor(details.instance, author);
        final String sourceId = item.id;
        details.copyOnWrite();
        ItemDetails.setSourceId(details.instance, sourceId);
        // Location, query and category are copied only when the entry has them, so absent fields
        // stay unset.
        if (item.hasLocation()) {
            final GalleryLocation location = item.getLocation();
            details.copyOnWrite();
            ItemDetails.setLocation(details.instance, location);
        }

        final WallpaperItem.Builder itemBuilder = WallpaperItem.newBuilder();
        itemBuilder.copyOnWrite();
        WallpaperItem.setDetails(itemBuilder.instance, details.build());
        if (item.hasQuery()) {
            final String query = item.query;
            itemBuilder.copyOnWrite();
            WallpaperItem.setQuery(itemBuilder.instance, query);
        }
        if (item.hasCategory()) {
            final String category = item.category;
            itemBuilder.copyOnWrite();
            WallpaperItem.setCategory(itemBuilder.instance, category);
        }
        final WallpaperItem wallpaper = itemBuilder.build();

        // start the details activity
        final Intent intent = new Intent(activity, WallpaperFxDetailsActivity.class);
        // The item travels to the details screen as serialized bytes in the "data" extra.
        intent.putExtra("data", wallpaper.toByteArray());
        activity.startActivity(intent);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled crop returns early, leaving the stored bitmap as it is.
        if (resultCode == Activity.RESULT_CANCELED) {
            // nothing to do here
            return;

        }
        if (requestCode == CROP_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // get the bitmap from the WallpaperCropActivity
                    final Bitmap bitmap = WallpaperCropActivity.sourceBitmap;
                    WallpaperCropActivity.sourceBitmap = null;
                    if (bitmap == null) {
                        Utils.assertFailed("WallpaperCropActivity result is null");
                        return;
                    }
                    final GalleryEntryProto item;
                    try {
                        item = GalleryEntryProto.parseFrom(data.getByteArrayExtra("extra_gallery_item"));
                    } catch (final InvalidProtocolBufferException e) {
                        // A bad entry extra is rethrown unchecked and is not caught by the
                        // OutOfMemoryError handler.
                        throw new RuntimeException(e);
                    }
                    // Success returns here, keeping the bitmap that showDetails just stored.
                    showDetails(item, bitmap);
                    return;

                } catch (final OutOfMemoryError e) {
                    // the bitmap can't be displayed, report it below
                }
                // Running out of memory while showing details, or a RESULT_FIRST_USER result from
                // the crop screen, shows the out-of-memory toast and empties the bitmap pool.
                Toasts.showOutOfMemory(activity);
                BitmapPool.getInstance().clear();
            } else if (resultCode == Activity.RESULT_FIRST_USER) {
                Toasts.showOutOfMemory(activity);
                BitmapPool.getInstance().clear();
            }
            // Every crop result except success and a missing bitmap ends by dropping the stored
            // drawable.
            bitmapCache.clearRequest();
        }
    }

    /**
     * Called from the decode task started in ImageSaveTask. It dismisses the dialog that task
     * showed, then either reports the error or starts the crop.
     */
    public void onBitmapDecoded(final GalleryEntryProto item, final Bitmap bitmap, final Throwable throwable) {
        Utils.dismissSafely(progressDialog);
        if (throwable != null) {
            Toasts.showThrowable(activity, throwable);
        } else {
            applyBitmap(item, bitmap);
        }
    }

}
