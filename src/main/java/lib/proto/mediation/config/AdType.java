package lib.proto.mediation.config;

public enum AdType {
  /**
   * MediationConfig.getAdType falls back to values()[0] for unknown numbers, so UNKNOWN has to
   * stay first.
   */
  UNKNOWN(0),
  OWN_NETWORK(1),
  ADMOB(2),
  FACEBOOK(3),
  CHARTBOOST(4),
  INMOBI(5),
  MOPUB(6);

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
