package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Loads images from urls into ImageViews: the placeholder shows at once, the image when it has
 * been downloaded, unless the view has been given another url meanwhile. Decoded images are kept
 * in a memory cache.
 */
public class ImageLoader {

    public static ImageLoader instance;

    /**
     * The budget is 8 MiB of bitmap bytes, not a number of entries.
     */
    public final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public synchronized static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public void load(final ImageView imageView, final String url, int placeholderRes) {
        // The tag records the url the view wants now. A finished download is shown only if the tag
        // still matches.
        imageView.setTag(url);
        // A null url can't be a cache key, so it skips the lookup.
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageResource(placeholderRes);
        // A null or empty url keeps the placeholder and starts no download.
        if (url == null || url.isEmpty()) {
            return;
        }
        BackgroundTask.DEFAULT_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                byte[] data;
                try {
                    data = HttpFetcher.getInstance().fetch(url, null, false).body;
                } catch (Exception e) {
                    // Any fetch failure leaves the placeholder in place.
                    data = null;
                }
                final Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    return;
                }
                // Cached even if the view has moved on, so a later load of this url is served at
                // once.
                cache.put(url, bitmap);
                // Views may only be touched on the main thread.
                ThreadUtils.mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }
}
