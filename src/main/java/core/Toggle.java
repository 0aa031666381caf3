package core;

/** A boolean that can be switched. */
public final class Toggle {
  /**
   * Public and mutable, so everyone holding one Toggle sees the others' switches.
   */
  public boolean value;

  public Toggle(boolean value) {
    this.value = value;
  }
}
