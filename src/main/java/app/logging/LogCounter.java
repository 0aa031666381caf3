package app.logging;

/**
 * Wire numbers equal the ordinals, 0 to 3; forNumber returns null for any other number.
 */
public enum LogCounter {
  BUILD_TIME(0),
  TRACKING_MAP_SIZE(1),
  TIME(2),
  MAX_WAIT_TIME(3);

  public final int number;

  LogCounter(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null. */
  public static LogCounter forNumber(int number) {
    for (LogCounter value : values()) {
      if (value.number == number) {
        return value;
      }
    }
    return null;
  }
}
