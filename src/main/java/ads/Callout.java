package ads;

/** A callout bubble; its style gives the colour CalloutArrowDrawable strokes its arrow in. */
public class Callout {
  /**
   * color is an ARGB int.
   */
  public static class CalloutStyle {
    public final int color;

    public CalloutStyle(int color) {
      this.color = color;
    }
  }
}
