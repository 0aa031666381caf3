package app.gallery.data;

import android.util.Log;

import app.gallery.model.GalleryEntryProto;
import app.gallery.model.GalleryEvent;

/**
 * Logs the gallery's impressions and clicks; events while disabled (a page is loading) are
 * dropped.
 */
public class GalleryAnalytics {

  public static class ClickInfo {
    public final GalleryEntryProto entry;
    /** True when the gallery was opened to pick content for another app. */
    public boolean fromPicker;

    public ClickInfo(GalleryEntryProto entry) {
      this.entry = entry;
    }
  }

  /**
   * Volatile so a change made on another thread is seen by the next track call.
   */
  public volatile boolean enabled = true;

  public static GalleryAnalytics create() {
    return new GalleryAnalytics();
  }

  /**
   * info is read only after the enabled check, so null passes while disabled. Example line: "CLICK
   * 42 picker".
   */
  public void track(String id, GalleryEvent event, ClickInfo info) {
    if (!enabled) {
      return;
    }
    String line = event + " " + id + (info.fromPicker ? " picker" : "");
    Log.d("GalleryAnalytics", line);
  }
}
