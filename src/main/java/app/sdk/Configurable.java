package app.sdk;

/** Takes the app's targeting data. */
public interface Configurable {
  void configure(ConfigBuilder builder);
}
