package app.message;

/**
 * Wire numbers equal declaration order, CLICK 0 through FINAL_CHECK 4, so ordinal() currently
 * matches getNumber().
 */
public enum EventType {
  CLICK(0),
  CANCELED_CLICK(1),
  INSTALL(2),
  UNINSTALL(3),
  FINAL_CHECK(4);

  public final int number;

  EventType(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null. */
  public static EventType forNumber(int number) {
    for (EventType value : values()) {
      if (value.number == number) {
        return value;
      }
    }
    return null;
  }
}
