/*
 * Renders the live wallpaper through a RippleRenderer that shows randomly chosen images. When the
 * ripple renderer recycles its ripples, refreshImage picks a path, decodes it on a new thread and
 * stores the result in pendingBitmap under this object's lock. On the GL thread, onDrawFrame takes
 * that bitmap, uploads it as a texture and clears the loading flag. The AtomicBoolean loading
 * allows one decode in flight at a time. The cached path list is refreshed only when the update_id
 * in preferences changes.
 */
package app.livewallpaper.cycleimages;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.opengl.GLSurfaceView;
import android.preference.PreferenceManager;

import app.bitmap.BitmapDecoder;
import app.livewallpaper.cycleimages.ImageSource.ImageSourceMode;
import app.render.Texture;
import app.render.ripple.RippleRenderer;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WallpaperRenderer implements GLSurfaceView.Renderer
{
    public static final String TAG = WallpaperRenderer.class.getSimpleName();
    public int width;
    public int height;
    public RippleRenderer imageRenderer = new RippleRenderer()
    {
        @Override
        public void recycleRipples()
        {
            // Recycling the ripples is what triggers loading the next image.
            refreshImage();
        }
    };
    /**
     * A list of paths to display.
     * This list is only updated if the ImageSource update_id has changed.
     */
    public List<String> imagePaths;
    /**
     * Copied into the ripple renderer's origin only in onSurfaceChanged, so later changes apply at
     * the next surface change.
     */
    public int offsetX;
    public int offsetY;

    /**
     * The id of the image source preferences the last time we queried it.
     * Used to invalidate the cached image paths.
     */
    public Integer lastUpdateId;

    public final Context context;

    public final BitmapDecoder bitmapLoader;

    public final Random random = new Random();
    /**
     * True from a successful compareAndSet in refreshImage until onDrawFrame consumes a bitmap or
     * the decode fails.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Handoff from decoder threads to the GL thread, always read and written while synchronized on
     * this renderer.
     */
    public Bitmap pendingBitmap;

    public WallpaperRenderer(Context context)
    {
        // One decoder is shared by all decode threads; the loading flag keeps its use to one
        // thread at a time.
        bitmapLoader = new BitmapDecoder();
        bitmapLoader.requestedWidth = 1024;
        bitmapLoader.requestedHeight = 1024;
        bitmapLoader.maxWidth = 128;
        bitmapLoader.maxHeight = 128;
        this.context = context.getApplicationContext();
    }

    public void onDrawFrame(GL10 gl)
    {
        this.imageRenderer.onDrawFrame(gl);
        int maxSize = 1024;

        Bitmap b;
        // Taking and clearing under the lock uploads each bitmap at most once; a bitmap replaced
        // before a frame takes it is dropped.
        synchronized (this)
        {
            b = pendingBitmap;
            pendingBitmap = null;
        }
        if (b != null)
        {
            try
            {
                Texture t = app.util.gl.Utils.loadTexture(gl, b, maxSize);
                this.imageRenderer.addTexture(t);
            }
            catch (OutOfMemoryError e)
            {
                // On OutOfMemoryError the bitmap is dropped, but loading is still cleared so a
                // later refresh can try another image.
                System.gc();
            }
            loading.set(false);
        }
    }

    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        this.imageRenderer.onSurfaceChanged(gl, width, height);
        RippleRenderer renderer = this.imageRenderer;
        // The images are fitted to this renderer's own size and origin, which the wallpaper engine
        // sets.
        renderer.screenHeight = this.height;
        renderer.screenWidth = this.width;
        renderer.originX = this.offsetX;
        renderer.originY = this.offsetY;
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        this.imageRenderer.onSurfaceCreated(gl, config);
    }

    public final void refreshImage()
    {
        ImageSource source = ImageSource.getInstance(this.context);
        // Without the permission, a text bitmap is queued instead of photos.
        boolean allowed = androidx.core.content.ContextCompat.checkSelfPermission(source.context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (!allowed)
        {
            Runnable r = new Runnable()
            {
                public void run()
                {
                    // Permission not granted, show a fallback image with instructions
                    Bitmap b = Bitmap.createBitmap(512, 128, Bitmap.Config.ARGB_4444);
                    Canvas canvas = new Canvas(b);
                    b.eraseColor(Color.BLACK);

                    Paint paint = new Paint();
                    paint.setTextSize(16);
                    paint.setAntiAlias(true);
                    paint.setColor(Color.WHITE);
                    paint.setTextAlign(Paint.Align.CENTER);

                    // The text is centred at x 256, half the 512-pixel width, on baselines 50 and
                    // 70 of the 128-pixel height.
                    canvas.drawText("No photos or images selected", 512 / 2, 50, paint);
                    canvas.drawText("Open settings to configure", 512 / 2, 70, paint);
                    synchronized (WallpaperRenderer.this)
                    {
                        pendingBitmap = b;
                    }
                }
            };

            new Thread(r).start();
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ImageSource.getInstance(this.context).context);
        int id = preferences.getInt("scm.cycleimages.update_id", 0);
        boolean changed;
        // The first call always queries because lastUpdateId is null. After that, a query happens
        // only when a different update_id has been stored; 0 is read if none was ever saved.
        if (this.lastUpdateId == null || this.lastUpdateId != id)
        {
            changed = true;
        }
        else
        {
            changed = false;
        }
        if (changed)
        {
            this.imagePaths = queryImagePaths();
            this.lastUpdateId = id;
        }
        // There are no paths to display
        if (this.imagePaths == null)
        {
            return;
        }
        // An update is already in progress
        if (!loading.compareAndSet(false, true))
        {
            return;
        }
        try
        {
            // An empty list makes nextInt(0) throw IllegalArgumentException; the catch below
            // clears loading so the next refresh can try again.
            int randomIndex = random.nextInt(this.imagePaths.size());
            final String path = this.imagePaths.get(randomIndex);
            Runnable r = new Runnable()
            {
                public void run()
                {
                    try
                    {
                        BitmapDecoder decoder = bitmapLoader;
                        File src = new File(path);
                        decoder.initialize();
                        Bitmap decoded = decoder.decodeSampled(decoder.createFileSource(src));
                        synchronized (WallpaperRenderer.this)
                        {
                            pendingBitmap = decoded;
                        }
                    }
                    catch (Throwable t)
                    {
                        // let the next refresh try again
                        loading.set(false);
                    }
                }
            };
            // Use a thread to avoid blocking the render cycle.
            new Thread(r).start();
        }
        catch (Throwable t)
        {
            loading.set(false);
        }
    }

    /**
     * @return a list of image paths based on the currently set source mode.
     */

    public List<String> queryImagePaths()
    {
        // Custom mode reads the saved list; every other mode queries the MediaStore.
        ImageSourceMode mode = ImageSource.getInstance(context).getMode();
        Set<String> paths;
        if (mode == ImageSourceMode.MODE_CUSTOM_IMAGES)
        {
            paths = ImageSource.getInstance(context).getSavedPaths();
        }
        else
        {
            paths = ImageSource.getInstance(context).queryPaths(mode);
        }
        // if no images are found fall back to ANY images
        if (paths.size() == 0)
        {
            // For example, custom mode with nothing saved, or camera mode with an empty DCIM
            // folder, ends up with every image of at least 200 by 200.
            paths = ImageSource.getInstance(context).queryPaths(ImageSourceMode.MODE_ALL_IMAGES);
        }
        // Copied into a list so refreshImage can pick an entry by random index.
        return new ArrayList<String>(paths);
    }

}
