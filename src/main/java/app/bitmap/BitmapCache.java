package app.bitmap;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Per-key bitmap store with last-use time, insertion order and size, all keyed by the same string.
 */
public class BitmapCache {

  public final Map<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
  public final Map<String, Long> lastUsed = new HashMap<String, Long>();
  public final Map<String, String> insertionOrder = new LinkedHashMap<String, String>();
  public final Map<String, Long> sizes = new HashMap<String, Long>();

}
