package app.signing.block;

public enum SigningMode {
  /**
   * Only number 0 is defined.
   */
  INTEGRITY_ONLY(0);

  public final int number;

  SigningMode(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null. */
  public static SigningMode forNumber(int number) {
    // Any number other than 0 gives null, including one parsed from a block.
    for (SigningMode value : values()) {
      if (value.number == number) {
        return value;
      }
    }
    return null;
  }
}
