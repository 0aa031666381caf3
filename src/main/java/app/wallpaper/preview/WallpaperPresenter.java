package app.wallpaper.preview;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.wallpaper.WallpaperPreviewActivity;
import com.appspot.swisscodemonkeys.wallpaperfx.WallpaperFxDetailsActivity;

import app.core.BaseActivity;
import app.core.PermissionManager;
import app.wallpaper.fx.res.R;
import app.wallpaper.storage.WallpaperStore;

import lib.shared.base.gallery.proto.GalleryImage;
import app.wallpaper.fx.gallery.proto.WallpaperItem;
import app.wallpaper.fx.gallery.tracking.ImageTracker;

import java.io.IOException;

/**
 * Drives the wallpaper details screen: saving state to the store, setting the wallpaper and
 * launching the preview.
 */
public class WallpaperPresenter {

    public final BaseActivity activity;
    public WallpaperItem wallpaperItem;
    public GalleryImage wallpaperData;
    public WallpaperApplication application;
    public final ProgressDialog progressDialog;

    public final WallpaperStore store;
    public final BitmapHolder bitmapCache;
    public final WallpaperDetailsView view;
    public boolean autoFavorite;
    public final PermissionManager permissionManager;


    public WallpaperPresenter(final BaseActivity activity, final WallpaperDetailsView view) {

        this.activity = activity;
        this.view = view;
        application = (WallpaperApplication) activity.getApplication();
        this.store = application.imageCache;
        this.bitmapCache = application.thumbnailCache;

        permissionManager = new PermissionManager(activity);

        // prepare progress dialog
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(activity.getString(R.string.loading));

        // obtain the wallpaper manager; the instance is not kept
        WallpaperManager.getInstance(activity);

    }


    /**
     * Records a saved file for the current wallpaper, starting from any stored entry so other
     * fields are kept, then marks it favorite.
     */
    public void updateFromUri(final Uri uri) {
        final GalleryImage.Builder imageBuilder;
        final String name = WallpaperUtils.getFileName(activity, uri.toString());

        // check if we've saved wallpaper data for this wallpaper before
        final GalleryImage saved = store.findByWallpaperId(wallpaperItem.getDetails().id);
        // wallpaperItem must be set before this call; its details id is the lookup key.
        if (saved == null) {
            // there is no existing wallpaper info, create a new one
            imageBuilder = GalleryImage.newBuilder();
        } else {
            // use the saved info as a starting point
            imageBuilder = GalleryImage.newBuilderFrom(saved);
        }

        // Each field write is preceded by copyOnWrite() on the builder, matching every other
        // setter in this file.
        imageBuilder.copyOnWrite();
        GalleryImage.setUri(imageBuilder.instance, uri.toString());
        imageBuilder.copyOnWrite();
        GalleryImage.setName(imageBuilder.instance, name);
        this.wallpaperData = imageBuilder.build();

        // mark it as favorite and store it
        saveWallpaperState(Boolean.TRUE, false);
    }

    /**
     * Fallback when no preview can be shown: the wallpaper is set only after the user confirms.
     */
    public void showSetWithoutPreviewDialog(final String uri, final boolean favorite) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setMessage(R.string.setting_wallpaper_without_preview_message);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // set it as wallpaper

                try {
                    WallpaperUtils.setWallpaper(activity, uri);
                    Toast.makeText(activity, R.string.set_wallpaper_success, Toast.LENGTH_LONG).show();
                    // The favorite flag is tracked only if setting the wallpaper succeeded.
                    ImageTracker.getInstance().setFavorite(wallpaperItem, favorite);
                } catch (final IOException e) {
                    showError();
                } finally {
                    // Dismissed in finally so the dialog closes on success and on error.
                    dialog.dismiss();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Download is enabled when nothing is loaded, a file uri already exists, or the image was
     * never viewed; otherwise it shows as downloading.
     */
    public void updateMenuState() {
        final GalleryImage data = wallpaperData;
        if (data == null || data.hasUri() || data.viewedTime == 0L) {
            ((WallpaperFxDetailsActivity) view).setDownloadState(true, WallpaperDetailsView.DownloadState.NORMAL);
        } else {
            ((WallpaperFxDetailsActivity) view).setDownloadState(false, WallpaperDetailsView.DownloadState.DOWNLOADING);
        }
        if (data != null && data.favorite) {
            ((WallpaperFxDetailsActivity) view).setFavoriteAction(true, WallpaperDetailsView.FavoriteAction.REMOVE_FROM_FAVORITES);
        } else {
            ((WallpaperFxDetailsActivity) view).setFavoriteAction(true, WallpaperDetailsView.FavoriteAction.ADD_TO_FAVORITES);
        }
    }

    /**
     * Sets the wallpaper and opens the preview with the previous wallpaper kept for comparison.
     * Needs a non-null uri and a wallpaperItem with an id.
     */
    public void showWallpaperPreview(final String uri, final boolean favorite) throws IOException {
        if (uri == null) {
            throw new NullPointerException("uri must not be null");
        }
        if (wallpaperItem == null || !wallpaperItem.getDetails().hasId()) {
            throw new NullPointerException("wallpaperId must not be null");
        }
        try {


            final WallpaperManager wm = WallpaperManager.getInstance(activity);
            if (wm == null) {
                throw new NullPointerException("wm == null");
            }
            WallpaperInfo wInfo = wm.getWallpaperInfo();
            Bitmap bitmap = null;
            try {
                final Drawable drawable = wm.getDrawable();
                if (drawable != null) {
                    // Reading the current wallpaper can be large; running out of memory here only
                    // drops the preview.
                    bitmap = drawableToBitmap(drawable);
                }
            } catch (final OutOfMemoryError e) {
                // continue without a bitmap of the current wallpaper
            }
            // A preview is possible only for a static wallpaper whose bitmap could be read; a live
            // wallpaper has non-null info.
            if (wInfo == null && bitmap != null) {
                final int imageWidth = bitmap.getWidth();
                final int imageHeight = bitmap.getHeight();
                // set the new wallpaper and keep the previous one for the preview
                WallpaperUtils.setWallpaper(activity, uri);
                // The previous bitmap must be stored before the preview activity starts, since it
                // reads this static field.
                WallpaperPreviewActivity.previousWallpaper = bitmap;
                final Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // Going to the home screen first lets the new wallpaper show behind the preview.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                launchPreview(Uri.parse(uri), favorite);
            } else {
                // live wallpaper or no bitmap of the current one: ask whether
                // to set it without preview
                showSetWithoutPreviewDialog(uri, favorite);
            }

        } catch (final NullPointerException npe) {
            // Any null pointer inside is rethrown with a fixed message; the original cause is not
            // kept.
            throw new NullPointerException("NPE in show wallpaper preview");
        }
    }

    /**
     * Merges the current wallpaper into its stored entry and writes it back. favorite null keeps
     * the favorite flag as is; markViewed stamps the viewed time.
     */
    public final void saveWallpaperState(final Boolean favorite, final boolean markViewed) {

        // copy builder, to preserve other values
        final GalleryImage.Builder imageBuilder;
        if (wallpaperData != null) {
            imageBuilder = GalleryImage.newBuilderFrom(wallpaperData);
        } else {
            imageBuilder = GalleryImage.newBuilder();
        }

        // add the current wallpaper data to it
        imageBuilder.copyOnWrite();
        GalleryImage.setDetails(imageBuilder.instance, wallpaperItem.getDetails());

        // if an explicit favorite state is given, or this image was never
        // saved in our state, use the current time to mark when it was saved
        if (favorite != null || !imageBuilder.instance.hasSavedTime()) {
            final long currentTimeMillis = System.currentTimeMillis();
            imageBuilder.copyOnWrite();
            final GalleryImage image = imageBuilder.instance;
            image.bitField0_ |= 8;
            image.savedTime = currentTimeMillis;
        }

        // if an explicit favorite state is given, set it and
        // reset the stored uri and name, if the state is now "not favorite"
        if (favorite != null) {
            final boolean isFavorite = favorite;
            imageBuilder.copyOnWrite();
            final GalleryImage image = imageBuilder.instance;
            image.bitField0_ |= 0x10;
            image.favorite = isFavorite;

            // Unfavoriting clears the stored file uri and name, so the entry no longer points at a
            // saved file.
            if (!favorite) {
                imageBuilder.copyOnWrite();
                final GalleryImage withoutUri = imageBuilder.instance;
                withoutUri.bitField0_ &= ~0x40;
                withoutUri.uri = GalleryImage.DEFAULT_INSTANCE.uri;
                imageBuilder.copyOnWrite();
                final GalleryImage withoutName = imageBuilder.instance;
                withoutName.bitField0_ &= ~4;
                withoutName.name = GalleryImage.DEFAULT_INSTANCE.name;
            }
        }

        if (markViewed) {
            final long currentTimeMillis = System.currentTimeMillis();
            imageBuilder.copyOnWrite();
            final GalleryImage image = imageBuilder.instance;
            image.bitField0_ |= 0x20;
            image.viewedTime = currentTimeMillis;
        }

        // build the updated wallpaper info object with the updates
        final GalleryImage imageSaved = imageBuilder.build();
        // store it, which returns its ID
        final long id = store.save(imageSaved);

        // set the real ID
        final GalleryImage.Builder savedBuilder = GalleryImage.newBuilderFrom(imageSaved);
        savedBuilder.copyOnWrite();
        final GalleryImage withId = savedBuilder.instance;
        withId.bitField0_ |= 1;
        withId.id = id;

        wallpaperData = savedBuilder.build();
    }


    /**
     * Returns the drawable's own bitmap when usable; otherwise draws it into a new ARGB_8888
     * bitmap at its intrinsic size.
     */
    public final Bitmap drawableToBitmap(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A null bitmap is returned as is; only a recycled one falls through to redrawing.
            if (bitmap == null || !bitmap.isRecycled()) {
                return bitmap;
            }
            app.common.Utils.assertFailed("BitmapDrawable.getBitmap() returned recycled bitmap");
        }
        final Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }


    public void setPreviewBitmap(final Bitmap previewBitmap) {
        throw null;
    }


    /**
     * The caller intent is nested so the preview activity can return to this screen with the same
     * wallpaper and uri. This activity is finished afterwards.
     */
    public final void launchPreview(final Uri imageUri, final boolean hasEffect) {
        final Intent intent = new Intent(activity.getApplicationContext(), WallpaperPreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("extraHasEffect", hasEffect);
        intent.putExtra("extraWallpaper", wallpaperItem.toByteArray());

        final Intent callerIntent = new Intent(activity.getIntent());
        callerIntent.putExtra("EXTRA_WALLPAPER_URI", imageUri);
        callerIntent.putExtra("EXTRA_AUTO_FAVORITE", autoFavorite);
        callerIntent.putExtra("data", wallpaperItem.toByteArray());
        intent.putExtra("extraCallerIntent", callerIntent);

        activity.startActivity(intent);
        activity.finish();
    }

    public void showError() {
        Toast.makeText(activity, R.string.error_wallpaper, Toast.LENGTH_LONG).show();
    }




}
