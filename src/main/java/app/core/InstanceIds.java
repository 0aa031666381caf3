package app.core;

import java.util.UUID;

/** A random id of this installation, made on first use and kept in the SDK preferences. */
public final class InstanceIds {
  public static final Supplier<String> instanceId = new Supplier<String>() {
    @Override
    public synchronized String get() {
      PrefStore prefs = PrefsManager.INSTANCE.getSdkPrefs();
      String id = prefs.getString("instance_id", null);
      if (id == null) {
        id = UUID.randomUUID().toString();
        new PrefEditor(prefs).putString("instance_id", id).commit();
      }
      return id;
    }
  };
}
