/*
 * Feeds a gallery of image effects, each shown as a thumbnail made by applying the effect to one
 * center-cropped copy of a preview bitmap. getView binds the title, clears the image and queues a
 * load request. startNextLoad runs one background effect at a time, newest request first, and
 * chains to the next when it finishes. Requests whose holder has since been rebound to another
 * position are dropped. Changing the preview or the effect list clears the queue and detaches the
 * running task, and the list stays empty until both are set.
 */
package wallpaper.effects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.appspot.swisscodemonkeys.image.effects.ImageEffects;

import app.bitmap.BitmapPool;
import app.core.BackgroundTask;
import app.resources.IdResources;
import app.ids.LayoutIds;
import app.resources.StringResources;

import java.util.ArrayList;
import java.util.List;

public class EffectsGalleryAdapter extends BaseAdapter {
    
    public static final String tag = EffectsGalleryAdapter.class.getSimpleName();
    
    /**
     * Resource ids for the item layout and its child views; getView uses them, and
     * setPreviewBitmap uses them to measure the thumbnail size.
     */
    public static class ItemViewIds {
        public int layoutRes;
        public int imageViewId;
        public int titleViewId;
        public int overlayViewId;
        
        public ItemViewIds() {
            this.layoutRes = LayoutIds.effects_gallery_item;
            this.imageViewId = IdResources.imageView;
            this.titleViewId = IdResources.titleView;
            this.overlayViewId = IdResources.overlayView;
        }
    }
    
    /**
     * Cached child views of one recycled item view; position is the list position the view was
     * last bound to, which load requests compare against to detect recycling.
     */
    public static class ViewHolder {
        public View rootView;
        public ImageView imageView;
        public TextView titleView;
        public ImageView overlayView;
        public int position;
        
        /**
         * Frees the bitmap of the previously shown drawable back to the pool before replacing it,
         * so a thumbnail's bitmap goes back to the pool when its view gets another image.
         */
        public static void bindBitmap(ViewHolder viewHolder, Bitmap bitmap) {
            Drawable oldDrawable = viewHolder.imageView.getDrawable();
            if (oldDrawable instanceof BitmapDrawable) {
                BitmapPool.getInstance().freeBitmap(((BitmapDrawable) oldDrawable).getBitmap());
            }
            viewHolder.imageView.setImageBitmap(bitmap);
        }
    }
    
    /**
     * One queued thumbnail job: the effect, the source bitmap, and the holder together with the
     * position it was queued for.
     */
    public static class LoadRequest {
        public final ImageEffects.Effect effect;
        public final Bitmap bitmap;
        public final ViewHolder holder;
        public final int position;
        
        public LoadRequest(ImageEffects.Effect effect, Bitmap bitmap, ViewHolder holder, int position) {
            super();
            this.effect = effect;
            this.bitmap = bitmap;
            this.holder = holder;
            this.position = position;
        }
    }
    
    public final Context context;
    public final ItemViewIds layoutIds;
    /**
     * Used as a stack: startNextLoad takes from the end, so the most recently bound views load
     * first.
     */
    public final List<LoadRequest> pendingLoads = new ArrayList<LoadRequest>();
    public List<ImageEffects.Effect> items;
    public Bitmap previewBitmap;
    /**
     * Preview cropped and scaled to the thumbnail size, taken from the pool; it is the source
     * bitmap of every load request.
     */
    public Bitmap scaledBitmap;
    /**
     * The single running effect task, or null; a finishing task that no longer matches this field
     * drops its result.
     */
    public BackgroundTask<Void, Void, Bitmap> loadTask;

    public EffectsGalleryAdapter(Context context) {
        super();
        this.context = context;
        this.layoutIds = new ItemViewIds();
    }

    /**
     * Setting the same bitmap again is a no-op, so the thumbnails are not rebuilt.
     */
    public void setPreviewBitmap(Bitmap previewBitmap) {
        if (this.previewBitmap == previewBitmap) {
            return;
        }
        this.previewBitmap = previewBitmap;
        // The previous scaled copy goes back to the pool before a new one replaces it.
        if (this.scaledBitmap != null) {
            BitmapPool.getInstance().freeBitmap(this.scaledBitmap);
        }
        if (previewBitmap == null) {
            this.scaledBitmap = null;
        } else {
            // A throwaway item view is inflated only to read the image view's layout width and
            // height, which are used directly as the thumbnail's pixel size.
            View itemView = LayoutInflater.from(context).inflate(layoutIds.layoutRes, null);
            View imageView = itemView.findViewById(layoutIds.imageViewId);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            BitmapPool pool = BitmapPool.getInstance();
            int width = layoutParams.width;
            int height = layoutParams.height;
            Bitmap scaled;
            // The pool's lock is held while obtaining the copy and drawing with the pool's shared
            // canvas and paint.
            synchronized (pool) {
                // center-crop the preview to the item's aspect ratio
                float targetRatio = (float) width / height;
                float sourceRatio = (float) previewBitmap.getWidth() / previewBitmap.getHeight();
                Rect sourceRect = new Rect(0, 0, previewBitmap.getWidth(), previewBitmap.getHeight());
                // Example: a 1000x500 preview for a 200x200 item has source ratio 2 and target
                // ratio 1, so cropWidth is 500, left 250 and right 750, keeping the middle square.
                if (sourceRatio > targetRatio) {
                    int cropWidth = Math.round(previewBitmap.getHeight() * targetRatio);
                    sourceRect.left = (previewBitmap.getWidth() - cropWidth) / 2;
                    sourceRect.right = previewBitmap.getWidth() - sourceRect.left;
                } else if (sourceRatio < targetRatio) {
                    // A preview taller than the item is centered vertically in the same way, e.g.
                    // 500x1000 into 200x200 keeps rows 250 to 750; equal ratios use the whole
                    // bitmap.
                    int cropHeight = Math.round(previewBitmap.getWidth() / targetRatio);
                    sourceRect.top = (previewBitmap.getHeight() - cropHeight) / 2;
                    sourceRect.bottom = previewBitmap.getHeight() - sourceRect.top;
                }
                Rect targetRect = new Rect(0, 0, width, height);
                // sourceRect is drawn onto the whole width-by-height target, so the cropped region
                // is scaled to exactly the thumbnail size.
                scaled = pool.obtainArgbCopy(previewBitmap, width, height);
                pool.getCanvas(scaled).drawBitmap(previewBitmap, sourceRect, targetRect, pool.paint);
            }
            this.scaledBitmap = scaled;
        }
        // Queued requests still refer to the old scaled bitmap, so they are dropped. Clearing
        // loadTask makes a running task's result be ignored, and notifyDataSetChanged rebinds the
        // views, which queue fresh requests.
        pendingLoads.clear();
        loadTask = null;
        notifyDataSetChanged();
    }

    public void setEffectsList(List<ImageEffects.Effect> effects) {
        if (this.items == effects) {
            return;
        }
        this.items = effects;
        // Same reset as for a new preview, because queued requests name effects from the old list.
        pendingLoads.clear();
        loadTask = null;
        notifyDataSetChanged();
    }

    /**
     * Starts at most one background task at a time. It is called after each getView and again when
     * a task finishes, so the queue drains one job after another.
     */
    public final void startNextLoad() {
        if (loadTask != null) {
            return;
        }
        
        LoadRequest request = null;
        // Pops from the end, discarding jobs whose holder has been rebound to another position
        // since they were queued; that view has a newer job.
        while (pendingLoads.size() > 0) {
            LoadRequest check = pendingLoads.remove(pendingLoads.size() - 1);
            if (check.holder.position == check.position) {
                request = check;
                break;
            }
        }
        if (request == null) {
            return;
        }
        
        final ImageEffects.Effect effect = request.effect;
        final Bitmap source = request.bitmap;
        final ViewHolder holder = request.holder;
        final int position = request.position;
        loadTask = new BackgroundTask<Void, Void, Bitmap>() {
            @Override
            public Bitmap doInBackground(Void... params) {
                Bitmap result = null;
                // An out-of-memory error leaves the result null, which onPostExecute reports with
                // a toast; any other exception is rethrown.
                try {
                    result = effect.apply(source, false);
                } catch (OutOfMemoryError error) {
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }
                return result;
            }
            @Override
            public void onPostExecute(Bitmap result) {
                // A task detached by a preview or list change stops here without binding or
                // starting another load.
                if (this != loadTask) {
                    return;
                }
                if (result == null) {
                    Toast.makeText(context, StringResources.out_of_memory_toast, Toast.LENGTH_SHORT).show();
                }
                // The result is bound only if the holder still shows the position this job was
                // for.
                if (holder.position == position) {
                    ViewHolder.bindBitmap(holder, result);
                } else {
                    BitmapPool.getInstance().freeBitmap(result);
                }
                // loadTask must be cleared before startNextLoad, which returns at once while a
                // task is set.
                loadTask = null;
                startNextLoad();
            };
        };
        loadTask.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
    }

    @Override
    public int getCount() {
        // Reports no items until both the effect list and the scaled preview exist, so getView
        // never queues a job without a source bitmap.
        return items != null && scaledBitmap != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view brings its holder back through the view's tag; a new view gets a holder
        // that is stored there.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutIds.layoutRes, null);
            holder = new ViewHolder();
            holder.rootView = convertView;
            holder.titleView = convertView.findViewById(layoutIds.titleViewId);
            holder.imageView = convertView.findViewById(layoutIds.imageViewId);
            holder.overlayView = convertView.findViewById(layoutIds.overlayViewId);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Recording the position here is what lets pending and running jobs tell that this holder
        // was recycled.
        holder.position = position;
        
        final ImageEffects.Effect effect = items.get(position);
        holder.titleView.setText(ImageEffects.getLocalizedName(context, effect.getName()));
        // Clears the previous thumbnail and returns it to the pool, so a recycled view doesn't
        // show another effect's image while its job waits.
        ViewHolder.bindBitmap(holder, null);
        
        pendingLoads.add(new LoadRequest(effect, scaledBitmap, holder, position));
        startNextLoad();
        
        return holder.rootView;
    }
}
