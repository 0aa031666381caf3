package app.sdk;

/** Takes the app's targeting data. */
public interface Configurable {
  /** The frame drawn around the library's screens; widthDp is its stroke. */
  enum Border {
    /**
     * widthDp is a stroke in dp, not a step count: THICK is 4, not 3, and NONE draws a 0-wide
     * frame.
     */
    NONE(0), THIN(1), MEDIUM(2), THICK(4);

    public final int widthDp;

    Border(int widthDp) {
      this.widthDp = widthDp;
    }
  }

  void configure(ConfigBuilder builder);
}
