package lib.shared.base.gallery.store;

import lib.shared.base.gallery.proto.PreferencesProto;

/**
 * The app's preferences message for this process, held as a builder that callers change in place.
 */
public class ProtoStore {
  /**
   * Created once at class load; get() always returns this same instance and builder.
   */
  public static final ProtoStore instance = new ProtoStore();

  public final PreferencesProto.Builder builder = PreferencesProto.newBuilder();

  public static ProtoStore get() {
    return instance;
  }
}
