package h.ads.config.proto;

/** No constant is named by the code; only name() is read. */
public enum EventType {
  ;

  /**
   * Numbers are ordinals, so reordering constants changes the values written.
   */
  public int getNumber() {
    return ordinal();
  }
}
