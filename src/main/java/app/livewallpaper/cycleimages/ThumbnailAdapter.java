/*
 * Binds MediaStore image rows to selectable gallery cells. newView inflates a cell and attaches a
 * ViewHolder that owns its own BitmapDecoder. bindView runs whenever a cell shows a row: it takes
 * the path from cursor column 1 and resets the thumbnail to the placeholder. It then cancels the
 * cell's previous ThumbnailLoadTask and starts a new one on BackgroundTask.DEFAULT_EXECUTOR, which
 * decodes the file off the main thread and sets the thumbnail when done. The overlay is visible
 * only for paths contained in selectedPaths.
 */
package app.livewallpaper.cycleimages;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.bitmap.BitmapDecoder;
import app.core.BackgroundTask;
import app.ui.strings.DrawableIds;
import app.ids.LayoutIds;
import app.ui.strings.ViewIds;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The adapter responsible for loading thumbnails and showing the selection overlay.
 */
public class ThumbnailAdapter extends androidx.cursoradapter.widget.CursorAdapter
{
    /**
     * Reused as cells are recycled, so file and loadTask are overwritten on each bind.
     */
    public static final class ViewHolder
    {
        public ImageView thumbnail;
        public File file;
        public View overlay;
        public final BitmapDecoder loader;
        public ThumbnailLoadTask loadTask;

        public ViewHolder(BitmapDecoder loader)
        {
            this.loader = loader;
        }

        public static class ThumbnailLoadTask extends BackgroundTask<Void, Void, Bitmap>
        {
            public final ViewHolder holder;

            @Override
            public Bitmap doInBackground(Void... params)
            {
                try
                {
                    holder.loader.initialize();
                    return holder.loader.decodeSampled(holder.loader.createFileSource(holder.file));
                }
                catch (Exception e)
                {
                    // the placeholder stays
                }
                return null;
            }

            @Override
            public void onPostExecute(Bitmap bitmap)
            {
                if (bitmap == null)
                {
                    holder.thumbnail.setImageResource(DrawableIds.placeholder);
                }
                else
                {
                    holder.thumbnail.setImageBitmap(bitmap);
                }
            }

            public ThumbnailLoadTask(ViewHolder holder)
            {
                this.holder = holder;
            }
        }
    }

    public static final String TAG = ThumbnailAdapter.class.getSimpleName();
    public final Set<String> selectedPaths = new HashSet<String>();


    public ThumbnailAdapter(Context context, Cursor c, int flags)
    {
        super(context, null, flags);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor)
    {
        ViewHolder holder = (ViewHolder) view.getTag();
        try
        {
            String path = cursor.getString(1);
            boolean checked = selectedPaths.contains(path);
            File file = new File(cursor.getString(1));
            holder.thumbnail.setImageResource(DrawableIds.placeholder);
            holder.file = file;
            ViewHolder.ThumbnailLoadTask loadTask = holder.loadTask;
            if (loadTask != null)
            {
                // future.cancel(false) does not interrupt a decode that is already running, so
                // that decode may still finish.
                loadTask.cancelled.set(true);
                loadTask.future.cancel(false);
            }
            loadTask = holder.loadTask = new ViewHolder.ThumbnailLoadTask(holder);
            loadTask.executeOnExecutor(BackgroundTask.DEFAULT_EXECUTOR);
            // The overlay is set on every bind because a recycled cell may still show the previous
            // row's selection.
            holder.overlay.setVisibility(checked ? View.VISIBLE : View.GONE);
        }
        catch (Exception e)
        {
            // the row is left as it is
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The thumbnail and overlay views are looked up once here and kept in the holder for all
        // later binds.
        View view = inflater.inflate(LayoutIds.selectable_gallery_item, null);
        // one loader per item view
        BitmapDecoder loader = new BitmapDecoder();
        loader.requestedWidth = 256;
        loader.requestedHeight = 256;
        loader.maxWidth = 32;
        loader.maxHeight = 32;
        ViewHolder holder = new ViewHolder(loader);
        holder.thumbnail = view.findViewById(ViewIds.image);
        holder.overlay = view.findViewById(ViewIds.overlay);
        view.setTag(holder);
        return view;
    }

    public Set<String> getSelectedPaths()
    {
        // A read-only view backed by selectedPaths, so later selection changes show through it.
        return Collections.unmodifiableSet(selectedPaths);
    }
}
