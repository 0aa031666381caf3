package app.data;

/**
 * An on/off setting of the library, stored under its key by ads.PreferenceHelper.
 */
public class Preference {
  /**
   * The key the setting is stored under.
   */
  public final String key;

  public Preference(String key) {
    this.key = key;
  }
}
