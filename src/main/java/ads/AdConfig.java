/*
 * Holds a banner's settings: an AdConfigBuilder is filled field by field, then an AdConfig copies
 * its values into final fields. BannerViewFactory reads those indices and the ad id to pick a
 * template, colors and texts. AdConfig forwards load and click notifications to the optional
 * BannerCallback, catching anything the callback throws so the caller keeps running.
 */
package ads;

import android.util.Log;

import app.adnetwork.AdId;
import app.api.BannerCallback;
import app.api.BannerView;

/**
 * The configuration for an ad.
 */
public class AdConfig {
  /** The ad server that relative urls of its answers are resolved against; AdCache sets it. */
  public static String baseUrl;

  public abstract static class AdConfigBase extends BannerTemplates.Listener {
  }

  /**
   * Immutable configuration
   */
  public final BannerCallback callback;
  public final AdConfigBase listener;
  public final int sizeIndex;
  public final int positionIndex;
  public final int colorIndex;
  public final int typeIndex;
  public final int formatIndex;
  public final AdId adId;
  public final BannerView.SizeMode widthMode;
  public final BannerView.SizeMode heightMode;
  public final boolean closeable;
  public final String adUnitId;

  public AdConfig(AdConfigBuilder builder, AdConfigBase listener) {
    this.callback = builder.callback;
    this.listener = null;
    this.sizeIndex = builder.width;
    this.positionIndex = builder.height;
    this.colorIndex = builder.positionIndex;
    this.typeIndex = builder.colorIndex;
    this.formatIndex = builder.typeIndex;
    this.adId = builder.adId;
    this.widthMode = builder.widthMode;
    this.heightMode = builder.heightMode;
    this.closeable = builder.closeable;
    this.adUnitId = builder.adUnitId;
  }

  /**
   * Builder class for the configuration
   */
  public static class AdConfigBuilder {
    public volatile BannerCallback callback;
    public int width;
    public int height;
    public int positionIndex;
    public int colorIndex;
    public int typeIndex;
    public AdId adId;
    public BannerView.SizeMode widthMode = BannerView.SizeMode.RESPONSIVE;
    public BannerView.SizeMode heightMode = BannerView.SizeMode.RESPONSIVE;
    public boolean closeable;
    public String adUnitId;

    /**
     * Rejects ids whose allowsBanner flag is false: it reports an assertion failure, logs an error
     * and stores null instead, so the banner runs without an ad id. A null id is stored as is.
     */
    public void setAdId(AdId id) {
      if (id != null && !id.allowsBanner) {
        String msg = "Ad id '" + id + "' is not a banner id. Using no ad id instead.";
        app.common.Utils.assertFailed(msg);
        Log.e("AppBrain", msg);
        id = null;
      }
      adId = id;
    }
  }

  /**
   * Maps any value outside [0, max) to 0, e.g. clampIndex(5, 4) and clampIndex(-1, 4) both give 0,
   * while clampIndex(3, 4) gives 3.
   */
  public static int clampIndex(int value, int max) {
    if (value < 0 || value >= max) {
      return 0;
    }
    return value;
  }

  /**
   * Passes the flag to callback.onLoaded; does nothing without a callback, and a Throwable from
   * the callback is only printed.
   */
  public void notifyVisibility(boolean becameVisible) {
    if (callback != null) {
      try {
        callback.onLoaded(becameVisible);
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * Called by the banner's click listener in BannerViewFactory after the dialog is shown; forwards
   * to callback.onClick with the same null check and exception handling.
   */
  public void notifyShown() {
    if (callback != null) {
      try {
        callback.onClick();
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }
}
