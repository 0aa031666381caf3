package app.core;

/** How often the app process has started: counted once per process, on first use. */
public final class LaunchCounter {
  public static final Supplier<Integer> count = new Supplier<Integer>() {
    private Integer value;

    @Override
    public synchronized Integer get() {
      // Counts only on the first call in a process. Later calls return the same number.
      if (value == null) {
        PrefStore prefs = PrefsManager.INSTANCE.getSdkPrefs();
        value = prefs.getInt("launch_count", 0) + 1;
        new PrefEditor(prefs).putInt("launch_count", value).commit();
      }
      return value;
    }
  };
}
