package app.wallpaper.preview;

import android.graphics.Bitmap;

import app.bitmap.BitmapPool;
import app.drawable.BitmapItem;
import app.drawable.ItemDrawable;
import app.drawable.Ticker;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;

/**
 * Holds the current bitmap inside the shared Ticker drawable, limited to maxSize on each side.
 */
public class BitmapHolder {

    /**
     * Maximum width and height of the stored bitmap.
     */
    public final int maxSize;


    public BitmapHolder(final int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Clears the stored drawable, if any, and posts an update.
     */
    public void clearRequest() {
        final Ticker ticker = Ticker.instance;
        if (ticker.current != null) {
            ticker.current = null;
            ticker.handler.post(ticker.updateRunnable);
        }
    }

    /**
     * Returns the stored bitmap, or null if there is none.
     */
    public Bitmap getCurrentBitmap() {
        final ItemDrawable drawable = Ticker.instance.current;
        if (drawable == null) {
            return null;
        }
        // Assumes the stored drawable always has an item named "bitmap", as setCurrentBitmap adds.
        final BitmapItem item = drawable.findItem("bitmap");
        return item.getBitmap();
    }

    /**
     * Stores a bitmap, scaled down to the maximum size if needed, and frees
     * the previously stored one.
     *
     * @param bitmap The bitmap to be stored.
     */
    public void setCurrentBitmap(Bitmap bitmap) {
        final Bitmap currentBitmap = getCurrentBitmap();
        // Storing the same bitmap again is skipped so it is not freed while still in use.
        if (bitmap == currentBitmap) {
            return;
        }
        if (currentBitmap != null) {
            BitmapPool.getInstance().freeBitmap(currentBitmap);
        }
        // Only oversized bitmaps are resized; a non-ARGB_8888 result is copied through the pool.
        if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
            bitmap = ImageEffects.resizeBitmap(bitmap, maxSize);
            if (bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
                bitmap = BitmapPool.getInstance().copyBitmap(bitmap);
            }
        }
        final Ticker ticker = Ticker.instance;
        final ItemDrawable drawable = new ItemDrawable(
                bitmap.getWidth(), bitmap.getHeight());
        drawable.items.add(new BitmapItem(bitmap, "bitmap"));
        ticker.current = drawable;
        ticker.handler.post(ticker.updateRunnable);
    }
}
