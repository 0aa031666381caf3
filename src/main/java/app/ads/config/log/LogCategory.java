package app.ads.config.log;

/**
 * The numbers are wire values: never renumber or reuse them.
 */
public enum LogCategory {
  DEBUG(0),
  PROBLEM(1),
  PRECONDITION_FATAL(2),
  PRECONDITION_WARN(3),
  PRECONDITION_DEBUG(4),
  SDK_EVENT(5),
  INSTALL_TRACKING(6),
  UI(7),
  OFFERWALL_EVENT(8),
  APPHANDLING(9);

  public final int number;

  LogCategory(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null. */
  public static LogCategory forNumber(int number) {
    // This is a linear scan, fine for ten constants. An unknown number gives null rather than an
    // exception.
    for (LogCategory value : values()) {
      if (value.number == number) {
        return value;
      }
    }
    return null;
  }
}
