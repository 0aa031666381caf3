package app.bitmap;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Per-key bitmap store with last-use time, queued and pending loads and size, all keyed by the
 * same string.
 */
public class BitmapCache {

  public final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
  public final Map<String, Long> lastAccess = new HashMap<String, Long>();
  public final Map<String, String> queued = new LinkedHashMap<String, String>();
  /** Keys whose load has started. */
  public final Set<String> pending = new HashSet<String>();
  public final Map<String, Long> sizes = new HashMap<String, Long>();

}
