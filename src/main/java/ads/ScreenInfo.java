package ads;

import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Information about the current screen, with width and height in dp.
 */
public class ScreenInfo {
    public final int width;
    public final int height;
    public final int densityDpi;

    public ScreenInfo(int width, int height, int densityDpi) {
      this.width = width;
      this.height = height;
      this.densityDpi = densityDpi;
    }

    public static ScreenInfo fromDisplay() {
      DisplayMetrics metrics = app.common.Utils.getContext().getResources().getDisplayMetrics();
      float dpScaleFactor = metrics.density;
      // Pixels to dp, truncated. Example: 1080 px at density 3.0 gives 360.
      int width = (int) (metrics.widthPixels / dpScaleFactor);
      int height = (int) (metrics.heightPixels / dpScaleFactor);
      return new ScreenInfo(width, height, metrics.densityDpi);
    }

    /** Orientation, screen size class and ui mode type of the device, as Configuration has them. */
    public int interfaceOrientation;
    public int displayGeneration;
    public int systemGeneration;

    /**
     * Unlike fromDisplay, this also fills the configuration fields, which otherwise stay 0.
     */
    public static ScreenInfo get() {
      ScreenInfo info = fromDisplay();
      Configuration config = app.common.Utils.getContext().getResources().getConfiguration();
      info.interfaceOrientation = config.orientation;
      // The masks keep only the screen size class bits and the UI mode type bits.
      info.displayGeneration = config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
      info.systemGeneration = config.uiMode & Configuration.UI_MODE_TYPE_MASK;
      return info;
    }
  }
