/*
 * Base for banner factories: a subclass builds a BannerHandle for a pixel size, and resolveSize
 * sorts a size into a layout mode.
 */
package ads;

import android.view.View;

import app.core.DisplayUtils;

public abstract class AdSizer {
  public abstract BannerHandle createBanner(int width, int height);

  /**
   * Zero in either dimension gives INVALID. A width of at least 200dp gives DEFAULT whatever the
   * height; below that, both sides must reach 50dp for VERTICAL. At density 2, 240×100px is
   * VERTICAL but 240×80px is INVALID.
   */
  public SizeMode resolveSize(int width, int height) {
    SizeMode result = SizeMode.INVALID;
    if (width != 0 && height != 0) {
      if (width >= DisplayUtils.dpToPx(200.0F)) {
        result = SizeMode.DEFAULT;
      } else if (width >= DisplayUtils.dpToPx(50.0F) && height >= DisplayUtils.dpToPx(50.0F)) {
        result = SizeMode.VERTICAL;
      }
    }
    return result;
  }

  public enum SizeMode {
    DEFAULT, VERTICAL, INVALID
  }

  public static class BannerHandle {

    public final String label;

    public final View view;

    public BannerHandle(View banner, String samplePrefix) {
      this.view = banner;
      this.label = samplePrefix;
    }

    /**
     * These do nothing by default; BannerController forwards its own pause and resume to the
     * current handle.
     */
    public void pause() {

    }

    public void resume() {

    }
  }
}
