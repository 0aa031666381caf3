/*
 * Gallery presenter that puts an in-app interstitial in front of each item click and opens the
 * item only from the interstitial's callback. Activity results are passed straight to the pick
 * handler, which owns the crop flow.
 */
package app.wallpaper.preview;

import android.app.Activity;
import android.content.Intent;

import app.ads.providers.Interstitials;
import app.gallery.picker.GalleryPresenter;
import app.ui.info.InfoListener;

import app.gallery.model.GalleryEntryProto;

public class WallpaperAdController extends GalleryPresenter {

    public static final String TAG = "d0";
    public final WallpaperPickHandler resultHandler;
    public Interstitials.InterstitialData options;

    public WallpaperAdController(final Activity activity, final InfoListener infoListener, final WallpaperPickHandler pickHandler) {
        super(activity, infoListener, pickHandler);
        this.resultHandler = pickHandler;
        options = Interstitials.acquire(activity, Interstitials.Location.IN_APP);
        // Set once here; every click reuses the same interstitial data. With ads off there is none.
        if (options != null) {
            options.maybe = true;
        }
    }

    @Override
    public void onItemClicked(final GalleryEntryProto entry) {
        // show an interstitial first, then open the item
        Interstitials.show(activity, options, true, false, shown -> {
            // Opening the item runs in the callback, so it waits on the interstitial step instead
            // of running alongside it.
            super.onItemClicked(entry);
        }, null);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Forwarding lets the handler recognise its CROP_REQUEST_CODE result and show or clear the
        // stored bitmap.
        resultHandler.onActivityResult(requestCode, resultCode, data);
    }
}
