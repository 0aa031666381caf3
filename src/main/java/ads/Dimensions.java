package ads;

/**
 * Creates builders for dimension values.
 */
public class Dimensions {

  public static DimensionsValue.DimensionsBuilder newBuilder() {
    return new DimensionsValue.DimensionsBuilder();
  }

  /**
   * Size and screen type taken from a {@link DimensionsBuilder}.
   */
  public static class DimensionsValue {
    public final int[] size;
    public final int screenType;

    /**
     * Builder fields are copied at build time, so later builder changes don't affect the built
     * value.
     */
    private DimensionsValue(DimensionsBuilder dimensions) {
      // size is {width, height}. padding is not carried over.
      size = new int[] {
          dimensions.width, dimensions.height
      };
      screenType = dimensions.screenTypeValue;
    }

    /**
     * The Builder class for DimensionsValue.
     */
    public static class DimensionsBuilder {
      public int width;
      public int height;
      public int padding;
      public int screenTypeValue;

      private DimensionsBuilder() {
      }

      public DimensionsValue build() {
        return new DimensionsValue(this);
      }
    }
  }
}
