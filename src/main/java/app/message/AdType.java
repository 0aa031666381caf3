package app.message;

/**
 * Wire numbers do not follow declaration order: BANNER is 2 and INTERSTITIAL is 1.
 */
public enum AdType {
  BANNER(2),
  INTERSTITIAL(1);

  public final int number;

  AdType(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null. */
  public static AdType forNumber(int number) {
    for (AdType value : values()) {
      if (value.number == number) {
        return value;
      }
    }
    return null;
  }
}
