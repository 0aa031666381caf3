/*
 * Reuses mutable bitmaps and int arrays so drawing code can avoid new allocations. Callers ask for
 * an exact width, height and config. The bitmap comes from bitmapStrategy when one matches;
 * otherwise a new one is allocated, with garbage collection and retries on OutOfMemoryError.
 * freeBitmap returns a bitmap to the pool, and clear() recycles everything pooled. Canvases and
 * shaders are cached per bitmap in weak maps, so they are rebuilt only after being collected. Most
 * public methods synchronize on the shared getInstance() object. Debug tracking, with a reference
 * queue and a cleaner thread, exists only when debug is true.
 */
package app.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;

import app.common.Utils;

import app.core.Logger;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class BitmapPool {

  /**
   * The weak reference is registered with the queue, so the cleaner thread receives it once the
   * bitmap is collected. The description is built up front because the bitmap can no longer be
   * read after collection.
   */
  public static class TrackedBitmap extends WeakReference<Bitmap> {
    public static int count;
    public final String description;
    public volatile boolean released;

    public TrackedBitmap(Bitmap bitmap, ReferenceQueue<Bitmap> queue) {
      super(bitmap, queue);
      count++;
      description = describeBitmap(bitmap, "Bitmap #" + count);
    }
  }

  public static String describeMemory() {
    Runtime runtime = Runtime.getRuntime();
    float freeMb = runtime.freeMemory() / (1024 * 1024.0f);
    float totalMb = runtime.totalMemory() / (1024 * 1024.0f);
    float maxMb = runtime.maxMemory() / (1024 * 1024.0f);
    return String.format("memory free: %.2fMB, total: %.2fMB, max: %.2fMB", freeMb, totalMb, maxMb);
  }

  /**
   * Skips frames whose text starts with the fixed prefix and collects at most the next three
   * frames, each on an indented line.
   */
  public static String describeCallerStack() {
    StackTraceElement[] trace = new Throwable().getStackTrace();
    StringBuilder builder = new StringBuilder();
    int traceDepth = 3;
    for (StackTraceElement line : trace) {
      String string = line.toString();
      if (!string.startsWith("com.appspot.swisscodemonkeys.image.BitmapPool")) {
        builder.append("\n    ").append(string);
        if (--traceDepth == 0) {
          break;
        }
      }
    }
    return builder.toString();
  }

  public static String describeBitmap(Bitmap bitmap, String name) {
    StringBuilder builder = new StringBuilder();
    builder.append('[').append(name).append(", ").append(bitmap.getWidth()).append('x').append(
        bitmap.getHeight()).append(' ').append(bitmap.getConfig());
    if (!bitmap.isMutable()) {
      builder.append(", immutable");
    }
    if (bitmap.isRecycled()) {
      builder.append(", recycled");
    }
    builder.append(']');
    return builder.toString();
  }

  public static BitmapPool instance;

  public static synchronized BitmapPool getInstance() {
    if (instance == null) {
      instance = new BitmapPool();
    }
    return instance;
  }

  /**
   * A bitmap is reusable only while it is mutable and not recycled. A request is served only by an
   * exact match of width, height and config ordinal, so a larger pooled bitmap is never handed
   * out.
   */
  public final ObjectPool<Bitmap> bitmapStrategy = new ObjectPool<Bitmap>() {
    @Override public boolean isReusable(Bitmap bitmap) {
      return bitmap.isMutable() && !bitmap.isRecycled();
    }

    @Override public boolean fitsRequest(Bitmap bitmap, int width, int height, int config) {
      return bitmap.getWidth() == width && bitmap.getHeight() == height
          && bitmap.getConfig().ordinal() == config;
    }

    @Override public void release(Bitmap bitmap) {
      bitmap.recycle();
    }
  };

  /**
   * Int arrays match a request only by exact length.
   */
  public final ObjectPool<int[]> intArrayStrategy = new ObjectPool<int[]>() {
    @Override public boolean matchesSize(int[] array, int size) {
      return array.length == size;
    }
  };

  public final Map<Bitmap, TrackedBitmap> trackedBitmaps;
  public final ReferenceQueue<Bitmap> referenceQueue;
  public final boolean debug;

  public final Map<Bitmap, WeakReference<Canvas>> canvasCache;
  public final Map<Bitmap, WeakReference<BitmapShader>> shaderCache;

  public final Paint paint;

  public BitmapPool() {
    Logger.init();
    this.debug = false;
    paint = new Paint();
    // The constructor sets debug to false, so the reference queue and the tracking map stay null
    // and no cleaner thread starts.
    referenceQueue = debug ? new ReferenceQueue<Bitmap>() : null;
    trackedBitmaps = debug ? new WeakHashMap<Bitmap, TrackedBitmap>() : null;
    canvasCache = new WeakHashMap<Bitmap, WeakReference<Canvas>>();
    shaderCache = new WeakHashMap<Bitmap, WeakReference<BitmapShader>>();
    // SRC mode replaces destination pixels, alpha included, instead of blending with what a reused
    // bitmap already holds. Filtering smooths the scaled draws.
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    paint.setFilterBitmap(true);
    if (debug) {
      new ReferenceCleaner().start();
    }
  }

  /**
   * A daemon thread that blocks on the reference queue, taking each tracked bitmap after it is
   * collected.
   */
  public class ReferenceCleaner extends Thread {
    public ReferenceCleaner() {
      this.setPriority(Thread.MAX_PRIORITY);
      this.setName("BitmapPool");
      this.setDaemon(true); // don't keep the app alive for this thread
    }

    @Override public void run() {
      while (true) {
        try {
          TrackedBitmap bitmap = (TrackedBitmap) referenceQueue.remove();
          boolean released = bitmap.released;
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
  }

  public synchronized void clear() {
    bitmapStrategy.recycleAll();
    canvasCache.clear();
    shaderCache.clear();
    intArrayStrategy.recycleAll();
  }

  /**
   * Sizes are rounded separately. For example, factor 0.5 on 801x600 gives Math.round(400.5) =
   * 401, so the result is 401x300, drawn through the cached canvas of the result.
   */
  public synchronized Bitmap scaleBitmap(Bitmap src, float factor) {
    Rect destination =
        new Rect(0, 0, Math.round(src.getWidth() * factor), Math.round(src.getHeight() * factor));
    Bitmap result = obtainArgbCopy(src, destination.width(), destination.height());
    getCanvas(result).drawBitmap(src, null, destination, paint);
    return result;
  }

  public Bitmap copyBitmap(Bitmap src) {
    synchronized (this) {
      Bitmap bitmap = obtainArgbCopy(src, src.getWidth(), src.getHeight());
      getCanvas(bitmap).drawBitmap(src, 0, 0, paint);
      return bitmap;
    }
  }

  /**
   * The copy is always ARGB_8888. The erase flag only affects a reused bitmap: it is cleared to
   * transparent when the source config differs. A newly allocated bitmap is not erased.
   */
  public final Bitmap obtainArgbCopy(Bitmap source, int width, int height) {
    boolean erase = (source.getConfig() != Bitmap.Config.ARGB_8888);
    return obtainBitmap(width, height, Bitmap.Config.ARGB_8888, erase);
  }

  public final Bitmap allocateBitmap(int width, int height, Bitmap.Config config) {
    Bitmap bitmap = null;
    String message = "Creating new bitmap: " + width + "x" + height + " " + config;
    // After an OutOfMemoryError, the pool is cleared first so pooled bitmaps are recycled. Up to
    // three more attempts follow, each after System.gc(). A final collection and attempt lets any
    // further OutOfMemoryError reach the caller, so at most five allocations are tried.
    try {
      bitmap = Bitmap.createBitmap(width, height, config);
    } catch (OutOfMemoryError e) {
      int size = bitmapStrategy.size();
      clear();
      describeMemory();
      for (int i = 0; i < 3; i++) {
        System.gc();
        try {
          bitmap = Bitmap.createBitmap(width, height, config);
          break;
        } catch (OutOfMemoryError f) {
          // retry after the next collection
        }
      }
      if (bitmap == null) {
        // last attempt; a further OutOfMemoryError propagates
        System.gc();
        bitmap = Bitmap.createBitmap(width, height, config);
      }
    }
    if (debug) {
      TrackedBitmap tracked = new TrackedBitmap(bitmap, referenceQueue);
      trackedBitmaps.put(bitmap, tracked);
      describeMemory();
    }
    return bitmap;
  }

  public synchronized Bitmap obtainCompatibleBitmap(Bitmap src) {
    return obtainBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888, false);
  }

  public synchronized Bitmap obtainArgbBitmap(int width, int height) {
    return obtainBitmap(width, height, Bitmap.Config.ARGB_8888, false);
  }

  public synchronized Bitmap obtainBitmapWithConfig(int width, int height,
      Bitmap.Config preferredConfig) {
    return obtainBitmap(width, height, preferredConfig, false);
  }

  /**
   * A pooled bitmap is taken first, matched by the config ordinal. A newly allocated one is
   * returned as is. A reused one is erased to transparent only when reconfigure is true, otherwise
   * it keeps its old pixels.
   */
  public synchronized Bitmap obtainBitmap(int width, int height, Bitmap.Config preferredConfig,
      boolean reconfigure) {
    describeCallerStack();
    Bitmap bitmap = null;
    bitmap = bitmapStrategy.take(width, height, preferredConfig.ordinal());
    if (bitmap == null) {
      bitmap = allocateBitmap(width, height, preferredConfig);
    } else {
      if (reconfigure) {
        bitmap.eraseColor(Color.TRANSPARENT);
      }
      if (debug) {
        TrackedBitmap tracked = trackedBitmaps.get(bitmap);
        if (tracked == null) {
          describeBitmap(bitmap, "Unknown");
        }
      }
    }
    return bitmap;
  }

  /**
   * A null bitmap is ignored. When put refuses the bitmap, that is logged as a double free, and
   * the bitmap is neither recycled nor pooled again.
   */
  public synchronized void freeBitmap(Bitmap bitmap) {
    describeCallerStack();
    if (bitmap == null) {
      return;
    }

    String description = null;
    boolean isTracked = false;
    if (debug) {
      TrackedBitmap tracked = trackedBitmaps.get(bitmap);
      if (tracked == null) {
        description = describeBitmap(bitmap, "Unknown");
      } else {
        tracked.released = true;
        description = tracked.description;
        isTracked = true;
      }
    }

    if (!bitmapStrategy.put(bitmap)) {
      Utils.logWarning("Trying to free " + description + ", which was already freed.");
    } else {
      ObjectPool<Bitmap> pool = isTracked ? bitmapStrategy : bitmapStrategy;
      int freeCount = pool.size();
    }
  }

  /**
   * The shader tiles in both directions. It is held weakly, as in getCanvas, so a collected shader
   * is rebuilt on the next call.
   */
  public synchronized BitmapShader getShader(Bitmap bitmap) {
    WeakReference<BitmapShader> reference = shaderCache.get(bitmap);
    BitmapShader shader = reference == null ? null : reference.get();
    if (shader == null) {
      shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
      shaderCache.put(bitmap, new WeakReference<BitmapShader>(shader));
    }
    return shader;
  }

  /**
   * Keyed weakly by bitmap, with the canvas also held weakly. A canvas can be collected between
   * calls, and a new one is then created and cached.
   */
  public synchronized Canvas getCanvas(Bitmap bitmap) {
    WeakReference<Canvas> reference = canvasCache.get(bitmap);
    Canvas canvas = reference == null ? null : reference.get();
    if (canvas == null) {
      canvas = new Canvas(bitmap);
      canvasCache.put(bitmap, new WeakReference<Canvas>(canvas));
    }
    return canvas;
  }

  /**
   * Only an exact-length pooled array is reused. A failed allocation is retried once after
   * System.gc(), and a second OutOfMemoryError propagates.
   */
  public synchronized int[] allocateIntArray(int length) {
    int[] array = intArrayStrategy.take(length, 0, 0);
    if (array == null) {
      try {
        array = new int[length];
      } catch (OutOfMemoryError e) {
        System.gc();
        array = new int[length];
      }
    }
    return array;
  }

  public synchronized void freeIntArray(int[] array) {
    if (!intArrayStrategy.put(array)) {
      Utils.logWarning("Trying to free int array that is already freed.");
    }
  }

}
