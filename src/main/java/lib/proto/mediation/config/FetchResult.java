package lib.proto.mediation.config;

/**
 * These numbers are what EventResult stores in result_. Changing one changes the meaning of
 * results already serialized.
 */
public enum FetchResult {
  ADAPTER_NOT_FOUND(0),
  NO_FILL(1),
  ERROR(2),
  TIMEOUT(3),
  LOADED(4),
  SHOWN(5);

  public final int number;

  FetchResult(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }

  /** The constant with this wire number, or null. */
  public static FetchResult forNumber(int number) {
    for (FetchResult value : values()) {
      if (value.number == number) {
        return value;
      }
    }
    return null;
  }
}
